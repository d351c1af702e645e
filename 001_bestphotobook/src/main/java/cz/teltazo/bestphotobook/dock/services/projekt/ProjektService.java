/*
 * Declares project queries: filtering, the caller's own list, and summary or detail views of one
 * project by id.
 */
package cz.teltazo.bestphotobook.dock.services.projekt;

import cz.teltazo.bestphotobook.dock.model.projekt.ProjektDetailVO;
import cz.teltazo.bestphotobook.dock.model.projekt.ProjektFiltr;
import cz.teltazo.bestphotobook.dock.model.projekt.ProjektInfoVO;

import java.util.List;

public interface ProjektService
{
	public List filter(ProjektFiltr filtr);
	/**
	 * Unlike the administration listing, no user id is passed.
	 */
	public List listMine();
	public ProjektInfoVO getInfo(long id);
	public ProjektDetailVO getDetail(long id);
}
