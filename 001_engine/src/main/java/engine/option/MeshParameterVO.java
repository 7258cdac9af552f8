/*
 * Serializable bundle of mesh settings: mesh mode, size, polygon counts in x and y, hill and
 * valley counts, a maximum hill value and optional texture settings.
 */
package engine.option;

import java.io.Serializable;
import java.net.URL;

public class MeshParameterVO implements Serializable {
	
	private String meshMode = null;
	
	/**
	 * texGen, texAttr and texPath are not set by the constructor and stay null until their setters
	 * are called, so readers must handle null.
	 */
	private String texGen = null;
	private String texAttr = null;
	
	private int polX,polY;
	private int hills,valleys,maxHill;
	private int width,height;
	private URL texPath = null;
	
	/**
	 * The arguments run width and height before polx and poly, unlike the field order, so new
	 * MeshParameterVO(m, 100, 50, 10, 5, 3, 2, 8) gives width 100, height 50, polX 10, polY 5,
	 * hills 3, valleys 2 and maxHill 8.
	 */
	public MeshParameterVO(String meshmode,int width,int height,int polx,int poly,int hills, int valleys, int maxhill){
		this.meshMode = meshmode;
		this.polX = polx;
		this.polY = poly;
		this.hills = hills;
		this.valleys = valleys;
		this.maxHill = maxhill;
		this.width = width;
		this.height = height;
	}
	
	public int getHeight() {
		return height;
	}
	public int getHills() {
		return hills;
	}
	public int getMaxhill() {
		return maxHill;
	}
	public String getMeshmode() {
		return meshMode;
	}
	public int getPolx() {
		return polX;
	}
	public int getPoly() {
		return polY;
	}
	public String getTexattr() {
		return texAttr;
	}
	public String getTexgen() {
		return texGen;
	}
	public int getValleys() {
		return valleys;
	}
	public int getWidth() {
		return width;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setHills(int hills) {
		this.hills = hills;
	}
	public void setMaxhill(int maxhill) {
		this.maxHill = maxhill;
	}
	public void setMeshmode(String meshmode) {
		this.meshMode = meshmode;
	}
	public void setPolx(int polx) {
		this.polX = polx;
	}
	public void setPoly(int poly) {
		this.polY = poly;
	}
	public void setTexattr(String texattr) {
		this.texAttr = texattr;
	}
	public void setTexgen(String texgen) {
		this.texGen = texgen;
	}
	public void setValleys(int valleys) {
		this.valleys = valleys;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public URL getTexpath() {
		return texPath;
	}
	public void setTexpath(URL texpath) {
		this.texPath = texpath;
	}
}
