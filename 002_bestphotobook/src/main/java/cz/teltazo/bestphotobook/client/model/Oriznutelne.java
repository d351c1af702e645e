/*
 * Contract for an object with float X and Y positions and an integer zoom.
 */
package cz.teltazo.bestphotobook.client.model;

public interface Oriznutelne {
	
	public Float getPosX();
	
	public void setPosX(Float posX);
	
	public Float getPosY();
	
	public void setPosY(Float posY);
	
	public Integer getZoom();
	
	public void setZoom(Integer zoom);
}
