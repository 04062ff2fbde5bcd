package com.torvavel.outils.stopprocessus;

/**
 * Common base of the proxies that reach a process through its socket. No member is used yet.
 */
public class ProxySocket {

}
