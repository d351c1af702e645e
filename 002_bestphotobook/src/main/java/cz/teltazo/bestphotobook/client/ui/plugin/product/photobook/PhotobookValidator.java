/*
 * Photobook validation: doCheck is empty, while doValidate runs the inherited validateDiv4 and
 * then validateHrbet.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product.photobook;

import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektValidator;

public class PhotobookValidator extends PluginProjektValidator {

    @Override
    public void doCheck() {
    }

    @Override
    public void doValidate() {
        validateDiv4();
        validateHrbet();
    }

}
