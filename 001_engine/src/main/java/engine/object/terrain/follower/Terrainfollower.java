package engine.object.terrain.follower;

import javax.vecmath.Vector3f;

/**
 * Flat ground at one height.
 */
public class Terrainfollower {

	private final float groundHeight;

	public Terrainfollower(float groundHeight) {
		this.groundHeight = groundHeight;
	}

	// auf oder unter dem Boden
	public boolean isCollision(Vector3f position) {
		return position.y <= groundHeight;
	}
}
