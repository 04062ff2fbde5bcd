package com.torvavel.outils.stopprocessus;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Plays a server process in the tests: listens on 127.0.0.1, reads one command line a connection
 * and, when a reply is given, answers it.
 */
class ServeurTest implements Closeable {

	final ServerSocket ecoute;
	final BlockingQueue<String> commandes = new LinkedBlockingQueue<>();
	volatile long recu;

	ServeurTest(int port, String reponse) throws IOException {
		ecoute = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(() -> {
			while (!ecoute.isClosed()) {
				try (Socket s = ecoute.accept()) {
					String ligne = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
					recu = System.nanoTime();
					commandes.add(ligne);
					if (reponse != null)
						s.getOutputStream().write((reponse + "\r").getBytes());
				}
				catch (IOException e) {
					// connexion suivante, ou fin de l'ecoute
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	/** The next command received, or null after 2 s without one. */
	String commande() throws InterruptedException {
		return commandes.poll(2, TimeUnit.SECONDS);
	}

	String port() {
		return String.valueOf(ecoute.getLocalPort());
	}

	public void close() throws IOException {
		ecoute.close();
	}
}
