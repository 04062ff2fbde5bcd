/*
 * Sends a "kill\r" text command to a process at a given address and port over a short-lived TCP
 * connection, tagging its log lines with [COMENGINE].
 */
package com.torvavel.outils.stopprocessus;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

public class ComEngineProxy extends ProxySocket{
	private Integer delaisKill = 30;

	public static int ETAT_ARRETE = 0;
	public static int ETAT_STOP = 1;
	public static int ETAT_START = 2;
	public static int ETAT_STOP_EN_COURS = 3;
	public static int ETAT_ERREUR  = 4;

	private InetAddress adresse;
	private int port;
	private String nom = "ID_LAB_ROOMSERVICE";
	private int portManager;

	public ComEngineProxy(InetAddress adr, int port)
	{
		adresse = adr;
		this.port = port;
	}
	
	/**
	 * No reply is read: the method returns true as soon as the write is flushed and the socket
	 * closed, and false on any IOException, including a refused connection.
	 */
	public boolean kill() {
		try {
			LogDebugTorvavel.printlnOut("[COMENGINE] kill()");
			Socket s = new Socket(adresse, port);
			PrintWriter p = new PrintWriter(s.getOutputStream());
			p.write("kill\r");
			p.flush();
			s.close();
			return true;
		}
		catch (IOException e) {
			LogDebugTorvavel.printlnOutErr("[COMENGINE] echec kill()", e);
			return false;
		}

	}


}
