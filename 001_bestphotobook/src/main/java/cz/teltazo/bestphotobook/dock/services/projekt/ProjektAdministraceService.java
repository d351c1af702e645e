/*
 * Declares project administration: listing all projects, by user id or by filter, removing one,
 * and requesting its PDF.
 */
package cz.teltazo.bestphotobook.dock.services.projekt;

import cz.teltazo.bestphotobook.dock.model.projekt.ProjektFiltr;

import java.util.List;

public interface ProjektAdministraceService
{
	public List list();
	public List listByUzivatel(long usrId);
	public List filter(ProjektFiltr filtr);
	public void remove(long id);
	public void requestPdf(long id);
}
