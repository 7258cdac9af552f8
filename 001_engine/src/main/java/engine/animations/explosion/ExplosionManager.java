package engine.animations.explosion;

import engine.object.bullet.SimpleObject;

import java.util.HashMap;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Group;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

/**
 * Adds explosions to the parent group and detaches each one once it is older than the remove
 * delay. The parent needs ALLOW_CHILDREN_EXTEND and ALLOW_CHILDREN_WRITE when it is live.
 */
public class ExplosionManager implements ExplosionMaker
{
	private final Group parent;
	// Explosion und Startzeit in Millisekunden
	private final HashMap<SimpleObject, Long> explosions = new HashMap<SimpleObject, Long>();
	private double removeDelay = 2.0;

	public ExplosionManager(Group parent)
	{
		this.parent = parent;
	}

	public void addExplosion(Vector3f position)
	{
		SimpleObject explosion = new SimpleObject(position);
		explosion.setCapability(BranchGroup.ALLOW_DETACH);

		Particles particles = new Particles();
		explosion.addChildToTransformGroup(particles);
		UpdateParticleBehavior behavior = particles.getParticleBehavior();
		behavior.setSchedulingBounds(new BoundingSphere(new Point3d(), 1000.0));
		explosion.addChildToTransformGroup(behavior);

		parent.addChild(explosion);
		explosions.put(explosion, System.currentTimeMillis());
	}

	public void update()
	{
		long oldest = System.currentTimeMillis() - (long) (removeDelay * 1000);
		explosions.entrySet().removeIf(entry ->
		{
			boolean old = entry.getValue() < oldest;
			if (old)
			{
				entry.getKey().detach();
			}
			return old;
		});
	}

	/**
	 * In seconds.
	 */
	public void setRemoveDelay(double removeDelay)
	{
		this.removeDelay = removeDelay;
	}
}
