/*
 * Stand-in for the VRML97 loader of Java 3D, which no registry serves. It reads only the VRML 2.0
 * subset of the shipped .wrl files: DEF, Transform (translation, rotation, scale, children), Shape,
 * Appearance, Material (diffuseColor), IndexedFaceSet with Coordinate (point, coordIndex).
 * Anything else throws ParsingErrorException.
 */
package com.sun.j3d.loaders.vrml97;

import com.sun.j3d.loaders.ParsingErrorException;
import com.sun.j3d.loaders.Scene;
import com.sun.j3d.loaders.SceneBase;
import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Geometry;
import javax.media.j3d.Material;
import javax.media.j3d.Node;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.AxisAngle4f;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/**
 * Only load(URL) exists here, and the returned scene holds just the scene group and the named
 * objects; the Java 3D VRML97 loader implements the Loader interface and can also load from a file
 * name or a Reader.
 */
public class VrmlLoader {

	private StreamTokenizer in;
	private SceneBase scene;

	public Scene load(URL url) throws FileNotFoundException {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"))) {
			String header = reader.readLine();
			if (header == null || !header.startsWith("#VRML V2.0 utf8"))
				throw new ParsingErrorException("no VRML 2.0 file: " + url);
			in = new StreamTokenizer(reader);
			in.resetSyntax();
			in.wordChars('!', 255);
			in.whitespaceChars(0, ' ');
			in.whitespaceChars(',', ',');
			in.commentChar('#');
			for (char c : "{}[]".toCharArray())
				in.ordinaryChar(c);

			scene = new SceneBase();
			BranchGroup group = new BranchGroup();
			while (in.nextToken() != StreamTokenizer.TT_EOF) {
				in.pushBack();
				group.addChild((Node) child());
			}
			scene.setSceneGroup(group);
			return scene;
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException | ClassCastException e) {
			throw new ParsingErrorException(e.toString());
		}
	}

	// [DEF name] Typ { Felder }
	private Object child() throws IOException {
		String name = null;
		String type = word();
		if (type.equals("DEF")) {
			name = word();
			type = word();
		}
		Object node = node(type);
		// eigene Kopie ohne Elternknoten, der Aufrufer haengt sie selbst ein
		if (name != null)
			scene.addNamedObject(name, node instanceof Node ? ((Node) node).cloneTree() : node);
		return node;
	}

	private Object node(String type) throws IOException {
		expect("{");
		TransformGroup group = new TransformGroup();
		Transform3D transform = new Transform3D();
		Vector3f translation = new Vector3f();
		Vector3d scale = new Vector3d(1, 1, 1);
		Shape3D shape = new Shape3D();
		Appearance appearance = new Appearance();
		Material material = new Material();
		float[] points = null;
		int[] indices = null;

		for (String field = word(); !field.equals("}"); field = word()) {
			switch (type + " " + field) {
			case "Transform translation":
				translation.set(floats(3));
				break;
			case "Transform rotation":
				transform.set(new AxisAngle4f(floats(4)));
				break;
			case "Transform scale":
				scale.set(new Vector3f(floats(3)));
				break;
			case "Transform children":
				if (!peek("["))
					group.addChild((Node) child());
				else
					while (!peek("]"))
						group.addChild((Node) child());
				break;
			case "Shape appearance":
				shape.setAppearance((Appearance) child());
				break;
			case "Shape geometry":
				shape.setGeometry((Geometry) child());
				break;
			case "Appearance material":
				appearance.setMaterial((Material) child());
				break;
			case "Material diffuseColor":
				material.setDiffuseColor(new Color3f(floats(3)));
				break;
			case "IndexedFaceSet coord":
				points = (float[]) child();
				break;
			case "Coordinate point":
				points = floats(-1);
				break;
			case "IndexedFaceSet coordIndex":
				float[] values = floats(-1);
				indices = new int[values.length];
				for (int i = 0; i < values.length; i++)
					indices[i] = (int) values[i];
				break;
			default:
				throw new ParsingErrorException("unsupported: " + type + " " + field);
			}
		}

		switch (type) {
		case "Transform":
			transform.setScale(scale);
			transform.setTranslation(translation);
			group.setTransform(transform);
			return group;
		case "Shape":
			// jede Shape hat eine Appearance
			if (shape.getAppearance() == null)
				shape.setAppearance(appearance);
			return shape;
		case "Appearance":
			return appearance;
		case "Material":
			return material;
		case "Coordinate":
			return points;
		case "IndexedFaceSet":
			return faces(points, indices);
		default:
			throw new ParsingErrorException("unsupported node: " + type);
		}
	}

	// Polygone, je mit -1 beendet, zu Dreiecken mit Normalen
	private Geometry faces(float[] points, int[] coordIndex) {
		ArrayList<Integer> counts = new ArrayList<Integer>();
		int[] indices = new int[coordIndex.length];
		int n = 0, count = 0;
		for (int index : coordIndex) {
			if (index >= 0) {
				indices[n++] = index;
				count++;
			} else if (count > 0) {
				counts.add(count);
				count = 0;
			}
		}
		if (count > 0)
			counts.add(count);

		GeometryInfo info = new GeometryInfo(GeometryInfo.POLYGON_ARRAY);
		info.setCoordinates(points);
		info.setCoordinateIndices(Arrays.copyOf(indices, n));
		info.setStripCounts(counts.stream().mapToInt(Integer::intValue).toArray());
		new NormalGenerator().generateNormals(info);
		return info.getGeometryArray();
	}

	// Zahlen bis ']' (count < 0) oder genau count Zahlen
	private float[] floats(int count) throws IOException {
		if (count < 0)
			expect("[");
		ArrayList<Float> values = new ArrayList<Float>();
		while (count < 0 ? !peek("]") : values.size() < count) {
			String value = word();
			try {
				values.add(Float.valueOf(value));
			} catch (NumberFormatException e) {
				throw new ParsingErrorException("number expected: " + value);
			}
		}
		float[] result = new float[values.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = values.get(i);
		return result;
	}

	private String word() throws IOException {
		int token = in.nextToken();
		if (token == StreamTokenizer.TT_EOF)
			throw new ParsingErrorException("unexpected end of file");
		return token == StreamTokenizer.TT_WORD ? in.sval : String.valueOf((char) token);
	}

	private void expect(String token) throws IOException {
		String found = word();
		if (!found.equals(token))
			throw new ParsingErrorException(token + " expected, found " + found);
	}

	// liest token, falls es als naechstes kommt
	private boolean peek(String token) throws IOException {
		if (word().equals(token))
			return true;
		in.pushBack();
		return false;
	}
}
