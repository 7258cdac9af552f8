/*
 * A robot is a BranchGroup whose one placement transform carries the models switch, the LOD
 * behavior, the radar, the spot cone and the firing sound, so setPlacement moves all of them
 * together. The constructor loads each model URL, walks it with prepare to set capabilities and
 * collect its materials and textures, and reads the named parts of the first model as guns.
 * setOptions later changes the collected state from the option frame's values. The gun methods
 * serve BulletManager through FireData and combine the current placement with each gun's local
 * transform.
 */
package engine.object.robot;

import com.sun.j3d.loaders.Scene;

import engine.object.loader.LoadManager;
import engine.object.smallgeometry.LightCone;
import engine.option.OptionFrameData;
import engine.util.ResourceFinder;

import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.DistanceLOD;
import javax.media.j3d.Group;
import javax.media.j3d.Material;
import javax.media.j3d.MediaContainer;
import javax.media.j3d.Node;
import javax.media.j3d.PointSound;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Switch;
import javax.media.j3d.Texture;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Color3f;
import javax.vecmath.Matrix3d;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/**
 * A robot of two models, urls[0] the high and urls[1] the low one, switched by distance. Its guns
 * are the named parts of the high model.
 */
public class Robot extends BranchGroup implements FireData {

	private final TransformGroup placement = new TransformGroup();
	/**
	 * Shows the high model until the LOD behavior first picks a child.
	 */
	private final Switch models = new Switch(0);
	/**
	 * With one distance of 10, a viewer closer than 10 gets child 0 (high) and a farther one gets
	 * child 1 (low).
	 */
	private final DistanceLOD lod = new DistanceLOD(new float[] { 10f });
	private final RadarRay radar = new RadarRay(45f);
	// Kegel per Switch ein- und ausblenden
	private final Switch cone = new Switch(Switch.CHILD_NONE);
	private final PointSound fireSound = new PointSound();
	// eine gemeinsame PolygonAttributes fuer alle Shapes
	private final PolygonAttributes polygonAttributes = new PolygonAttributes();
	private final ArrayList<Material> materials = new ArrayList<Material>();
	private final ArrayList<Texture> textures = new ArrayList<Texture>();
	// Name -> lokale Transformation des Teils im hohen Modell
	private final Hashtable<String, Transform3D> guns = new Hashtable<String, Transform3D>();

	public Robot(URL[] urls) {
		// Lets the robot appear in pick paths, so a click can report its name.
		setCapability(ENABLE_PICK_REPORTING);
		placement.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		placement.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		models.setCapability(Switch.ALLOW_SWITCH_WRITE);
		cone.setCapability(Switch.ALLOW_SWITCH_WRITE);
		fireSound.setCapability(PointSound.ALLOW_ENABLE_WRITE);
		fireSound.setCapability(PointSound.ALLOW_POSITION_WRITE);
		polygonAttributes.setCapability(PolygonAttributes.ALLOW_MODE_WRITE);
		polygonAttributes.setCapability(PolygonAttributes.ALLOW_CULL_FACE_WRITE);

		// All capability calls happen here, before the robot is added under a live parent.
		for (int i = 0; i < urls.length; i++) {
			Scene scene = LoadManager.loadScene(urls[i]);
			prepare(scene.getSceneGroup());
			models.addChild(scene.getSceneGroup());
			if (i == 0)
				findGuns(scene.getNamedObjects());
		}

		BoundingSphere bounds = new BoundingSphere(new Point3d(), 1000.0);
		lod.addSwitch(models);
		lod.setSchedulingBounds(bounds);
		cone.addChild(new LightCone(0.5f, 3f, 16, new Color3f(1f, 1f, 0.6f)));
		// getFileURL returns null if Fire.wav is not on the class path.
		fireSound.setSoundData(new MediaContainer(new ResourceFinder("resource/sound/Fire.wav").getFileURL()));
		fireSound.setSchedulingBounds(bounds);

		placement.addChild(models);
		placement.addChild(lod);
		placement.addChild(radar);
		placement.addChild(cone);
		placement.addChild(fireSound);
		addChild(placement);
	}

