package engine.object.smallgeometry;

import javax.media.j3d.GeometryArray;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Point3f;

public class ConeTFA extends TriangleFanArray {

	/**
	 * Two fans of slices+2 vertices each. For slices=4: 12 vertices, 0 base centre, 1 to 5 rim, 6
	 * apex, 7 to 11 the same rim reversed so the second fan faces the other way.
	 */
	public ConeTFA(float radius, float depth, int slices) {

		// erstellt einen Kegel im SimulatorNetzwerk X ist Rot, Y ist grün und Z
		// ist blau.
		// der Rot strahl muss also nur nach LO und B transformiert werden
		super(2 * (slices + 2), GeometryArray.COORDINATES | GeometryArray.NORMALS,
				new int[] { slices + 2, slices + 2 }); // Verschiedene Boden
														// versionen, mit und
														// ohne Übergang

		Point3f[] coords = new Point3f[this.getVertexCount()];

		// Mittelpunkt der Bodenfläche
		coords[0] = new Point3f(0f, 0f, -depth);

		// Spitze im Ursprung (Zentrum des zweiten Fächers)
		coords[slices + 2] = new Point3f(0f, 0f, 0f);

		float angleOffset = (float) (2.0 * Math.PI) / slices;

		// Runs slices+1 times so the first rim point repeats and closes the ring.
		for (int i = 0; i < slices + 1; i++) {
			float x = (float) (radius * Math.cos(angleOffset * i));
			float y = (float) (radius * Math.sin(angleOffset * i));

			coords[i + 1] = new Point3f(-x, y, -depth);
			// Vorne und hinten !
			coords[slices + 2 + slices - i + 1] = new Point3f(-x, y, -depth);
		}

		this.setCoordinates(0, coords);
	}
}
