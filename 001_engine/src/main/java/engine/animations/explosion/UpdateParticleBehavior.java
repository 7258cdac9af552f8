/*
 * Java 3D behavior that wakes once per rendered frame and hands the particle geometry to the
 * updater through LineArray.updateData, which passes the geometry to the updater's updateData.
 */
package engine.animations.explosion;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.LineArray;
import javax.media.j3d.WakeupOnElapsedFrames;

/**
 * Lets the updater move the particles once every frame.
 */
public class UpdateParticleBehavior extends Behavior
{
	private final ParticleUpdater updater;
	private final LineArray lines;
	private final WakeupOnElapsedFrames everyFrame = new WakeupOnElapsedFrames(0);

	public UpdateParticleBehavior(ParticleUpdater updater, LineArray lines)
	{
		this.updater = updater;
		this.lines = lines;
	}

	public void initialize()
	{
		wakeupOn(everyFrame);
	}

	public void processStimulus(Enumeration criteria)
	{
		lines.updateData(updater);
		// A wakeup condition fires only once, so it has to be armed again for the next frame.
		wakeupOn(everyFrame);
	}
}
