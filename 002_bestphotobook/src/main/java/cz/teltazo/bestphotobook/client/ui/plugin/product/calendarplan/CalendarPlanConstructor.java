/*
 * Prepares a new calendar plan project before the base construction runs. It sets four columns and
 * default colours. It then picks the fill and highlight colours from the renderer class name of
 * the structure's first block. Finally it copies the year and locale from the embedded date picker
 * and calls super.construct().
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product.calendarplan;

import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektConstructor;
import cz.teltazo.bestphotobook.client.ui.plugin.ProjektExistujeException;
import cz.teltazo.bestphotobook.client.ui.plugin.product.DateProjektConstructorComponent;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.BlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.SimpleBlockVO;

import java.awt.Color;

public class CalendarPlanConstructor extends PluginProjektConstructor {

    private DateProjektConstructorComponent dateProjektConstructorComponent;

    public CalendarPlanConstructor() {
        dateProjektConstructorComponent = new DateProjektConstructorComponent();

        add(dateProjektConstructorComponent);
    }

    @Override
    public void construct() throws ProjektExistujeException {
        CalendarPlanProjekt projekt = (CalendarPlanProjekt) getProjekt();

        // All of these values are set before super.construct(), unlike CalendarConstructor, which
        // sets its colours afterwards.
        projekt.setSloupcu(4);
        projekt.setBarvaPozadi(new Color(255, 255, 255)); // Barva pozadi
        projekt.setBarvaObalka(new Color(0, 0, 0));
        projekt.setBarvaNormalniText(new Color(255, 255, 255)); // Barva textu na pozadi
        // Any failure here, such as an empty block list, a null, or a block that is not a
        // SimpleBlockVO, is swallowed. The colours set above then stay, and the fill and highlight
        // colours stay as they were.
        try {
            // Barvy podle vykreslovace prvniho bloku struktury
            BlockVO block = (BlockVO) projekt.getVazba().getVo().getStruktura().getBlocks().iterator().next();
            SimpleBlockVO simple = (SimpleBlockVO) block;

            // A renderer name that matches neither branch also leaves the fill and highlight
            // colours unchanged.
            if ("CalendarPlanMonth".equals(simple.getVykreslovacClassName())) {
                projekt.setBarvaNormalniFill(new Color(102, 204, 255));
                projekt.setBarvaZvyrazneniFill(new Color(0, 128, 255));
                projekt.setBarvaZvyrazneniText(new Color(0, 128, 255));

            }

            if ("CalendarFamilyMonth".equals(simple.getVykreslovacClassName())) {
                projekt.setBarvaNormalniFill(new Color(204, 204, 204));
                projekt.setBarvaZvyrazneniFill(new Color(204, 255, 102));
                projekt.setBarvaZvyrazneniText(new Color(25, 25, 25));
            }

        } catch (Exception calendarex) {
        }
        projekt.setRok(dateProjektConstructorComponent.getRok());
        projekt.setLocale(dateProjektConstructorComponent.getLocale());

        super.construct();
    }
}
