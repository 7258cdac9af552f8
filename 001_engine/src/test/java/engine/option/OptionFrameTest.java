/*
 * Tests OptionFrame against a Robot built from the high- and low-detail tank OBJ files. Each
 * control change must reach the event target, whose handler passes the frame's data to
 * Robot.setOptions, and the polygon mode, cull face and LOD distance must then show up in the
 * robot's scene graph. It also checks that a live LightCone accepts a transparency change, and
 * that a picked path containing the robot puts the robot's name into the frame.
 */
package engine.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import engine.object.robot.Robot;
import engine.object.smallgeometry.LightCone;
import engine.util.ResourceFinder;

import java.net.URL;
import java.util.ArrayList;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.DistanceLOD;
import javax.media.j3d.Group;
import javax.media.j3d.Locale;
import javax.media.j3d.Node;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.SceneGraphPath;
import javax.media.j3d.Shape3D;
import javax.media.j3d.VirtualUniverse;
import javax.vecmath.Color3f;

import org.junit.Test;

public class OptionFrameTest {

	private final OptionFrame frame = new OptionFrame();
	private final Robot robot = new Robot(new URL[] {
			new ResourceFinder("resource/geometry/TankHigh.obj").getFileURL(),
			new ResourceFinder("resource/geometry/TankLow.obj").getFileURL() });

	@Test
	public void controlsReachTheTargetAndSetTheRobotsOptions() {
		ArrayList<OptionFrameData> received = new ArrayList<OptionFrameData>();
		// Records every event and also applies it to the robot, so the test can check both the
		// number of calls and the resulting scene graph.
		frame.setEventTarget(data -> {
			received.add(data);
			robot.setOptions(data);
		});
		frame.polygonMode.setSelectedIndex(PolygonAttributes.POLYGON_LINE);
		frame.cullMode.setSelectedIndex(PolygonAttributes.CULL_FRONT);
		frame.lodSlider.setValue(25);
		frame.spot.doClick();

		// Four controls were changed, giving one event each; the last event passes the frame
		// itself as its OptionFrameData.
		assertEquals(4, received.size());
		assertSame(frame, received.get(3));
		assertTrue(frame.getSpotEnabled());
		// Robot -> Platzierung -> Modelle, LOD
		Group placement = (Group) robot.getChild(0);
		// The first shape found under the models child shows whether the polygon mode and cull
		// face were applied.
		PolygonAttributes attributes = firstShape(placement.getChild(0)).getAppearance().getPolygonAttributes();
		assertEquals(PolygonAttributes.POLYGON_LINE, attributes.getPolygonMode());
		assertEquals(PolygonAttributes.CULL_FRONT, attributes.getCullFace());
		// Distance 0 of the DistanceLOD must equal the slider value 25; the delta of 0 demands an
		// exact match.
		assertEquals(25, ((DistanceLOD) placement.getChild(1)).getDistance(0), 0);
	}

	@Test
	public void lightConeTransparencyChangesWhileLive() {
		LightCone cone = new LightCone(0.5f, 3f, 16, new Color3f(1f, 1f, 0.6f));
		BranchGroup branch = new BranchGroup();
		branch.addChild(cone);
		// Attaching the branch to a Locale makes the cone live, so setTransparency runs on a live
		// node; the test passes if no exception is thrown.
		new Locale(new VirtualUniverse()).addBranchGraph(branch);
		assertTrue(cone.isLive());
		cone.setTransparency(0.5f);
	}

	@Test
	public void pickedPathPutsTheRobotsNameInTheField() {
		robot.setName("bot7");
		Shape3D shape = firstShape(robot);
		// The robot is the second node of the path, behind a plain BranchGroup, and the picked
		// object is its first shape.
		frame.setPickResult(new SceneGraphPath(null, new Node[] { new BranchGroup(), robot }, shape));
		assertEquals("bot7", frame.getObjectName());
	}

	/**
	 * Depth-first search for the first Shape3D, returning null if there is none; every node that
	 * is not a shape is cast to Group, so the subtree must consist of groups and shapes only.
	 */
	private static Shape3D firstShape(Node node) {
		if (node instanceof Shape3D)
			return (Shape3D) node;
		for (int i = 0; i < ((Group) node).numChildren(); i++) {
			Shape3D shape = firstShape(((Group) node).getChild(i));
			if (shape != null)
				return shape;
		}
		return null;
	}
}
