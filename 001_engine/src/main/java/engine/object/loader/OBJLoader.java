package engine.object.loader;

import com.sun.j3d.loaders.Scene;
import com.sun.j3d.loaders.objectfile.ObjectFile;

import java.io.FileNotFoundException;
import java.net.URL;

public class OBJLoader {

	/**
	 * LoadManager declares no checked exception, so a missing file becomes an unchecked one.
	 */
	public static Scene loadSceneFromFile(URL url) {
		try {
			return new ObjectFile().load(url);
		} catch (FileNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
