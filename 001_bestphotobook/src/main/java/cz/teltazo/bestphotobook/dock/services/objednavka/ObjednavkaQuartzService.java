/*
 * Declares one parameterless zkontrolujObjednavky operation with no return value.
 */
package cz.teltazo.bestphotobook.dock.services.objednavka;

public interface ObjednavkaQuartzService {

	void zkontrolujObjednavky();

}
