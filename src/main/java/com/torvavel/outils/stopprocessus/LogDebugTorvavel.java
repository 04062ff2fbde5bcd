/*
 * Static console loggers that prefix messages with the current date; printlnOutErr writes the
 * message to standard output, then to standard error followed by the stack trace.
 */
package com.torvavel.outils.stopprocessus;

import java.util.Date;

public class LogDebugTorvavel {

	
	public static void printlnOut(String msg)
	{
		Date date = new Date();
		System.out.println(date.toString() + " : " + msg );
	}
	
	public static void printlnErr(String msg, Throwable e)
	{
		Date date = new Date();
		System.err.println(date.toString() + " : " + msg );
		e.printStackTrace();
	}
	
	public static void printlnOutErr(String msg, Throwable e)
	{
		LogDebugTorvavel.printlnOut(msg);
		LogDebugTorvavel.printlnErr(msg, e);
	}
	
	
}
