/*
 * Holds the graphics options chosen in the option frame: graphic and cull mode as strings, spot,
 * light reflection and global light flags, and a LOD distance.
 */
package engine.option;

public class FramedataVO {

	//Strings zur bestimmung der Modi
	public FramedataVO(String graphic, String cullmode, boolean spot,
			boolean lightref, boolean globalLight, int distanceLOD) {
		this.graphicOption = graphic;
		this.cullMode = cullmode;
		this.spot = spot;
		this.lightref = lightref;
		this.globalLight = globalLight;
		this.distanceLOD = distanceLOD;
	}

	/**
	 * The mode strings are stored as given; nothing here checks them against a fixed set.
	 */
	private String graphicOption;

	private String cullMode;

	private boolean spot;

	private boolean lightref;

	private boolean globalLight;

	private int distanceLOD;

	public String getCullmode() {
		return cullMode;
	}

	/**
	 * The getter and setter spellings (DistandsLOD, Globallight, Graphicoption) differ from the
	 * field names; callers go through these names.
	 */
	public int getDistandsLOD() {
		return distanceLOD;
	}

	public boolean isGloballight() {
		return globalLight;
	}

	public String getGraphicoption() {
		return graphicOption;
	}

	public boolean isLightref() {
		return lightref;
	}

	public boolean isSpot() {
		return spot;
	}

	public void setCullmode(String cullMode) {
		this.cullMode = cullMode;
	}

	public void setDistandsLOD(int distanceLOD) {
		this.distanceLOD = distanceLOD;
	}

	public void setGloballight(boolean globallight) {
		this.globalLight = globallight;
	}

	public void setGraphicoption(String graphicoption) {
		this.graphicOption = graphicoption;
	}

	public void setLightref(boolean lightref) {
		this.lightref = lightref;
	}

	public void setSpot(boolean spot) {
		this.spot = spot;
	}

}
