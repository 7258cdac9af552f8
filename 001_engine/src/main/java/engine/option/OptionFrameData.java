/*
 * Read-only view of the option frame's controls: polygon and cull modes, LOD slider, lighting and
 * texture toggles, and object name.
 */
package engine.option;

public interface OptionFrameData {
	public int getPolygonMode();
	public int getLODSliderValue();
	public boolean getSpotEnabled();
	public boolean getReflectionEnabled();
	public boolean getGlobalLightsEnabled();
	public boolean getTextureEnabled(); 
	public int getPolygonCullMode();
	public String getObjectName();
}
