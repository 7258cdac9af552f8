/*
 * Supplies, per named gun, its absolute transform and rotation, and plays that gun's firing sound.
 */
package engine.object.robot;

import javax.media.j3d.Transform3D;
import javax.vecmath.Vector3d;

public interface FireData {

		public Transform3D getAbsoluteGunTransform(String gunname);

		public Vector3d getAbsoluteGunRotation(String gunname);
		
		public void playFiringSound(String gunname);
	
}
