package engine.object.loader;

import com.sun.j3d.loaders.Scene;
import com.sun.j3d.loaders.lw3d.Lw3dLoader;

import java.io.FileNotFoundException;
import java.net.URL;

public class LW3DLoader {

	/**
	 * LoadManager declares no checked exception, so a missing file becomes an unchecked one.
	 */
	public static Scene loadSceneFromFile(URL url) {
		try {
			return new Lw3dLoader().load(url);
		} catch (FileNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
