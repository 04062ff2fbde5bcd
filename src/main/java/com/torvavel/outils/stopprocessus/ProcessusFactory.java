package com.torvavel.outils.stopprocessus;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class ProcessusFactory {
	
	

	
	public static PlanificateurProxy connexionPlanificateurProxy()
	{
		PlanificateurProxy planificateurProxy = null;
		try {
			// A literal IP address is parsed without a name lookup, so the getLocalHost() fallback
			// below is reached only if this parse throws.
			planificateurProxy 
				= new PlanificateurProxy(InetAddress.getByName("127.0.0.1"), 18200);
		} catch (UnknownHostException e) {
			try {
				planificateurProxy 
					= new PlanificateurProxy(InetAddress.getLocalHost(), 18200);
			} catch (UnknownHostException e1) {
				e1.printStackTrace();
			}
		}
    	return planificateurProxy;
	}
	
	
	public static CollecteurProxy connexionCollecteurProxy()
	{
		CollecteurProxy collecteurProxy = null;
		try {
			collecteurProxy 
				= new CollecteurProxy(InetAddress.getByName("127.0.0.1"), 18100);
		} catch (UnknownHostException e) {
			try {
				collecteurProxy 
					= new CollecteurProxy(InetAddress.getLocalHost(), 18100);
			} catch (UnknownHostException e1) {
				e1.printStackTrace();
			}
		}
    	return collecteurProxy;
	}
	
	public static TeleCollecteurProxy connexionTeleCollecteurProxy()
	{
		TeleCollecteurProxy teleCollecteurProxy = null;
		try {
			teleCollecteurProxy 
				= new TeleCollecteurProxy(InetAddress.getByName("127.0.0.1"), 18300);
		} catch (UnknownHostException e) {
			try {
				teleCollecteurProxy 
					= new TeleCollecteurProxy(InetAddress.getLocalHost(), 18300);
			} catch (UnknownHostException e1) {
				e1.printStackTrace();
			}
		}
    	return teleCollecteurProxy;
	}
	
	
	
	public static ManagerProxy connexionManagerProxy()
	{
		ManagerProxy managerProxy = null;
		try {
			managerProxy 
				= new ManagerProxy(InetAddress.getByName("127.0.0.1"), 18400);
		} catch (UnknownHostException e) {
			try {
				managerProxy 
					= new ManagerProxy(InetAddress.getLocalHost(), 18400);
			} catch (UnknownHostException e1) {
				e1.printStackTrace();
			}
		}
    	return managerProxy;
	}
}
