package engine.util;

import java.net.URL;

/**
 * Finds a file on the class path; path is relative to its root, e.g. "resource/sound/Fire.wav".
 */
public class ResourceFinder
{
	private final String path;

	public ResourceFinder(String path)
	{
		this.path = path;
	}

	/**
	 * null if no such file is on the class path.
	 */
	public URL getFileURL()
	{
		return ResourceFinder.class.getClassLoader().getResource(path);
	}
}
