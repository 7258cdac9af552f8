package engine.animations.explosion;

import com.sun.j3d.utils.behaviors.vp.OrbitBehavior;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.GraphicsConfiguration;

import javax.media.j3d.Background;
import javax.media.j3d.Behavior;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JFrame;
import javax.vecmath.Point3d;

/**
 * Standalone test window showing one Particles explosion with orbit controls, outside the engine.
 */
public class ParticleApp extends JFrame
{

	public ParticleApp()
	{
		// create canvas
		System.out.println("particle test");
		GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration();
		Canvas3D canvas = new Canvas3D(config);
		getContentPane().add(canvas);

		// create scene graph
		BranchGroup scene = createSceneGraph();

		// create universe
		SimpleUniverse simpleU = new SimpleUniverse(canvas);
		// Moves the view back along z so that objects at the origin are in sight.
		simpleU.getViewingPlatform().setNominalViewingTransform();

		// add orbit behaviour
		OrbitBehavior orbit = new OrbitBehavior(simpleU.getCanvas());
		orbit.setViewingPlatform(simpleU.getViewingPlatform());
		// The orbit behavior only runs while the view lies within 100 units of the origin.
		orbit.setSchedulingBounds(new BoundingSphere(new Point3d(), 100.0));
		scene.addChild(orbit);

		// compile and add scene graph
		scene.compile();
		// Once attached the graph is live; capabilities not set before this can no longer be
		// changed.
		simpleU.addBranchGraph(scene);

		// set delay for Java3d's rendering
		simpleU.getViewer().getView().setMinimumFrameCycleTime(20);

		// show frame
		setSize(600, 600);
		setVisible(true);
	}

	public BranchGroup createSceneGraph()
	{
		// create root and transform group
		BranchGroup objRoot = new BranchGroup();
		TransformGroup tg = new TransformGroup();
		tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		objRoot.addChild(tg);

		// Bounding sphere
		BoundingSphere bounds = new BoundingSphere(new Point3d(), 100.0);

		// Create particle behaviour
		Particles parts = new Particles();
		tg.addChild(parts);
		Behavior parBeh = parts.getParticleBehavior();
		// Bounds of radius 100 around the origin, so the behavior and background apply from the
		// nominal viewing position on.
		parBeh.setSchedulingBounds(bounds);
		objRoot.addChild(parBeh);

		// Background
		Background background = new Background();
		background.setColor(1.0f, 1.0f, 1.0f);
		background.setApplicationBounds(bounds);
		objRoot.addChild(background);

		return objRoot;
	}

	public static void main(String[] args)
	{
		new ParticleApp();
	}
}
