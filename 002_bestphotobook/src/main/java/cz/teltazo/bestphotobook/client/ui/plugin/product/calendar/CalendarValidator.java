package cz.teltazo.bestphotobook.client.ui.plugin.product.calendar;

import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektValidator;

/**
 * Calendar validator whose check and validate steps are both empty, adding no rules.
 */
public class CalendarValidator extends PluginProjektValidator {

    @Override
    public void doCheck() {
    }

    @Override
    public void doValidate() {
    }
}
