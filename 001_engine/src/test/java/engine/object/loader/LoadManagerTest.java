/*
 * Tests that LoadManager.loadScene reads each of the three TankHigh model formats with a named
 * "gun" part, that a VRML named part comes back as a parentless copy, that a VRML file outside the
 * supported subset fails with ParsingErrorException, and that an unrecognized extension gives
 * IllegalArgumentException.
 */
package engine.object.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sun.j3d.loaders.ParsingErrorException;
import com.sun.j3d.loaders.Scene;

import engine.util.ResourceFinder;

import java.io.File;
import java.nio.file.Files;

import javax.media.j3d.Node;
import javax.media.j3d.TransformGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoadManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void loadsEachFormatWithItsNamedParts() {
		for (String format : new String[] { "wrl", "obj", "3ds" }) {
			Scene scene = LoadManager.loadScene(new ResourceFinder("resource/geometry/TankHigh." + format).getFileURL());
			assertNotNull(format, scene.getNamedObjects().get("gun"));
		}
	}

	@Test
	public void vrmlNamedPartIsACopyWithoutParent() {
		Scene scene = LoadManager.loadScene(new ResourceFinder("resource/geometry/TankHigh.wrl").getFileURL());
		Node gun = (Node) scene.getNamedObjects().get("gun");
		assertNull(gun.getParent());
		assertEquals(1, ((TransformGroup) gun).numChildren());
		// The loaded tree itself is left intact: its second top-level child still has the scene
		// group as its parent.
		assertEquals(scene.getSceneGroup(), scene.getSceneGroup().getChild(1).getParent());
	}

	@Test(expected = ParsingErrorException.class)
	public void vrmlOutsideTheSubsetIsRefused() throws Exception {
		File file = folder.newFile("box.wrl");
		// A Box shape is valid VRML 2.0 but lies outside the VRML loader's subset, so parsing must
		// fail.
		Files.writeString(file.toPath(), "#VRML V2.0 utf8\nShape { geometry Box { size 1 1 1 } }\n");
		LoadManager.loadScene(file.toURI().toURL());
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownExtensionIsReportedToTheCaller() throws Exception {
		// The file need not exist: the upper-case extension has to be rejected before anything is
		// opened, or a missing-file error would come first.
		LoadManager.loadScene(new File("TankHigh.OBJ").toURI().toURL());
	}
}
