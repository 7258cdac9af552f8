/*
 * Builds two robots from Driver's URL arrays and one Metaversum in a static setup, and all tests
 * share them. The tests check that both robots are registered under their names and live, that
 * newFrame sets a robot's placement, and that setScale scales the world. Tests that change
 * placement or scale leave that state for later tests.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.j3d.utils.universe.SimpleUniverse;

import engine.object.robot.Robot;

import java.util.HashMap;

import javax.media.j3d.Canvas3D;
import javax.media.j3d.Transform3D;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Vector3f;

import org.junit.BeforeClass;
import org.junit.Test;

public class MetaversumTest
{
	private static HashMap		robots = new HashMap();
	private static Metaversum	metaversum;

	// wie Driver.main
	@BeforeClass
	public static void start()
	{
		new Driver();
		robots.put("diagonal bot", new Robot(Driver.tankWrlUrls));
		robots.put("bot7", new Robot(Driver.tankObjUrls));
		metaversum = new Metaversum(robots, new Canvas3D(SimpleUniverse.getPreferredConfiguration()));
	}

	@Test
	public void showsBothRobots()
	{
		for (Object type : robots.keySet())
		{
			Robot robot = metaversum.getRobotManager().getRobot((String) type);
			assertSame(robots.get(type), robot);
			assertEquals(type, robot.getName());
			assertTrue(robot.isLive());
		}
	}

	@Test
	public void newFramePlacesTurnsAndScalesTheRobot()
	{
		Robot robot = metaversum.getRobotManager().getRobot("bot7");
		// Resets the placement to identity, so getAbsoluteGunTransform gives the gun's local
		// transform for building the expected value.
		metaversum.newFrame("bot7", new Vector3f(), 0, 1, 0, 0, 1, 0);
		Transform3D expected = new Transform3D();
		expected.set(new AxisAngle4d(0, 1, 0, Math.PI / 2));
		expected.setScale(2);
		expected.setTranslation(new Vector3f(1, 0, -2));
		expected.mul(robot.getAbsoluteGunTransform("gun"));

		// Location (1, 0, -2), a quarter turn about Y and scale 2, the same values the expected
		// transform uses.
		metaversum.newFrame("bot7", new Vector3f(1, 0, -2), 0, 1, 0, Math.PI / 2, 2, 30);
		assertTrue(expected.epsilonEquals(robot.getAbsoluteGunTransform("gun"), 1e-6));
	}

	@Test
	public void setScaleScalesTheWorld()
	{
		metaversum.setScale(50, 1);
		Transform3D world = new Transform3D();
		metaversum.world.getTransform(world);
		// 50 percent becomes a scale of 0.5.
		assertEquals(0.5, world.getScale(), 1e-9);
	}
}
