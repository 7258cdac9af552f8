package org.newdawn.loaders.resourcepools;

/**
 * A generic exception thrown when a generic resource could not be found
 * or loaded.
 * 
 */
public class ResourceLoadFailedException extends Exception {
	/**
	 * Create a new exception
	 * 
	 * @param message The message describing the problem
	 */
	public ResourceLoadFailedException(String message) {
		// Only a message is kept; no cause exception is attached.
		super(message);
	}
}
