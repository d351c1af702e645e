/*
 * Declares two checks of whether a dic value is valid; the second also takes kodZeme.
 */
package cz.teltazo.bestphotobook.dock.services.fakturace;

public interface KontrolaVATService {

	boolean isVATValid(String dic);

	boolean isVATValid(String kodZeme, String dic);

}
