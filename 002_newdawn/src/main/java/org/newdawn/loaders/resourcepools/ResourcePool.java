package org.newdawn.loaders.resourcepools;

import java.util.HashMap;

/**
 * A generic resource pool allowing me to cache and reuse the key elements or files
 * I'm loading into the game as resources.
 * 
 */
public abstract class ResourcePool {
	/** The cache of all the resources I've loaded in */
	private HashMap resources = new HashMap();
	
	/**
	 * Get the resource from the pool. If it isn't there
	 * it will need to be loaded first
	 * 
	 * @param name The name of the resource to obtain
	 * @return The resource requested
	 * @throws ResourceLoadFailedException Indicates a failure to load
	 * the resource
	 */
	public Object getResource(String name) throws ResourceLoadFailedException {
		// A null here counts as a miss, so a stored null result is reloaded every call.
		Object result = resources.get(name);
		
		if (result == null) {
			// If loading throws, nothing is cached and the next request tries again.
			result = loadResource(name);
			resources.put(name,result);
		}
		
		// Every caller asking for the same name gets the same shared instance.
		return result;
	}
	
	/**
	 * Load the resource from a name. This is specifically how the
	 * resource is loaded should vary, but this method of caching
	 * will remain the same 
	 * 
	 * @param name The name of the resource to load
	 * @return The object loaded
	 * @throws ResourceLoadFailedException Indicates the resource could not be 
	 * loaded
	 */
	public abstract Object loadResource(String name) throws ResourceLoadFailedException;
}
