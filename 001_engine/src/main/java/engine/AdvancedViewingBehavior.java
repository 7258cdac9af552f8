package engine;

import com.sun.j3d.utils.behaviors.vp.OrbitBehavior;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.Canvas3D;
import javax.vecmath.Point3d;

/**
 * Mouse orbit around the scene; Metaversum sets it on the viewing platform.
 */
public class AdvancedViewingBehavior extends OrbitBehavior
{
	public AdvancedViewingBehavior(Canvas3D canvas)
	{
		super(canvas);
		setSchedulingBounds(new BoundingSphere(new Point3d(), 1000.0));
	}
}
