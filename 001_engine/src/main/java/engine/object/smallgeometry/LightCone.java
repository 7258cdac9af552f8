/*
 * Wraps a ConeTFA cone in a shape with an emissive colour and 95 % transparency; setTransparency
 * changes that transparency later, including while the shape is live.
 */
package engine.object.smallgeometry;

import javax.media.j3d.Appearance;
import javax.media.j3d.Material;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.Color3f;

public class LightCone extends Shape3D {

	private TransparencyAttributes ta;
	private ConeTFA cone;

	public LightCone(float radius, float depth, int slices, Color3f color) {
		// GEometrie erstellen
		if (cone == null)
			cone = new ConeTFA(radius, depth, slices);
		// Appearance erstellen
		Appearance app = new Appearance();
		Material material = new Material();

		material.setEmissiveColor(color);
		material.setLightingEnable(true);
		app.setMaterial(material);
		// Tranzparenz hinzufügen
		ta = new TransparencyAttributes(
				TransparencyAttributes.FASTEST, 0.95f);
		// Without this capability, setTransparency on a live shape throws a capability exception.
		ta.setCapability(TransparencyAttributes.ALLOW_VALUE_WRITE);
		app.setTransparencyAttributes(ta);
		// Apperance zu der Shape hinzufügen.
		setAppearance(app);

		// Geometrie zu der Shape hinzufügen.
		setGeometry(cone);

	}

	/**
	 * 0 is opaque and 1 fully transparent; the constructor starts at 0.95.
	 */
	public void setTransparency(float transparency) {
		ta.setTransparency(transparency);
	}

}
