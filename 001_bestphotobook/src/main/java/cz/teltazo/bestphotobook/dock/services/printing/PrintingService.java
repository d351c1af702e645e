/*
 * Declares createPdf, which takes an untyped sablona and pdf, a String prefix and a raw Map of
 * params.
 */
package cz.teltazo.bestphotobook.dock.services.printing;

import java.util.Map;

public interface PrintingService {

	void createPdf(Object sablona, String prefix, Map params, Object pdf);

}
