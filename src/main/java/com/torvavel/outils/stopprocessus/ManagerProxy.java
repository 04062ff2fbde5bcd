/*
 * Client for a manager process that takes carriage-return-terminated text commands over TCP. Apart
 * from start() and stop(), which return false without any I/O, each method opens its own
 * connection, writes one command and closes it. The start commands, startAutonome(),
 * stopAutonome() and kill() only send, while getStatus() and isAutonome() also read one reply line
 * under a one-second read timeout. I/O failures are logged through LogDebugTorvavel rather than
 * thrown, so callers see a default result (ETAT_ARRETE or false) or nothing.
 */
package com.torvavel.outils.stopprocessus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

public class ManagerProxy {

	
	private InetAddress adresse;
	private int port;
	/**
	 * Result codes for getStatus(), which only returns ETAT_ARRETE or ETAT_START; ETAT_STOP is not
	 * produced by this class.
	 */
	public static int ETAT_ARRETE = 0;
	public static int ETAT_STOP = 1;
	public static int ETAT_START = 2;

	private String nom = "ID_LAB_MANAGER";

	private Socket socket = null;



	public ManagerProxy(InetAddress adr, int port) {
		adresse = adr;
		this.port = port;
	}


	/*	Démarre le planificateur
	 */
	public void startPlanificateur() {
		try {
			LogDebugTorvavel.printlnOut("[MANAGER] startPlanificateur()");
			Socket s = new Socket(adresse, port);
			PrintWriter p = new PrintWriter(s.getOutputStream());
			p.write("startPlanificateur\r");
			p.flush();
			// Closing right after the flush ends the exchange with no acknowledgement, so reaching
			// this point only means the bytes were written.
			s.close();
		}
		catch (IOException e) {
			LogDebugTorvavel.printlnOutErr("[MANAGER] echec startPlanificateur()", e);

		}
	}

	/*	Démarre le collecteur
	 */
	public void startCollecteur() {
		try {
			LogDebugTorvavel.printlnOut("[MANAGER] startCollecteur()");
			Socket s = new Socket(adresse, port);
			PrintWriter p = new PrintWriter(s.getOutputStream());
			p.write("startCollecteur\r");
			p.flush();
			s.close();
		}
		catch (IOException e) {
			LogDebugTorvavel.printlnOutErr("[MANAGER] echec startCollecteur()", e);

		}
	}

	/*	Démarre le télécollecteur
	 */
	public void startTeleCollecteur() {
		try {
			LogDebugTorvavel.printlnOut("[MANAGER] startTeleCollecteur()");
			Socket s = new Socket(adresse, port);
			PrintWriter p = new PrintWriter(s.getOutputStream());
			p.write("startTeleCollecteur\r");
			p.flush();
			s.close();
		}
		catch (IOException e) {
			LogDebugTorvavel.printlnOutErr("[MANAGER] echec startTeleCollecteur()", e);
		}
	}

	/**
	 * Returns true when the command was written and false when connecting or writing throws an
	 * IOException.
	 */
	public boolean kill() {
		try {
			LogDebugTorvavel.printlnOut("[MANAGER] kill()");
			Socket s = new Socket(adresse, port);
			PrintWriter p = new PrintWriter(s.getOutputStream());

			p.write("kill\r");
			p.flush();
			s.close();

			return true;
		}
		catch (IOException e) {
			e.printStackTrace();
			LogDebugTorvavel.printlnOutErr("[MANAGER] kill err", e);			
			return false;
		}

	}

	public int getStatus() {
		LogDebugTorvavel.printlnOut("[MANAGER] getStatus()");
		try (Socket s = new Socket(adresse, port)) {
			// Bounds the readLine() wait: a manager that accepts the connection but never replies
			// causes a SocketTimeoutException after 1000 ms, which the IOException catch handles.
			s.setSoTimeout(1000);
			PrintWriter p = new PrintWriter(s.getOutputStream());
			p.write("Status\r");
			p.flush();
			BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream()));

