/*
 * Exercises the particle geometry without a live scene by calling updateData by hand, and checks
 * ExplosionManager's timed removal. BASE is the y value at which the tests expect particles to
 * start and to land.
 */
package engine.animations.explosion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import engine.object.bullet.SimpleObject;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.LineArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.vecmath.Vector3f;

import org.junit.Test;

public class ExplosionTest
{
	private static final float BASE = -0.45f;

	@Test
	public void particlesStartOnTheBase()
	{
		float[] coords = ((LineArray) ((Shape3D) new Particles().getChild(0)).getGeometry()).getCoordRefFloat();
		// Starting at 1 and stepping by 3 visits only the y coordinates.
		for (int i = 1; i < coords.length; i += 3)
		{
			assertEquals(BASE, coords[i], 0f);
		}
	}

	@Test
	public void particlesFlyOutwardAndLandOnTheBase()
	{
		Particles particles = new Particles();
		LineArray lines = (LineArray) ((Shape3D) particles.getChild(0)).getGeometry();
		float highest = BASE;
		// Twenty steps are enough for particles with an upward speed to rise above the base.
		for (int frame = 0; frame < 20; frame++)
		{
			lines.updateData(particles.getParticleUpdater());
		}
		for (int i = 1; i < lines.getCoordRefFloat().length; i += 3)
		{
			highest = Math.max(highest, lines.getCoordRefFloat()[i]);
		}
		assertTrue(highest > BASE);

		// The fastest rise, 0.03 per frame against gravity 0.0006, returns after about 2 * 0.03 /
		// 0.0006 = 100 frames, so 1000 more frames land every particle.
		for (int frame = 0; frame < 1000; frame++)
		{
			lines.updateData(particles.getParticleUpdater());
		}
		float[] coords = lines.getCoordRefFloat();
		float spread = 0;
		for (int i = 0; i < coords.length; i += 3)
		{
			assertEquals(BASE, coords[i + 1], 0f);
			spread = Math.max(spread, Math.abs(coords[i]) + Math.abs(coords[i + 2]));
		}
		assertTrue(spread > 0.1f);
	}

	@Test
	public void updateRemovesOnlyExplosionsOlderThanTheDelay() throws InterruptedException
	{
		BranchGroup parent = new BranchGroup();
		ExplosionManager manager = new ExplosionManager(parent);
		// With a delay of 0.2 s, the first explosion is 300 ms old and the second 0 ms old, so
		// update detaches only the first.
		manager.setRemoveDelay(0.2);
		manager.addExplosion(new Vector3f(1, 0, 0));
		Thread.sleep(300);
		manager.addExplosion(new Vector3f(2, 0, 0));
		manager.update();

		assertEquals(1, parent.numChildren());
		Transform3D transform = new Transform3D();
		((SimpleObject) parent.getChild(0)).getTransformGroup().getTransform(transform);
		Vector3f position = new Vector3f();
		transform.get(position);
		assertEquals(new Vector3f(2, 0, 0), position);
	}
}
