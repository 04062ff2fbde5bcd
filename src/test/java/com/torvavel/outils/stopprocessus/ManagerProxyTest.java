/*
 * Checks, against local ServeurTest servers, which command lines ManagerProxy sends and how it
 * reads the one-line replies. Each test starts its servers on free ports (port 0) and reads back
 * what they received, in arrival order, through commande().
 */
package com.torvavel.outils.stopprocessus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ManagerProxyTest {

	/**
	 * Aims a ManagerProxy at the test server's bound address and actual port, since port 0 lets
	 * the system pick the port.
	 */
	private static ManagerProxy proxy(ServeurTest serveur) {
		return new ManagerProxy(serveur.ecoute.getInetAddress(), serveur.ecoute.getLocalPort());
	}

	@Test
	public void demandeAuManagerDeDemarrerUnProcessus() throws Exception {
		try (ServeurTest serveur = new ServeurTest(0, null)) {
			ManagerProxy manager = proxy(serveur);
			manager.startPlanificateur();
			manager.startCollecteur();
			manager.startTeleCollecteur();
			assertEquals("startPlanificateur", serveur.commande());
			assertEquals("startCollecteur", serveur.commande());
			assertEquals("startTeleCollecteur", serveur.commande());
		}
	}

	@Test
	public void statutDuManager() throws Exception {
		// Created outside the try so it can be closed in finally and then queried again once
		// nothing listens on its port.
		ServeurTest autre = new ServeurTest(0, "stop");
		try (ServeurTest demarre = new ServeurTest(0, "START")) {
			assertEquals(ManagerProxy.ETAT_START, proxy(demarre).getStatus());
			assertEquals("Status", demarre.commande());
			assertEquals(ManagerProxy.ETAT_ARRETE, proxy(autre).getStatus());
		}
		finally {
			autre.close();
		}
		// plus personne n'ecoute sur ce port
		assertEquals(ManagerProxy.ETAT_ARRETE, proxy(autre).getStatus());
	}

	@Test
	public void pilotageDuModeAutonome() throws Exception {
		try (ServeurTest serveur = new ServeurTest(0, null);
				ServeurTest actif = new ServeurTest(0, "start");
				ServeurTest majuscules = new ServeurTest(0, "START")) {
			proxy(serveur).startAutonome();
			proxy(serveur).stopAutonome();
			assertEquals("AUTO:START", serveur.commande());
			assertEquals("AUTO:STOP", serveur.commande());
			// The reply "start" must mean autonomous, while the server answering "START" must give
			// false, so the expected match is case-sensitive.
			assertTrue(proxy(actif).isAutonome());
			assertEquals("STATUS_AUTO", actif.commande());
			assertFalse(proxy(majuscules).isAutonome());
		}
	}
}
