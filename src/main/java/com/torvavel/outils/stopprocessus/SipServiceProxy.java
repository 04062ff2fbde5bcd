/*
 * Sends a "kill\r" command over a short-lived TCP connection to a process at the given address and
 * port, with log lines tagged [SIPSERVICE]; StopProcessus uses 18301 as its default port.
 */
package com.torvavel.outils.stopprocessus;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

public class SipServiceProxy extends ProxySocket{
	/**
	 * Defaults to 30 and is a boxed Integer, so setDelaisKill(null) is accepted and
	 * getDelaisKill() then returns null.
	 */
	private Integer delaisKill = 30;
	
	public static int ETAT_ARRETE = 0;
	public static int ETAT_STOP = 1;
	public static int ETAT_START = 2;
	public static int ETAT_STOP_EN_COURS = 3;
	public static int ETAT_ERREUR  = 4;
	
	private InetAddress adresse;
	private int port;
	private String nom = "ID_LAB_SIPSERVICE";
	private int portManager;

	public SipServiceProxy(InetAddress adr, int port)
	{
		adresse = adr;
		this.port = port;
	}


	/**
	 * Same one-shot "kill\r" as the other proxies. Failures are logged and return false.
	 */
	public boolean kill() {
		try {
			LogDebugTorvavel.printlnOut("[SIPSERVICE] kill()");
			Socket s = new Socket(adresse, port);
			PrintWriter p = new PrintWriter(s.getOutputStream());
			p.write("kill\r");
			p.flush();
			s.close();
			return true;
		}
		catch (IOException e) {
			LogDebugTorvavel.printlnOutErr("[SIPSERVICE] echec kill()", e);
			return false;
		}

	}


	public void setDelaisKill(Integer delaisKill) {
		this.delaisKill = delaisKill;
	}


	public Integer getDelaisKill() {
		return delaisKill;
	}
    
    
}
