/*
 * Builds a Java 3D universe on the given canvas with a root branch holding two global lights and a
 * scalable world group, into which the robot, bullet and explosion managers all add their nodes.
 * The constructor sets every capability it needs before addBranchGraph makes the root live, then
 * registers the given robots. Each frame the caller places every robot with newFrame(type, ...)
 * and advances bullets and explosions with newFrame(). Option changes come back through
 * optionFrameStateChanged, and a mouse press picks a node whose name the option frame shows, so
 * that later changes apply to that robot.
 */
package engine;

import com.sun.j3d.audioengines.javasound.JavaSoundMixer;
import com.sun.j3d.utils.picking.PickCanvas;
import com.sun.j3d.utils.picking.PickResult;
import com.sun.j3d.utils.picking.PickTool;
import com.sun.j3d.utils.universe.SimpleUniverse;

import engine.animations.explosion.ExplosionManager;
import engine.animations.explosion.ExplosionMaker;
import engine.object.bullet.BulletManager;
import engine.object.robot.Robot;
import engine.object.robot.RobotManager;
import engine.object.terrain.follower.Terrainfollower;
import engine.option.OptionFrame;
import engine.option.OptionFrameChangedEvent;
import engine.option.OptionFrameData;

import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Light;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

/**
 * The engine: a universe on the canvas with the global lights and a world group that holds the
 * robots, bullets and explosions.
 */
public class Metaversum implements EngineInterface, OptionFrameChangedEvent, MouseClickListener
{
	/**
	 * Shared with the caller, not copied; its keys are the type names that newFrame and the option
	 * frame use to find a robot.
	 */
	private final HashMap		robots;
	private final Canvas3D		canvas;
	private final BranchGroup	root = new BranchGroup();
	// skaliert mit setScale
	final TransformGroup		world = new TransformGroup();
	/**
	 * Both lights get ALLOW_STATE_WRITE below, so setEnable still works once the root is live.
	 */
	private final AmbientLight	ambientLight = new AmbientLight();
	private final DirectionalLight	directionalLight = new DirectionalLight(new Color3f(1f, 1f, 1f),
			new Vector3f(-1f, -1f, -1f));
	private final RobotManager		robotManager;
	private final BulletManager		bulletManager;
	private final ExplosionManager	explosionManager;
	private final AdvancedViewingBehavior	viewingBehavior;
	private OptionFrame			optionFrame;
	/**
	 * Starts at zero, so the first getFPS call counts every frame rendered since construction.
	 */
	private long				lastFrameNumber;
	private long				lastFrameTime = System.currentTimeMillis();

	/**
	 * robots maps each type to its Robot; all of them are shown.
	 */
	public Metaversum(HashMap robots, Canvas3D canvas)
	{
		this.robots = robots;
		this.canvas = canvas;
		SimpleUniverse universe = new SimpleUniverse(canvas);
		// Moves the viewer back from the origin so that a scene around the origin is in view.
		universe.getViewingPlatform().setNominalViewingTransform();

		// Lights only affect nodes inside this sphere of radius 1000 around the origin.
		BoundingSphere bounds = new BoundingSphere(new Point3d(), 1000.0);
		ambientLight.setInfluencingBounds(bounds);
		ambientLight.setCapability(Light.ALLOW_STATE_WRITE);
		directionalLight.setInfluencingBounds(bounds);
		directionalLight.setCapability(Light.ALLOW_STATE_WRITE);
		root.addChild(ambientLight);
		root.addChild(directionalLight);

		// These must be set before addBranchGraph makes the world live: transform writes serve
		// setScale, EXTEND lets robots and bullets be added later, and CHILDREN_WRITE lets
		// explosions detach.
		world.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		world.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		world.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
		world.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
		root.addChild(world);

		robotManager = new RobotManager(world);
		explosionManager = new ExplosionManager(world);
		// ebener Boden bei y = 0
		bulletManager = new BulletManager(world, explosionManager, new Terrainfollower(0f));

		viewingBehavior = new AdvancedViewingBehavior(canvas);
		universe.getViewingPlatform().setViewPlatformBehavior(viewingBehavior);
		// From here on the root is live, so capabilities can no longer be set on it.
		universe.addBranchGraph(root);
		// JavaSound; ohne Soundkarte meldet Java 3D das und laeuft stumm weiter
		System.setProperty("j3d.audiodevice", JavaSoundMixer.class.getName());
		// Created after the property is set, so that property is in place when the device is made.
		universe.getViewer().createAudioDevice();

		canvas.addKeyListener(new ExitKeyAdapter());
		new MouseClickAdapter(canvas, this);

		// Runs after the root is live, which is why the world needs ALLOW_CHILDREN_EXTEND.
		addRobots((String[]) robots.keySet().toArray(new String[0]));
	}