			// A manager that closes without answering gives null, which the null-safe
			// equalsIgnoreCase maps to ETAT_ARRETE; the replies "start" and "START" both give
			// ETAT_START.
			String reponse = reader.readLine();
			if ("start".equalsIgnoreCase(reponse))
				return ETAT_START;
			return ETAT_ARRETE;
		}
		catch (IOException e) {
			e.printStackTrace();
			LogDebugTorvavel.printlnOutErr(
					"[MANAGER] La communication avec le serveur manager a echoué, retour 0", 
					e);
			// A failed exchange looks the same as a stopped manager.
			return ETAT_ARRETE;
		}
		catch(Throwable t)
		{
			// Non-I/O failures are reported as ETAT_ARRETE too, so getStatus() returns a value
			// instead of throwing.
			LogDebugTorvavel.printlnOutErr(
					"[MANAGER] Probleme lors de l'envoie de la requete getStatus", 
					t);
			System.out.println("Probleme lors de l'envoie de la requete status");
			return ETAT_ARRETE;
		}
	}

	public void startAutonome() {
		try {
			LogDebugTorvavel.printlnOut("[MANAGER] startAutonome()");
			Socket s = new Socket(adresse, port);
			s.setSoTimeout(1000);
			PrintWriter p = new PrintWriter(s.getOutputStream());
			// stopAutonome() sends the matching AUTO:STOP, and isAutonome() queries the resulting
			// mode with STATUS_AUTO.
			p.write("AUTO:START\r");
			p.flush();
			s.close();
		}
		catch (IOException e) {
			LogDebugTorvavel.printlnOutErr(
					"[MANAGER] La communication avec le serveur manager a echoué", 
					e);
		}
		catch(Throwable t)
		{
			LogDebugTorvavel.printlnOutErr(
					"[MANAGER] Probleme lors de l'envoie de la requete startAutonome", 
					t);
		}
	}

	public void stopAutonome() {
		try {
			LogDebugTorvavel.printlnOut("[MANAGER] stopAutonome()");
			Socket s = new Socket(adresse, port);
			s.setSoTimeout(1000);
			PrintWriter p = new PrintWriter(s.getOutputStream());
			p.write("AUTO:STOP\r");
			p.flush();
			s.close();
		}
		catch (IOException e) {
			LogDebugTorvavel.printlnOutErr(
					"[MANAGER] La communication avec le serveur manager a echoué", 
					e);

		}
		catch(Throwable t)
		{
			LogDebugTorvavel.printlnOutErr(
					"[MANAGER] Probleme lors de l'envoie de la requete stopAutonome", 
					t);
		}

	}

	public boolean isAutonome() {
		LogDebugTorvavel.printlnOut("[MANAGER] isAutonome()");
		try (Socket s = new Socket(adresse, port)) {
			s.setSoTimeout(1000);
			PrintWriter p = new PrintWriter(s.getOutputStream());
			p.write("STATUS_AUTO\r");
			p.flush();
			BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream()));
			String reponse = reader.readLine();
			// Case-sensitive, unlike getStatus(): only the exact reply "start" gives true, so
			// "START" gives false.
			if ("start".equals(reponse))
				return true;

		}
		catch (IOException e) {
			LogDebugTorvavel.printlnOutErr(
					"[MANAGER] La communication avec le serveur manager a echoué", 
					e);
			// Le manager ne repond pas

		}
		catch(Throwable t)
		{
			LogDebugTorvavel.printlnOutErr(
					"[MANAGER] Probleme lors de l'envoie de la requete isAutonome", 
					t);
		}
		// Reached for any other reply, a null reply, a timeout or any caught failure, so false
		// covers both a non-autonomous and an unreachable manager.
		return false;
	}

	/**
	 * Makes no connection and returns false on every call; stop() below does the same.
	 */
	public boolean start() {
		return false;
	}

	public boolean stop() {
		return false;

	}





}
