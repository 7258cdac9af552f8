package org.newdawn.loaders;

/**
 * An exception thrown by the loaders while trying to load an invalid
 * model/file type
 * 
 */
public class InvalidDataException extends Exception {

	/**
	 * Create a new invalid data exception
	 * 
	 * @param message The message to be displayed as the exception message
	 */
	public InvalidDataException(String message) {
		// Only a message is kept; no cause exception is attached.
		super(message);
	}
}
