/*
 * Clips scene geometry with two planes through the origin that form a wedge whose width follows an
 * angle; setEnabled switches both planes together and getEnabled reads plane 0.
 */
package engine.object.robot;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.ModelClip;
import javax.vecmath.Point3d;
import javax.vecmath.Vector4d;

public class RadarRay extends ModelClip {

	/**
	 * kleiner Radiusstrahl (180 ° Leuchtkegel) mit variablem Winkel
	 * 
	 * @param angle
	 */
	public RadarRay(float angle) {
		setEnabled(false);

		// These capabilities let setEnabled and setAngle change the clip after the node is live.
		setCapability(ModelClip.ALLOW_ENABLE_WRITE);
		setCapability(ModelClip.ALLOW_ENABLE_READ);
		setCapability(ModelClip.ALLOW_PLANE_WRITE);

		// von links -> rechts, oben -> unten
		// Vector4d(xVersat, 0, StrahlWinkel/Z-Versatz, -Clipplane Distanz)
		setPlane(0, new Vector4d(1, 0, angle / 90, 0));
		setPlane(1, new Vector4d(-1, 0, angle / 90, 0));

		setInfluencingBounds(new BoundingSphere(new Point3d(0, 0, 0), 10000));
	}

	public void setEnabled(boolean b) {
		boolean[] enable = new boolean[6];
		if (b == false) {
			for (int i = 0; i < enable.length; i++) {
				enable[i] = false;
			}
		} else {
			enable[0] = true;
			enable[1] = true;

			// Ebene wird ausgeschaltet...
			enable[2] = false;
			enable[3] = false;
			enable[4] = false;
			enable[5] = false;
		}
		setEnables(enable);
	}

	public void setAngle(float angle) {
		// The z component is angle/90, so angle 90 gives the normals (1,0,1) and (-1,0,1), and
		// angle 45 gives (1,0,0.5) and (-1,0,0.5).
		setPlane(0, new Vector4d(1, 0, angle / 90, 0));
		setPlane(1, new Vector4d(-1, 0, angle / 90, 0));
	}

	public boolean getEnabled() {
		return getEnable(0);
	}

}
