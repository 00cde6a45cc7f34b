package com.qualelin.httpservice;

import android.util.Log;

/**
 * This exception is unchecked, so it passes through methods without a throws clause. Both handle
 * helpers always log first and then throw, and never return normally.
 */
public class InternalException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Logs the message and throws it as an InternalException.
	 * 
	 * @param aLogTag
	 * @param aMessage
	 */
	public static void handleMessage(String aLogTag, String aMessage) throws InternalException {
		// log message
		Log.e(aLogTag, aMessage);

		// throw concrete exception
		throw new InternalException(aMessage);
	}

	/**
	 * Logs the exception and throws it wrapped in an InternalException.
	 * 
	 * @param aLogTag
	 * @param aMessage
	 * @param aException
	 * @throws InternalException
	 */
	public static void handleAndWrapException(String aLogTag, String aMessage, Exception aException) throws InternalException {
		// log exception
		Log.e(aLogTag, aMessage, aException);

		// throw wrapped exception
		throw new InternalException(aMessage, aException);
	}

	/**
	 * @param detailMessage
	 * @param throwable
	 */
	public InternalException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	/**
	 * @param detailMessage
	 */
	public InternalException(String detailMessage) {
		super(detailMessage);
	}

}
