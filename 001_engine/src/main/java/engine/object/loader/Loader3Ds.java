package engine.object.loader;

import com.sun.j3d.loaders.Scene;
import com.microcrowd.loader.java3d.max3ds.Loader3DS;

import java.io.FileNotFoundException;
import java.net.URL;

public class Loader3Ds {

	/**
	 * LoadManager declares no checked exception, so a missing file becomes an unchecked one.
	 */
	public static Scene loadSceneFromFile(URL url) {
		try {
			return new Loader3DS().load(url);
		} catch (FileNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
