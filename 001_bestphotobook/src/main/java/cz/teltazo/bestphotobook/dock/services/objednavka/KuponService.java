/*
 * Declares fetching a KuponVO by its kod string, and overit, which takes a raw Collection of
 * kupony and returns a List.
 */
package cz.teltazo.bestphotobook.dock.services.objednavka;

import cz.teltazo.bestphotobook.dock.model.objednavka.KuponVO;

import java.util.Collection;
import java.util.List;

public interface KuponService {

	KuponVO get(String kod);

	List overit(Collection kupony);

}
