/*
 * A Swing window whose controls all report to one shared listener, which forwards each change to
 * the event target. The getters read the current state of the controls, and
 * Metaversum.optionFrameStateChanged calls them to apply the state. setPickResult fills the name
 * field from a pick, which chooses the robot that later changes affect. The constructor builds and
 * shows the frame.
 */
package engine.option;

import engine.PickListener;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.media.j3d.Node;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.SceneGraphPath;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JTextField;

/**
 * Options of the robot named in the object-name field and the global lights; every change goes to
 * the event target.
 */
public class OptionFrame extends JFrame implements OptionFrameData, PickListener {

	private final OptionFrameChangedListener listener = new OptionFrameChangedListener(this);
	// Index = PolygonAttributes.POLYGON_POINT, POLYGON_LINE, POLYGON_FILL
	final JComboBox<String> polygonMode = new JComboBox<String>(new String[] { "point", "line", "fill" });
	// Index = PolygonAttributes.CULL_NONE, CULL_BACK, CULL_FRONT
	final JComboBox<String> cullMode = new JComboBox<String>(new String[] { "none", "back", "front" });
	/**
	 * Ranges from 0 to 50 and starts at 10, the same switch distance Robot starts with.
	 */
	final JSlider lodSlider = new JSlider(0, 50, 10);
	final JCheckBox spot = new JCheckBox("spot");
	final JCheckBox reflection = new JCheckBox("reflection", true);
	final JCheckBox globalLights = new JCheckBox("global lights", true);
	final JCheckBox texture = new JCheckBox("texture", true);
	final JTextField objectName = new JTextField(12);

	public OptionFrame() {
		setTitle("Options");
		// Each index is the matching PolygonAttributes constant, so the getters hand it straight
		// to Robot.setOptions.
		polygonMode.setSelectedIndex(PolygonAttributes.POLYGON_FILL);
		cullMode.setSelectedIndex(PolygonAttributes.CULL_BACK);
		lodSlider.setMajorTickSpacing(10);
		lodSlider.setPaintLabels(true);

		BorderPanel checks = new BorderPanel("options");
		for (JCheckBox box : new JCheckBox[] { spot, reflection, globalLights, texture }) {
			checks.add(box);
			// Listeners are added after the initial selections, so setting the starting values
			// sends no change events.
			box.addActionListener(listener);
		}
		polygonMode.addActionListener(listener);
		cullMode.addActionListener(listener);
		// The field reports only when Enter is pressed; setText from a pick sends no event, so a
		// picked robot changes only on its next option change.
		objectName.addActionListener(listener);
		// JSlider has no action listener, so every value change, also while dragging, is wrapped
		// as an ActionEvent with command "lod".
		lodSlider.addChangeListener(e -> listener.actionPerformed(
				new ActionEvent(lodSlider, ActionEvent.ACTION_PERFORMED, "lod")));

		getContentPane().setLayout(new GridLayout(0, 1));
		getContentPane().add(new BorderPanel("polygon mode", polygonMode));
		getContentPane().add(new BorderPanel("cull mode", cullMode));
		getContentPane().add(new BorderPanel("LOD distance", lodSlider));
		getContentPane().add(checks);
		getContentPane().add(new BorderPanel("object name", objectName));
		pack();
		setLocation(650, 0);
		setVisible(true);
	}

	public void setEventTarget(OptionFrameChangedEvent target) {
		listener.setEventTarget(target);
	}

	/**
	 * The first named node of the path goes into the object-name field.
	 */
	public void setPickResult(SceneGraphPath pickResult) {
		// RobotManager names each robot by its type, so a pick inside a robot finds its type; if
		// no node in the path has a name, the field stays as it was.
		for (int i = 0; i < pickResult.nodeCount(); i++) {
			Node node = pickResult.getNode(i);
			if (node.getName() != null) {
				objectName.setText(node.getName());
				return;
			}
		}
	}

	public int getPolygonMode() {
		return polygonMode.getSelectedIndex();
	}

	public int getLODSliderValue() {
		return lodSlider.getValue();
	}

	public boolean getSpotEnabled() {
		return spot.isSelected();
	}

	public boolean getReflectionEnabled() {
		return reflection.isSelected();
	}

	public boolean getGlobalLightsEnabled() {
		return globalLights.isSelected();
	}

	public boolean getTextureEnabled() {
		return texture.isSelected();
	}

	public int getPolygonCullMode() {
		return cullMode.getSelectedIndex();
	}

	public String getObjectName() {
		// Used as the robot's key; text matching no robot makes getRobot return null.
		return objectName.getText();
	}
}
