/*
 * Unchecked exception that records the HTTP status code received; both constructors put the
 * expected and actual codes in the message.
 */
package com.qualelin.httpservice;

public class HttpStatusException extends InternalException {

	private static final long serialVersionUID = 1L;

	private int actualCode;
	
	public HttpStatusException(int aExpected, int aActual, String aError) {
		
		super(String.format("expecting http statu code %s but got %s: %s", aExpected , aActual, aError));
		
		this.actualCode = aActual;
	}
	

	public HttpStatusException(int aExpected, int aActual) {
		
		super(String.format("expecting http statu code %s but got %s", aExpected , aActual));
		
		this.actualCode = aActual;
	}
	
	
	
	/**
	 * Returns the received code; checkResponseStatusLine passes -1 when the response has no status
	 * line.
	 */
	public int getActualCode() {
		return actualCode;
	}
	
	
	
}
