/*
 * Diary validator: both PluginProjektValidator hooks, doCheck and doValidate, are overridden with
 * empty bodies.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product.diary;

import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektValidator;

public class DiaryValidator extends PluginProjektValidator {

    @Override
    public void doCheck() {
    }

    @Override
    public void doValidate() {
    }
}
