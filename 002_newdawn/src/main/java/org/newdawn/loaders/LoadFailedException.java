package org.newdawn.loaders;

/**
 * A generic exception thrown anytime something fails during the
 * load process. Indicates the overall loading of some requested
 * resource failed
 * 
 */
public class LoadFailedException extends Exception {

	/**
	 * Create a new exception with the given message
	 * 
	 * @param message The message to be displayed for this exception
	 */
	public LoadFailedException(String message) {
		// Carries just a message, so the underlying failure is not attached.
		super(message);
	}
}
