package engine.animations.explosion;

import javax.media.j3d.Geometry;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.GeometryUpdater;

/**
 * Moves the particles of a LineArray (two vertices each) under gravity. Each segment runs from the
 * particle's last position to its new one; a particle that lands on the base elevation stays there.
 */
public class ParticleUpdater implements GeometryUpdater
{
	// Einheiten pro Bild
	private static final float GRAVITY = 0.0006f;
	private static final float MAX_UPWARD_SPEED = 0.03f;
	private static final float MAX_OUTWARD_SPEED = 0.01f;

	private int vertexCount;
	private float baseElevation;
	// x, y, z je Partikel; null bis zum ersten Aufruf
	private float[] speeds;

	public void setVertexCount(int vertexCount)
	{
		this.vertexCount = vertexCount;
	}

	public void setBaseElevation(float baseElevation)
	{
		this.baseElevation = baseElevation;
	}

	public void updateData(Geometry geometry)
	{
		float[] coords = ((GeometryArray) geometry).getCoordRefFloat();
		if (speeds == null)
		{
			speeds = new float[vertexCount / 2 * 3];
			for (int i = 0; i < speeds.length; i += 3)
			{
				double angle = Math.random() * 2 * Math.PI;
				double outward = Math.random() * MAX_OUTWARD_SPEED;
				speeds[i] = (float) (Math.cos(angle) * outward);
				speeds[i + 1] = (float) (Math.random() * MAX_UPWARD_SPEED);
				speeds[i + 2] = (float) (Math.sin(angle) * outward);
			}
		}

		for (int i = 0; i < speeds.length; i += 3)
		{
			// erster Punkt: letzte Position, zweiter Punkt: neue Position
			int v = i * 2;
			System.arraycopy(coords, v + 3, coords, v, 3);
			if (coords[v + 4] <= baseElevation && speeds[i + 1] < 0)
			{
				continue;
			}
			speeds[i + 1] -= GRAVITY;
			coords[v + 3] += speeds[i];
			coords[v + 4] = Math.max(baseElevation, coords[v + 4] + speeds[i + 1]);
			coords[v + 5] += speeds[i + 2];
		}
	}
}
