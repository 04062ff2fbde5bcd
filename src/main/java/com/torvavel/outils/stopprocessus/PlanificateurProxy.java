/*
 * Sends a "kill\r" command to a process at the configured address and port over a one-shot TCP
 * connection, returning whether the command could be written.
 */
package com.torvavel.outils.stopprocessus;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

public class PlanificateurProxy {

	public static int ETAT_ARRETE = 0;	
	private InetAddress adresse;
	private int port;


	public PlanificateurProxy(InetAddress adr, int port)
	{
		adresse = adr;
		this.port = port;
	}


	/**
	 * No reply is awaited, so true only means the connect, write and close succeeded.
	 */
	public boolean kill() {
		try {
			LogDebugTorvavel.printlnOut("[PLANIFICATEUR] kill()");
			Socket s = new Socket(adresse, port);
			PrintWriter p = new PrintWriter(s.getOutputStream());
			p.write("kill\r");
			p.flush();
			s.close();
			return true;
		}
		catch (IOException e) {
			LogDebugTorvavel.printlnOutErr("[PLANIFICATEUR] echec kill()", e);
			return false;
		}

	}


}
