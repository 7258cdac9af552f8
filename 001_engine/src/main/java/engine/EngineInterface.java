/*
 * Declares what the rest of the program uses from the engine: frame updates, either bare or
 * carrying an object's type, position, axis-angle rotation, scale and radar angle. It also gives
 * access to the canvas, the viewing behavior and the bullet, robot and explosion managers, and
 * settings for options, added robot types and scale.
 */
package engine;

import engine.animations.explosion.ExplosionMaker;
import engine.object.bullet.BulletManager;
import engine.object.robot.RobotManager;
import engine.option.OptionFrame;

import javax.media.j3d.Canvas3D;
import javax.vecmath.Vector3f;

public interface EngineInterface
{

	public abstract void newFrame(
			String type,
			Vector3f location,
			double xAxis,
			double yAxis,
			double zAxis,
			double rad,
			double scale,
			double radarAngle);

	public abstract void newFrame();

	public abstract void setOptionFrame(OptionFrame optFrame);

	public abstract Canvas3D getCanvas();

	public abstract void addRobots(String[] robotTypes);

	public abstract BulletManager getBulletManager();

	public abstract RobotManager getRobotManager();

	public abstract ExplosionMaker getExplosionManager();

	public abstract AdvancedViewingBehavior getViewingBehavior();

	public abstract void setScale(double percentage, double removeDelay);

	public abstract int getFPS();

}
