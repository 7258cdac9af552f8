package org.newdawn.j3d.loaders.resourcepools;

import com.sun.j3d.utils.image.TextureLoader;

import java.net.MalformedURLException;
import java.net.URL;

import javax.media.j3d.Texture;

import org.newdawn.loaders.resourcepools.ResourceLoadFailedException;
import org.newdawn.loaders.resourcepools.ResourcePool;

/**
 * A resource pool that handles textures to remove the number of duplicate
 * textures loaded
 * 
 */
public class TextureResourcePool extends ResourcePool {
	/** The single instance of this resource pool */
	private static TextureResourcePool pool = new TextureResourcePool();
	
	/**
	 * Get the texture at specified URL.
	 * 
	 * @param url The URL of the texture to be loaded
	 * @return The texture requested
	 * @throws ResourceLoadFailedException Indicates a failure to load the 
	 * resource from the URL
	 */
	public static Texture getTexture(URL url) throws ResourceLoadFailedException {
		// The cache key is the URL's string form, so equal URL strings share one loaded texture. A
		// null url throws NullPointerException before the pool is consulted.
		return (Texture) pool.getResource(url.toString());
	}
	
	/**
	 * @see org.newdawn.loaders.resourcepools.ResourcePool#loadResource(java.lang.String)
	 */
	public Object loadResource(String name) throws ResourceLoadFailedException {
		try {
			// The name is always a URL string produced by getTexture, so it is parsed back into a
			// URL here.
			return new TextureLoader(new URL(name),null).getTexture(); 
		} catch (MalformedURLException e) {
			// Only the message of the parse failure is passed on; the original exception is not
			// attached.
			throw new ResourceLoadFailedException(e.getMessage());
		}
	}

}