	// Capabilities setzen, solange der Knoten nicht live ist
	private void prepare(Node node) {
		if (node instanceof Group) {
			Enumeration children = ((Group) node).getAllChildren();
			while (children.hasMoreElements())
				prepare((Node) children.nextElement());
		} else if (node instanceof Shape3D) {
			Shape3D shape = (Shape3D) node;
			// Shapes without an appearance get one, so the shared polygon attributes reach every
			// shape.
			if (shape.getAppearance() == null)
				shape.setAppearance(new Appearance());
			Appearance appearance = shape.getAppearance();
			// Replaces whatever polygon attributes the loader set, so setOptions controls every
			// shape.
			appearance.setPolygonAttributes(polygonAttributes);
			if (appearance.getMaterial() != null) {
				appearance.getMaterial().setCapability(Material.ALLOW_COMPONENT_WRITE);
				materials.add(appearance.getMaterial());
			}
			if (appearance.getTexture() != null) {
				appearance.getTexture().setCapability(Texture.ALLOW_ENABLE_WRITE);
				textures.add(appearance.getTexture());
			}
		}
	}

	private void findGuns(Hashtable named) {
		Enumeration names = named.keys();
		while (names.hasMoreElements()) {
			String name = (String) names.nextElement();
			Node part = (Node) named.get(name);
			Transform3D transform = new Transform3D();
			// Holds the part's transform local to the model, not its place in the world.
			if (part instanceof TransformGroup) {
				((TransformGroup) part).getTransform(transform);
			} else {
				// ein Teil ohne eigene Transformation sitzt in der Mitte seiner Geometrie
				Point3d center = new Point3d();
				// Example: a part with bounds centered at (0, 1, 2) gets a pure translation of (0,
				// 1, 2).
				new BoundingSphere(part.getBounds()).getCenter(center);
				transform.setTranslation(new Vector3d(center));
			}
			guns.put(name, transform);
		}
	}

	public void setPlacement(Vector3f location, AxisAngle4d rotation, double scale, float radarAngle) {
		Transform3D transform = new Transform3D();
		// set(rotation) resets translation and scale, and setScale keeps the rotation, so together
		// with the next two lines the result is translation * rotation * scale.
		transform.set(rotation);
		transform.setScale(scale);
		transform.setTranslation(location);
		placement.setTransform(transform);
		radar.setAngle(radarAngle);
	}

	public void setOptions(OptionFrameData data) {
		polygonAttributes.setPolygonMode(data.getPolygonMode());
		polygonAttributes.setCullFace(data.getPolygonCullMode());
		// The slider value becomes the high/low switch distance.
		lod.setDistance(0, data.getLODSliderValue());
		radar.setEnabled(data.getSpotEnabled());
		// CHILD_ALL shows the cone and CHILD_NONE hides it, in step with the radar.
		cone.setWhichChild(data.getSpotEnabled() ? Switch.CHILD_ALL : Switch.CHILD_NONE);
		for (Material material : materials)
			material.setLightingEnable(data.getReflectionEnabled());
		for (Texture texture : textures)
			texture.setEnable(data.getTextureEnabled());
	}

	public Transform3D getAbsoluteGunTransform(String gunname) {
		Transform3D transform = new Transform3D();
		placement.getTransform(transform);
		// Placement times the gun's local transform gives the gun's pose in the frame of the
		// robot's parent group.
		transform.mul(guns.get(gunname));
		return transform;
	}

	/**
	 * Angles (x, y, z) such that new Transformer(t, r.y, r.x, r.z) has the gun's rotation.
	 */
	public Vector3d getAbsoluteGunRotation(String gunname) {
		Matrix3d m = new Matrix3d();
		// get(m) takes the rotation without the scale, which asin needs.
		getAbsoluteGunTransform(gunname).get(m);
		// Rohr senkrecht: Drehung um Y und Z fallen zusammen
		if (Math.abs(m.m12) > 0.999999)
			return new Vector3d(-Math.signum(m.m12) * Math.PI / 2, Math.atan2(-m.m20, m.m00), 0);
		// For Ry * Rx * Rz, m12 = -sin x, m02 / m22 = tan y and m10 / m11 = tan z.
		return new Vector3d(Math.asin(-m.m12), Math.atan2(m.m02, m.m22), Math.atan2(m.m10, m.m11));
	}

	public void playFiringSound(String gunname) {
		Vector3f position = new Vector3f();
		guns.get(gunname).get(position);
		// The sound is a child of placement, so the gun's local position is already in the right
		// frame.
		fireSound.setPosition(new Point3f(position));
		fireSound.setEnable(true);
	}
}
