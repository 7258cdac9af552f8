package engine.object.creator;

import com.sun.j3d.loaders.Scene;

import engine.object.loader.LoadManager;

import java.net.URL;

import javax.media.j3d.TransformGroup;

public class Model extends TransformGroup {
	
	/**
	 * Adds the loaded scene's group as the only child; for an unknown file extension loadScene
	 * throws IllegalArgumentException.
	 */
	public Model(URL url){
		//Wir laden die Szene in ein 3D Scene Objekt
		Scene scene = LoadManager.loadScene(url);
		//zu dieser Transform Gruppe hinzufügen
		addChild(scene.getSceneGroup());
	}
}
