/*
 * Declares PDF generation for every pending project or one id, and setting PDF state.
 */
package cz.teltazo.bestphotobook.dock.services.projekt;

import cz.teltazo.bestphotobook.dock.model.objednavka.PDFStav;

public interface ProjektPdfService
{
	public void vygenerujPDF();
	public void vygenerujJednoPDF(long id);
	public void setStav(PDFStav stav, long id);
}
