/*
 * Declares listing and saving KuponSerieVO series, and a removeUnused operation that takes no
 * arguments and returns nothing.
 */
package cz.teltazo.bestphotobook.dock.services.kupon;

import cz.teltazo.bestphotobook.dock.model.KuponSerieVO;

import java.util.List;

public interface KuponAdministraceService {

	List listSerie();

	KuponSerieVO saveSerie(KuponSerieVO serie);

	void removeUnused();

}
