/*
 * Swing panel framed by an etched, titled border; the second constructor also adds one component
 * under the panel's default layout.
 */
package engine.option;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class BorderPanel extends JPanel {

	public BorderPanel(String name) {
		Border etched = BorderFactory.createEtchedBorder();
		setBorder(BorderFactory.createTitledBorder(etched, name));
	}

	public BorderPanel(String name, Component item) {
		Border etched = BorderFactory.createEtchedBorder();
		setBorder(BorderFactory.createTitledBorder(etched, name));
		add(item);
	}

}
