/*
 * Command-line tool that sends the kill command to seven processes on one host. args[0] is the
 * host, and args[1] to args[7] optionally override, in order, portCollecteur, portPlannificateur,
 * portTelecollecteur, portManager, portRoomService, portComEngine and portSipservice. The host is
 * resolved with local fallbacks, one proxy per process is built on that address, and the kills run
 * in sequence with a one-second pause after the manager's.
 */
package com.torvavel.outils.stopprocessus;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class StopProcessus {
	

	public static void main(String[] args) {
		
		String parAddrServeur = null;
		
		int portCollecteur = 18100;
		int portPlannificateur = 18200;
		int portTelecollecteur = 18300;
		int portManager = 18400;
		int portRoomService = 18500;
		int portComEngine = 18600;
		int portSipservice = 18301;
		
		// Only arguments that are present override their default: "srv 19100" sets the host and
		// portCollecteur and keeps the other six ports. A non-numeric port makes Integer.valueOf
		// throw NumberFormatException, ending main before any kill is sent.
		if (args != null && args.length > 0)
		{
			parAddrServeur = args[0];
			if (args.length >= 2)
				portCollecteur = Integer.valueOf(args[1]);
			if (args.length >= 3)
				portPlannificateur = Integer.valueOf(args[2]);
			if (args.length >= 4)
				portTelecollecteur = Integer.valueOf(args[3]);
			if (args.length >= 5)
				portManager = Integer.valueOf(args[4]);
			if (args.length >= 6)
				portRoomService = Integer.valueOf(args[5]);
			if (args.length >= 7)
				portComEngine = Integer.valueOf(args[6]);
			if (args.length >= 8)
				portSipservice = Integer.valueOf(args[7]);
		}
		
		InetAddress adr = null;
		if (parAddrServeur != null)
		{
			try {
				adr = InetAddress.getByName(parAddrServeur);
			} catch (UnknownHostException e) {
				// on a une adr, mais pas valide
				try {
					adr = InetAddress.getLocalHost();
				} catch (UnknownHostException e1) {
					try {
						adr = InetAddress.getByName("127.0.0.1");
					} catch (UnknownHostException e2) {
						e2.printStackTrace();
					}
				}
			}
		}
		else
		{
			try {
				adr = InetAddress.getLocalHost();
			} catch (UnknownHostException e) {
				try {
					adr = InetAddress.getByName("127.0.0.1");
				} catch (Throwable e2) {
					e2.printStackTrace();
				}
			}
		}
		
		CollecteurProxy cp = new CollecteurProxy(adr,portCollecteur);
		TeleCollecteurProxy tcp = new TeleCollecteurProxy(adr,portTelecollecteur);
		PlanificateurProxy pp = new PlanificateurProxy(adr,portPlannificateur);
		ManagerProxy mp = new ManagerProxy(adr,portManager);
		RoomServiceProxy rs = new RoomServiceProxy(adr,portRoomService);
		ComEngineProxy ce = new ComEngineProxy(adr,portComEngine);
		SipServiceProxy ss = new SipServiceProxy(adr,portSipservice);
		// le manager est arrêté en premier, puis les autres processus
		mp.kill();
		try {
			// An interrupt only cuts this pause short; the remaining kills still run.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// Results are ignored and each proxy catches its own IOException, so a process that
		// refuses the connection does not stop the following kills.
		cp.kill();
		tcp.kill();
		pp.kill();
		rs.kill();
		ce.kill();
		ss.kill();

	}
}
