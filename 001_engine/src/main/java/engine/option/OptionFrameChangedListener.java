/*
 * Forwards any Swing action to a registered target, together with the option data given at
 * construction.
 */
package engine.option;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OptionFrameChangedListener implements ActionListener {

	private OptionFrameData data = null;
	private OptionFrameChangedEvent target;

	public OptionFrameChangedListener(OptionFrameData data) {
		this.data = data;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
			// setEventTarget must be called before the first action, otherwise target is null
			// here.
			target.optionFrameStateChanged(data);
	}

	public void setEventTarget(OptionFrameChangedEvent target) {
		this.target = target;
	}
}
