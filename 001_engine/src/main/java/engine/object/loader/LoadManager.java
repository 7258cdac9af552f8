/*
 * Chooses a scene loader by the file-name ending of a URL and returns the loaded Scene; only the
 * endings .obj, .lws, .wrl and .3ds are recognised, and endsWith compares case-sensitively, so
 * .OBJ is rejected.
 */
package engine.object.loader;

import com.sun.j3d.loaders.Scene;

import java.net.URL;

public class LoadManager {

	/**
	 * Diese Klasse dient als Zwischen Ladeschicht
	 * 
	 * @param url
	 * @return Interface Szenenobjekt
	 */
	public static Scene loadScene(URL url) {
		try {
			Scene scene = null;
			// getFile includes any query part, so a URL like model.obj?v=1 does not end in .obj
			// and is reported as a wrong format.
			String file = url.getFile();
			// Obj Objekte
			if (file.endsWith(".obj"))
				scene = OBJLoader.loadSceneFromFile(url);
			else if (file.endsWith(".lws"))
				scene = LW3DLoader.loadSceneFromFile(url);
			else if (file.endsWith(".wrl"))
				scene = VRMLLoader.loadSceneFromFile(url);
			else if (file.endsWith(".3ds"))
				scene = Loader3Ds.loadSceneFromFile(url);
			else {
				System.out.println("wrong format " + url.getFile());
				throw new IllegalArgumentException("wrong format " + url.getFile());
			}
			return scene;
		} catch (IndexOutOfBoundsException e) {
			throw e;
		} catch (Exception e) {
			throw e;
		}
	}
}
