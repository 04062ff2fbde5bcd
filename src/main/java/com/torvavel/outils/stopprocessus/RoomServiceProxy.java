/*
 * Sends a "kill\r" command over a short-lived TCP connection to a process at the given address and
 * port, tagging log lines with [ROOMSERVICE]; StopProcessus builds one with default port 18500.
 */
package com.torvavel.outils.stopprocessus;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

public class RoomServiceProxy extends ProxySocket{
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

	public RoomServiceProxy(InetAddress adr, int port)
	{
		adresse = adr;
		this.port = port;
	}
	
	
	/**
	 * Returns true once the command is flushed and the socket closed, and false if the connection
	 * or write throws; no reply is read.
	 */
	public boolean kill() {
		try {
			LogDebugTorvavel.printlnOut("[ROOMSERVICE] kill()");
			Socket s = new Socket(adresse, port);
			PrintWriter p = new PrintWriter(s.getOutputStream());
			p.write("kill\r");
			p.flush();
			s.close();
			return true;
		}
		catch (IOException e) {
			LogDebugTorvavel.printlnOutErr("[ROOMSERVICE] echec kill()", e);
			return false;
		}

	}
    
    
}
