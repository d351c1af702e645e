/*
 * Declares one operation, complete, taking a long id.
 */
package cz.teltazo.bestphotobook.dock.services.objednavka;

public interface ProjektFlowService {

	void complete(long id);

}
