/*
 * Tests StopProcessus.main, the proxies' kill and ProcessusFactory against ServeurTest servers.
 * main takes a host and then seven ports, and every listener must receive "kill", with the manager
 * reached first. A bad port must stop the run before anything is sent, and kill must report false
 * when nothing listens.
 */
package com.torvavel.outils.stopprocessus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class StopProcessusTest {

	@Test
	public void arreteChaqueProcessusEnCommencantParLeManager() throws Exception {
		// collecteur, planificateur, telecollecteur, manager, room service, com engine, sip service
		ServeurTest[] serveurs = new ServeurTest[7];
		// Host first, then the seven ports in the order of the list above, so serveurs[3] is the
		// manager.
		String[] args = new String[8];
		args[0] = "127.0.0.1";
		try {
			for (int i = 0; i < serveurs.length; i++) {
				serveurs[i] = new ServeurTest(0, null);
				args[i + 1] = serveurs[i].port();
			}
			StopProcessus.main(args);
			for (ServeurTest serveur : serveurs)
				assertEquals("kill", serveur.commande());
			// recu holds System.nanoTime() at reception, so the manager's value must be the
			// smallest and no other server may record its line before the manager does.
			for (ServeurTest serveur : serveurs)
				assertTrue(serveurs[3].recu <= serveur.recu);
		}
		finally {
			for (ServeurTest serveur : serveurs)
				if (serveur != null)
					serveur.close();
		}
	}

	@Test
	public void unPortNonNumeriqueEchoueAvantToutEnvoi() throws Exception {
		try (ServeurTest manager = new ServeurTest(0, null)) {
			// Only the last port, "x", is not numeric, while the manager's port is real. Nothing
			// arriving within 300 ms shows that all ports are parsed before the first kill.
			assertThrows(NumberFormatException.class, () -> StopProcessus.main(
					new String[] {"127.0.0.1", "1", "1", "1", manager.port(), "1", "1", "x"}));
			assertNull(manager.commandes.poll(300, TimeUnit.MILLISECONDS));
		}
	}

	@Test
	public void killEchoueQuandRienNEcoute() throws Exception {
		InetAddress adr = InetAddress.getByName("127.0.0.1");
		int port;
		// Binding port 0 and closing the socket at once yields a port with no listener behind it.
		try (ServerSocket libre = new ServerSocket(0, 50, adr)) {
			port = libre.getLocalPort();
		}
		assertFalse(new ManagerProxy(adr, port).kill());
		assertFalse(new CollecteurProxy(adr, port).kill());
		assertFalse(new TeleCollecteurProxy(adr, port).kill());
		assertFalse(new PlanificateurProxy(adr, port).kill());
		assertFalse(new RoomServiceProxy(adr, port).kill());
		assertFalse(new ComEngineProxy(adr, port).kill());
		assertFalse(new SipServiceProxy(adr, port).kill());
	}

	@Test
	public void laFabriqueJointLesProcessusLocauxSurLeursPortsParDefaut() throws Exception {
		// Fixed ports 18100 to 18400 are the ones the factory methods are expected to reach on the
		// local machine, for the collector, planner, telecollector and manager.
		try (ServeurTest collecteur = new ServeurTest(18100, null);
				ServeurTest planificateur = new ServeurTest(18200, null);
				ServeurTest teleCollecteur = new ServeurTest(18300, null);
				ServeurTest manager = new ServeurTest(18400, null)) {
			ProcessusFactory.connexionCollecteurProxy().kill();
			ProcessusFactory.connexionPlanificateurProxy().kill();
			ProcessusFactory.connexionTeleCollecteurProxy().kill();
			ProcessusFactory.connexionManagerProxy().kill();
			assertEquals("kill", collecteur.commande());
			assertEquals("kill", planificateur.commande());
			assertEquals("kill", teleCollecteur.commande());
			assertEquals("kill", manager.commande());
		}
	}
}
