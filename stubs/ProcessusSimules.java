/*
 * Stand-in for the server's processes (collector, planner, telecollector, manager, room service,
 * com engine, SIP service), for trying StopProcessus on this machine. It is not part of the tool.
 * Start: java stubs/ProcessusSimules.java [PORTS...], ports in the order StopProcessus takes them.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class ProcessusSimules {

	private static final String[] NOMS = {"COLLECTEUR", "PLANIFICATEUR", "TELE COLLECTEUR",
			"MANAGER", "ROOMSERVICE", "COMENGINE", "SIPSERVICE"};
	private static final int MANAGER = 3;
	private static final int[] ports = {18100, 18200, 18300, 18400, 18500, 18600, 18301};
	private static final ServerSocket[] ecoutes = new ServerSocket[NOMS.length];
	private static boolean autonome = false;

	public static void main(String[] args) throws IOException {
		for (int i = 0; i < args.length && i < ports.length; i++)
			ports[i] = Integer.parseInt(args[i]);
		for (int i = 0; i < NOMS.length; i++)
			demarrer(i);
	}

	/* Ouvre le port du processus i, s'il est arrete */
	private static synchronized void demarrer(int i) throws IOException {
		if (ecoutes[i] != null)
			return;
		ServerSocket ecoute = new ServerSocket(ports[i], 50, InetAddress.getByName("127.0.0.1"));
		ecoutes[i] = ecoute;
		System.out.println("[" + NOMS[i] + "] demarre sur le port " + ports[i]);
		new Thread(() -> ecouter(i, ecoute)).start();
	}

	/* Ferme le port du processus i ; sans processus restant, le simulateur se termine */
	private static synchronized void arreter(int i) throws IOException {
		ecoutes[i].close();
		ecoutes[i] = null;
		System.out.println("[" + NOMS[i] + "] arrete");
		for (ServerSocket ecoute : ecoutes)
			if (ecoute != null)
				return;
		System.out.println("Plus aucun processus, fin du simulateur");
	}

	private static void ecouter(int i, ServerSocket ecoute) {
		while (!ecoute.isClosed()) {
			try (Socket s = ecoute.accept()) {
				String commande = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
				System.out.println("[" + NOMS[i] + "] commande : " + commande);
				String reponse = executer(i, commande);
				if (reponse != null) {
					PrintWriter p = new PrintWriter(s.getOutputStream());
					p.write(reponse + "\r");
					p.flush();
				}
			}
			catch (IOException e) {
				if (!ecoute.isClosed())
					System.out.println("[" + NOMS[i] + "] echec : " + e);
			}
		}
	}

	/* Execute une commande recue par le processus i, et rend la reponse a envoyer, ou null */
	private static String executer(int i, String commande) throws IOException {
		if ("kill".equals(commande)) {
			arreter(i);
			return null;
		}
		if (i != MANAGER || commande == null)
			return null;
		switch (commande) {
			case "Status":
				return "start";
			case "AUTO:START":
				autonome = true;
				return null;
			case "AUTO:STOP":
				autonome = false;
				return null;
			case "STATUS_AUTO":
				return autonome ? "start" : "stop";
			case "startCollecteur":
				demarrer(0);
				return null;
			case "startPlanificateur":
				demarrer(1);
				return null;
			case "startTeleCollecteur":
				demarrer(2);
				return null;
			default:
				return null;
		}
	}
}
