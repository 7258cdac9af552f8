package engine.util;

import javax.media.j3d.Transform3D;
import javax.vecmath.Vector3f;

/**
 * Rotation about Y, then X, then Z (radians), then the translation: T * Ry * Rx * Rz.
 */
public class Transformer extends Transform3D
{
	public Transformer(Vector3f translation, double rotY, double rotX, double rotZ)
	{
		rotY(rotY);
		Transform3D rotation = new Transform3D();
		rotation.rotX(rotX);
		mul(rotation);
		rotation.rotZ(rotZ);
		mul(rotation);
		setTranslation(translation);
	}
}
