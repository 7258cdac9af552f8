package org.newdawn.loaders;

/**
 * An exception thrown by the loaders while trying to load an invalid
 * model/file type
 * 
 */
public class FileFormatException extends Exception {

	/**
	 * Create a new file format exception
	 * 
	 * @param message The message to be displayed as the exception message
	 */
	public FileFormatException(String message) {
		// Only a message is kept; no cause exception is attached.
		super(message);
	}
}
