/*
 * Callback that receives the option frame's current settings when they change.
 */
package engine.option;

public interface OptionFrameChangedEvent {
	public void optionFrameStateChanged(OptionFrameData data);
}
