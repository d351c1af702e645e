/*
 * Single-method contract exposing a Double value through getKvalita.
 */
package cz.teltazo.bestphotobook.client.model;

public interface KvalitaSupport {
	
	public Double getKvalita();
	
}
