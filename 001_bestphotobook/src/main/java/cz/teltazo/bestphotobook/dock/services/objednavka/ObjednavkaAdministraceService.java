/*
 * Declares administration of ObjednavkaDetailVO records by long id: clearing chyba, updating a
 * record or its ObjednavkaStav, removal with a trvale flag, and single lookup. It also declares
 * raw List listings as info, detail or prehled, by stav, and by uzivatel id.
 */
package cz.teltazo.bestphotobook.dock.services.objednavka;

import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaDetailVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaStav;

import java.util.List;

public interface ObjednavkaAdministraceService {

	void clearChyba(long id);

	ObjednavkaDetailVO updateObjednavka(ObjednavkaDetailVO objednavka);

	void updateStavObjednavka(long id, ObjednavkaStav novyStav);

	/**
	 * The trvale flag selects between the removal variants; this contract does not say how they
	 * differ.
	 */
	void removeObjednavka(long id, boolean trvale);

	ObjednavkaDetailVO getObjednavka(long id);

	List getObjednavkyInfo();

	List getObjednavkyDetail();

	List getObjednavkyPrehled();

	List getObjednavkyDleStavu(ObjednavkaStav stav);

	List getObjednavkyDleUzivatele(long id);

}
