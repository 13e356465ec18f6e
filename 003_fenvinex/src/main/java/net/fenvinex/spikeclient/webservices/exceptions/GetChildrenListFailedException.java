/*
 * A checked exception whose constructors pass an optional message and cause straight to Exception.
 */
package net.fenvinex.spikeclient.webservices.exceptions;

public class GetChildrenListFailedException extends Exception
{
	public GetChildrenListFailedException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Leaves message and cause null.
	 */
	public GetChildrenListFailedException() {
	}

	public GetChildrenListFailedException(String pMessage) {
		super(pMessage);
	}

	/**
	 * Exception derives the message from the cause's toString, or null if the cause is null.
	 */
	public GetChildrenListFailedException(Throwable pCause)
    {
		super(pCause);
	}

}
