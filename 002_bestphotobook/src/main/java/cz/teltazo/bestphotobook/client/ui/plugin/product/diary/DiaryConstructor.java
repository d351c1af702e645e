package cz.teltazo.bestphotobook.client.ui.plugin.product.diary;

import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektConstructor;
import cz.teltazo.bestphotobook.client.ui.plugin.ProjektExistujeException;
import cz.teltazo.bestphotobook.client.ui.plugin.product.DateProjektConstructorComponent;

/**
 * New diary: year and language of the diary, then the pages of the binding's structure.
 */
public class DiaryConstructor extends PluginProjektConstructor {

    private DateProjektConstructorComponent dateProjektConstructorComponent;

    public DiaryConstructor() {
        dateProjektConstructorComponent = new DateProjektConstructorComponent();

        add(dateProjektConstructorComponent);
    }

    @Override
    public void construct() throws ProjektExistujeException {
        DiaryProjekt projekt = (DiaryProjekt) getProjekt();

        // The year must be set before super.construct(): the DaysInMonth and WeeksInMonth blocks
        // are counted from it.
        projekt.setRok(dateProjektConstructorComponent.getRok());
        projekt.setLocale(dateProjektConstructorComponent.getLocale());

        super.construct();
    }
}
