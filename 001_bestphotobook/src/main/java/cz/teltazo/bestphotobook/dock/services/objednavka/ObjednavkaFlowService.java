/*
 * Declares seven operations on an objednavka, each taking its long id; only error also takes a
 * chyba string.
 */
package cz.teltazo.bestphotobook.dock.services.objednavka;

public interface ObjednavkaFlowService {

	void process(long id);

	void complete(long id);

	void render(long id);

	void expedite(long id);

	void paid(long id);

	void sync(long id);

	void error(long id, String chyba);

}
