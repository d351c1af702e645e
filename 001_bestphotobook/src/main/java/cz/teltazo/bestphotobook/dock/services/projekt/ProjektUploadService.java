/*
 * Declares the upload side of a project: checking, creating and updating project records, then
 * sending render images.
 */
package cz.teltazo.bestphotobook.dock.services.projekt;

import cz.teltazo.bestphotobook.dock.model.projekt.FotkaUploadVO;
import cz.teltazo.bestphotobook.dock.model.projekt.ProjektDetailVO;
import cz.teltazo.bestphotobook.dock.model.projekt.ProjektInfoVO;
import cz.teltazo.bestphotobook.dock.model.projekt.PrvekRenderVO;
import cz.teltazo.bestphotobook.dock.model.projekt.StranaPozadiFotkaRender;
import cz.teltazo.bestphotobook.dock.services.autentikace.UzivatelNeniPotvrzenException;

public interface ProjektUploadService
{
	public ProjektInfoVO checkProjekt(long id);
	/**
	 * Callers must handle the checked exception.
	 */
	public ProjektInfoVO createProjekt(ProjektDetailVO projekt) throws UzivatelNeniPotvrzenException;
	public ProjektInfoVO updateProjekt(ProjektDetailVO projekt) throws UzivatelNeniPotvrzenException;
	/**
	 * Each upload is passed as one value object.
	 */
	public void uploadRender(FotkaUploadVO upload);
	/**
	 * Both render getters take a page id and return arrays.
	 */
	public PrvekRenderVO[] getPrvekFotkaRenders(long stranaId);
	public StranaPozadiFotkaRender[] getPozadiFotkaRenders(long stranaId);
}