	public void addRobots(String[] robotTypes)
	{
		for (int i = 0; i < robotTypes.length; i++)
		{
			// RobotManager ignores a name it already holds, so repeating a type adds nothing.
			robotManager.addRobot(robotTypes[i], (Robot) robots.get(robotTypes[i]));
		}
	}

	public void newFrame(String type, Vector3f location, double xAxis, double yAxis, double zAxis,
			double rad, double scale, double radarAngle)
	{
		// An unknown type makes getRobot return null, so this throws a NullPointerException;
		// (xAxis, yAxis, zAxis) is the axis and rad the angle.
		robotManager.getRobot(type).setPlacement(location, new AxisAngle4d(xAxis, yAxis, zAxis, rad),
				scale, (float) radarAngle);
	}

	public void newFrame()
	{
		// Meant to be called once per frame; each call moves every active bullet one step and
		// detaches the explosions older than the remove delay.
		bulletManager.update();
		explosionManager.update();
	}

	public void setOptionFrame(OptionFrame optFrame)
	{
		this.optionFrame = optFrame;
		// The frame then reports every change back to optionFrameStateChanged.
		optFrame.setEventTarget(this);
	}

	public void optionFrameStateChanged(OptionFrameData data)
	{
		// The lights switch for the whole scene, while the other options reach only the robot
		// named in the frame.
		ambientLight.setEnable(data.getGlobalLightsEnabled());
		directionalLight.setEnable(data.getGlobalLightsEnabled());
		Robot robot = robotManager.getRobot(data.getObjectName());
		// getRobot returns null for an empty or unknown name, and then only the lights change.
		if (robot != null)
		{
			robot.setOptions(data);
		}
	}

	/**
	 * Hands the path of the closest object under the mouse to the option frame.
	 */
	public void mousePressed(MouseEvent mouseEvent)
	{
		PickCanvas pickCanvas = new PickCanvas(canvas, root);
		// BOUNDS tests bounding volumes rather than the exact geometry, so a click near a robot
		// can still hit it.
		pickCanvas.setMode(PickTool.BOUNDS);
		pickCanvas.setShapeLocation(mouseEvent);
		PickResult result = pickCanvas.pickClosest();
		// optionFrame stays null until setOptionFrame is called, and then clicks are ignored.
		if (result != null && optionFrame != null)
		{
			optionFrame.setPickResult(result.getSceneGraphPath());
		}
	}

	/**
	 * Frames per second since the last call.
	 */
	public int getFPS()
	{
		long frameNumber = canvas.getView().getFrameNumber();
		long now = System.currentTimeMillis();
		// Example: 120 frames over 2000 ms give 120 * 1000 / 2000 = 60; Math.max(1, ...) keeps two
		// calls in the same millisecond from dividing by zero.
		int fps = (int) ((frameNumber - lastFrameNumber) * 1000 / Math.max(1, now - lastFrameTime));
		lastFrameNumber = frameNumber;
		lastFrameTime = now;
		return fps;
	}

	/**
	 * The world is scaled to percentage / 100; explosions stay removeDelay seconds.
	 */
	public void setScale(double percentage, double removeDelay)
	{
		Transform3D transform = new Transform3D();
		// Example: 50 gives a uniform scale of 0.5 on everything under the world, on top of each
		// robot's own scale.
		transform.setScale(percentage / 100);
		world.setTransform(transform);
		explosionManager.setRemoveDelay(removeDelay);
	}

	public Canvas3D getCanvas()
	{
		return canvas;
	}

	public BulletManager getBulletManager()
	{
		return bulletManager;
	}

	public RobotManager getRobotManager()
	{
		return robotManager;
	}

	public ExplosionMaker getExplosionManager()
	{
		return explosionManager;
	}

	public AdvancedViewingBehavior getViewingBehavior()
	{
		return viewingBehavior;
	}
}
