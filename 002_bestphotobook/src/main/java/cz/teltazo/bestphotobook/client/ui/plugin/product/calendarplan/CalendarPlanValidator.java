package cz.teltazo.bestphotobook.client.ui.plugin.product.calendarplan;

import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektValidator;

/**
 * Calendar plan validator whose check and validate steps are both empty, adding no rules.
 */
public class CalendarPlanValidator extends PluginProjektValidator {

    @Override
    public void doCheck() {
    }

    @Override
    public void doValidate() {
    }
}
