/*
 * Sends a "kill\r" command to a process at the given address and port over a one-shot TCP
 * connection; ProcessusFactory and StopProcessus both default it to port 18300.
 */
package com.torvavel.outils.stopprocessus;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

public class TeleCollecteurProxy {

	private InetAddress adresse;
	private int port;
	public TeleCollecteurProxy(InetAddress adr, int port)
	{
		adresse = adr;
		this.port = port;
	}
	

	/**
	 * True means the command was written; false means the connect or write threw an IOException.
	 */
	public boolean kill() {
		try {
			LogDebugTorvavel.printlnOut("[TELE COLLECTEUR] kill()");
			Socket s = new Socket(adresse, port);
			PrintWriter p = new PrintWriter(s.getOutputStream());
			p.write("kill\r");
			p.flush();
			s.close();
			return true;
		}
		catch (IOException e) {
			LogDebugTorvavel.printlnOutErr(
					"[TELE COLLECTEUR] Probleme lors de l'envoie de la requete kill()", 
					e);
			return false;
		}

	}




}
