/*
 * Holds an address and port and sends a one-line "kill\r" text command to whatever listens there,
 * opening a fresh TCP connection for the call.
 */
package com.torvavel.outils.stopprocessus;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

public class CollecteurProxy {

	private InetAddress adresse;
	private int port;
	
	public CollecteurProxy(InetAddress adr, int port)
	{
		adresse = adr;
		this.port = port;
	}
	

	/**
	 * Returns true once the command is flushed and the socket closed; true means only that the
	 * bytes were written, not that the peer acted on them.
	 */
	public boolean kill() {
		try {
			LogDebugTorvavel.printlnOut("[COLLECTEUR] kill()");
    		Socket s = new Socket(adresse, port);
			PrintWriter p = new PrintWriter(s.getOutputStream());

			p.write("kill\r");
			p.flush();
			s.close();
			return true;
		}
		catch (IOException e) {
			LogDebugTorvavel.printlnOutErr("[COLLECTEUR] echec kill()", e);
			return false;
		}

	}


	public InetAddress getAdresse() {
		return adresse;
	}


	public void setAdresse(InetAddress adresse) {
		this.adresse = adresse;
	}


	public int getPort() {
		return port;
	}


	public void setPort(int port) {
		this.port = port;
	}


}
