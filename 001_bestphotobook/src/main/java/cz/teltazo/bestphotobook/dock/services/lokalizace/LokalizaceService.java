/*
 * Declares raw Collection lookups for klice, napoveda and jazyky, plus cacheClear and cacheLoad
 * operations.
 */
package cz.teltazo.bestphotobook.dock.services.lokalizace;

import java.util.Collection;

public interface LokalizaceService {

	Collection getKlice();

	Collection getKlice(Object kategorie, boolean systemove);

	Collection getNapoveda();

	Collection getJazyky();

	void cacheClear();

	void cacheLoad();

}
