/*
 * Contract for adding an explosion at a position and advancing explosions on each update.
 */
package engine.animations.explosion;

import javax.vecmath.Vector3f;

public interface ExplosionMaker
{
	public abstract void addExplosion(Vector3f position);

	public abstract void update();
}
