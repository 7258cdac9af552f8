/*
 * Scene graph group for an explosion of 400 particles, each drawn as a two-vertex line within one
 * by-reference LineArray. The constructor places every vertex at the origin, raised to the base
 * elevation. It sets up a ParticleUpdater with the same vertex count and elevation and gives both
 * the updater and the lines to an UpdateParticleBehavior. The behavior is not attached to this
 * group; callers take it from getParticleBehavior, set scheduling bounds and add it to the scene
 * themselves.
 */
package engine.animations.explosion;

import javax.media.j3d.Appearance;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Group;
import javax.media.j3d.LineArray;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.Shape3D;

public class Particles extends Group
{

	private final ParticleUpdater particleUpdater;
	private final float baseElevation = -0.45f;
	private final int particleCount = 400;

	private final UpdateParticleBehavior particleBehavior;

	public Particles()
	{
		LineArray lines = createLineArray();

		this.particleUpdater = new ParticleUpdater();
		// Two vertices per particle, so 400 particles give 800 vertices, matching the size of the
		// LineArray.
		this.particleUpdater.setVertexCount(particleCount * 2);
		this.particleUpdater.setBaseElevation(baseElevation);

		this.particleBehavior = new UpdateParticleBehavior(this.particleUpdater, lines);

		Shape3D shape = new Shape3D(lines, createAppearance());
		addChild(shape);
	}

	private LineArray createLineArray()
	{
		try
		{
			// coordinates only, stored by reference
			LineArray lines = new LineArray(
					particleCount * 2,
					GeometryArray.COORDINATES |
							GeometryArray.BY_REFERENCE);

			// The read and write capabilities allow the coordinate array to be fetched and
			// replaced after the geometry is live; marking them frequent tells Java 3D that this
			// happens often.
			lines.setCapability(GeometryArray.ALLOW_REF_DATA_READ);
			lines.setCapability(GeometryArray.ALLOW_REF_DATA_WRITE);
			lines.setCapabilityIsFrequent(GeometryArray.ALLOW_REF_DATA_READ);
			lines.setCapabilityIsFrequent(GeometryArray.ALLOW_REF_DATA_WRITE);

			//intitial lineArray values (all the same at start of explosion)
			float[] initPositions = new float[particleCount * 2 * 3]; // 2 vertices per particle, 3 values per vertex
			// i counts vertices in steps of two, so each pass fills one particle's six floats
			// starting at index i*3; for example, particle 1 has i=2 and fills indices 6 to 11.
			for (int i = 0; i < particleCount * 2; i += 2)
			{
				// first vertex
				initPositions[i * 3 + 0] = 0.f;
				initPositions[i * 3 + 1] = this.baseElevation;
				initPositions[i * 3 + 2] = 0.f;

				// second vertex
				initPositions[i * 3 + 3] = 0.f;
				initPositions[i * 3 + 4] = this.baseElevation;
				initPositions[i * 3 + 5] = 0.f;
			}
			lines.setCoordRefFloat(initPositions);

			return lines;
		}
		catch (IllegalArgumentException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw e;
		}

	}

	private Appearance createAppearance()
	{
		try
		{
			// Lines are drawn in a flat orange (RGB 1.0, 0.7, 0.0) with antialiasing turned on.
			Appearance ap = new Appearance();

			// Set the line colour
			ap.setColoringAttributes(new ColoringAttributes(1.0f, 0.7f, 0.0f,
					ColoringAttributes.FASTEST));

			// Enable antialiasing
			LineAttributes la = new LineAttributes();
			la.setLineAntialiasingEnable(true);
			ap.setLineAttributes(la);

			return ap;

		}
		catch (NullPointerException e)
		{
			throw e;
		}
		catch (IndexOutOfBoundsException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	public UpdateParticleBehavior getParticleBehavior()
	{
		try
		{
			return this.particleBehavior;
		}
		catch (IllegalArgumentException e)
		{
			throw e;

		}
		catch (NullPointerException e)
		{
			throw e;
		}
	}

	public ParticleUpdater getParticleUpdater()
	{
		try
		{

			return this.particleUpdater;
		}
		catch (IllegalArgumentException e)
		{
			throw e;

		}
		catch (NullPointerException e)
		{
			throw e;
		}
	}
}
