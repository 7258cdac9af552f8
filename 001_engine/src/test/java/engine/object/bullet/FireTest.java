/*
 * Loads a robot from the tank VRML models, whose high model has a named part "gun", and checks
 * three things. A bullet fired from a gun tilted down lands and creates one explosion, and its
 * inactive bullet is reused by the next fire. The angles from getAbsoluteGunRotation rebuild the
 * gun's rotation through Transformer. Terrainfollower counts a point exactly at ground height as a
 * hit.
 */
package engine.object.bullet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import engine.animations.explosion.ExplosionManager;
import engine.object.robot.Robot;
import engine.object.terrain.follower.Terrainfollower;
import engine.util.ResourceFinder;
import engine.util.Transformer;

import java.net.URL;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Transform3D;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Matrix3d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

import org.junit.Test;

public class FireTest {

    /**
     * Each test gets a fresh robot; findGuns finds "gun" among the named parts of the first model.
     */
    private final Robot robot = new Robot(new URL[] {
            new ResourceFinder("resource/geometry/TankHigh.wrl").getFileURL(),
            new ResourceFinder("resource/geometry/TankLow.wrl").getFileURL() });

    @Test
    public void bulletFromADownwardGunExplodesOnTheGroundAndIsReused() {
        // Rohr 45 Grad nach unten, ueber dem Boden
        robot.setPlacement(new Vector3f(0, 1, 0), new AxisAngle4d(1, 0, 0, -Math.PI / 4), 1, 0);
        // The gun's position before firing, against which the hit point is compared.
        Vector3f gun = new Vector3f();
        robot.getAbsoluteGunTransform("gun").get(gun);
        BranchGroup bullets = new BranchGroup();
        BranchGroup explosions = new BranchGroup();
        // Bullets and explosions get separate parents, so each count can be checked on its own,
        // with the ground at y = 0.
        BulletManager manager = new BulletManager(bullets, new ExplosionManager(explosions), new Terrainfollower(0));

        manager.fire(robot, "gun");
        manager.update();
        // After a single step the bullet is still in the air.
        assertEquals(0, explosions.numChildren());
        // Ten more steps bring the bullet to the ground from one unit above it.
        for (int frame = 0; frame < 10; frame++)
            manager.update();

        assertEquals(1, explosions.numChildren());
        Transform3D transform = new Transform3D();
        ((SimpleObject) explosions.getChild(0)).getTransformGroup().getTransform(transform);
        Vector3f hit = new Vector3f();
        transform.get(hit);
        // The hit lies on or below the ground and at a smaller z than the gun.
        assertTrue(hit.y <= 0 && hit.z < gun.z);

        // The bullet that exploded is expected to be inactive, so this fire reuses it instead of
        // adding a second child.
        manager.fire(robot, "gun");
        assertEquals(1, bullets.numChildren());
        assertTrue(((Bullet) bullets.getChild(0)).isActive());
    }

    @Test
    public void transformerFromTheGunRotationHasTheGunsRotation() {
        // The second rotation, -PI/2 about X, makes |m12| = 1 and takes the vertical-barrel
        // branch.
        for (AxisAngle4d rotation : new AxisAngle4d[] { new AxisAngle4d(1, 2, 3, 1), new AxisAngle4d(1, 0, 0, -Math.PI / 2) }) {
            robot.setPlacement(new Vector3f(1, 2, 3), rotation, 2, 0);
            Vector3d r = robot.getAbsoluteGunRotation("gun");
            Matrix3d expected = new Matrix3d();
            Matrix3d actual = new Matrix3d();
            robot.getAbsoluteGunTransform("gun").get(expected);
            // Transformer takes Y, X, Z in that order, so r.y comes first.
            new Transformer(new Vector3f(), r.y, r.x, r.z).get(actual);
            // Only the rotation matrices are compared, so the placement's translation and scale of
            // 2 do not matter.
            assertTrue(rotation.toString(), expected.epsilonEquals(actual, 1e-6));
        }
    }

    @Test
    public void groundIsHitAtAndBelowItsHeight() {
        Terrainfollower ground = new Terrainfollower(0);
        assertFalse(ground.isCollision(new Vector3f(0, 0.1f, 0)));
        // Exactly at the ground height counts as a collision, because the test is <=.
        assertTrue(ground.isCollision(new Vector3f(0, 0, 0)));
        assertTrue(ground.isCollision(new Vector3f(0, -0.1f, 0)));
    }
}
