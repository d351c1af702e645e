/*
 * Lets the user pick one of their orders whose project can be replaced by the current global
 * project, then performs the replacement. The service lists order/project pairs for
 * ProjektManager's global remote id, setList hands them to a JTableBinding, and a second binding
 * copies the table's selected row into selected. The next action reads selected, calls
 * replaceProjekt with the order id, the old project id and the remote id, then shows FixerHotovo;
 * back opens ProjektUploadHotovo.
 */
package cz.teltazo.bestphotobook.client.ui.order;

import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.CreatorServices;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.commands.ContainerAction;
import cz.teltazo.bestphotobook.client.ui.components.CreatorAction;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.HeaderPanel;
import cz.teltazo.bestphotobook.client.ui.components.Skin;
import cz.teltazo.bestphotobook.dock.model.ObjednavkaProjektPairVO;
import cz.teltazo.bestphotobook.utils.JXUtils;

import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXTable;

public class FixerVyber extends CreatorContainer {

    private JXTable table;
    /**
     * Rows shown in the table; changed only through setList, so the binding on ${list} is
     * notified.
     */
    private List<ObjednavkaProjektPairVO> list;
    /**
     * Row chosen in the table, null until the user selects one; written by the selectedElement
     * binding.
     */
    private ObjednavkaProjektPairVO selected;

    public FixerVyber() {

        CreatorAction commandZpet = new ContainerAction(ProjektUploadHotovo.class, "back", "gtk-go-left");
        CreatorAction commandDalsi = new CreatorAction("next", "gtk-go-right") {

            public void actionPerformed(ActionEvent e) {
                // nothing to replace until a row is selected
                if (selected == null) {
                    return;
                }
                // Passes the chosen order id, its project id and the global project's remote id,
                // in that order, to replaceProjekt; the remote id is read again at click time.
                long oid = selected.getObjednavka().getId();
                long pid = selected.getProjekt().getId();
                long rid = ProjektManager.getGlobal().getRemoteId();
                CreatorServices.getObjednavkaService().replaceProjekt(oid, pid, rid);
                // Reached only if replaceProjekt returns normally; an exception leaves this screen
                // in place.
                CreatorFrame.instance().setContainer(new FixerHotovo());
            }
        };

        // Loaded once in the constructor and set before the table binding is created, so the rows
        // are already present when the binding is bound.
        List mine = CreatorServices.getObjednavkaService().listMineFixable(ProjektManager.getGlobal().getRemoteId());
        setList(mine);

        table = new JXTable();

        BindingGroup bg = new BindingGroup();
        ELProperty elp = ELProperty.create("${list}");
        // READ_WRITE table binding on this container's list property; each column below reads one
        // EL path from a pair.
        JTableBinding tb = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, elp, table);

        JTableBinding.ColumnBinding cb;
        cb = tb.addColumnBinding(ELProperty.create("${objednavka.id}"));
        cb.setColumnName("Objednávka číslo");
        cb.setColumnClass(String.class);

        cb = tb.addColumnBinding(ELProperty.create("${objednavka.datumVytvoreni}"));
        cb.setColumnName("Objednávka datum");
        cb.setColumnClass(Date.class);

        cb = tb.addColumnBinding(ELProperty.create("${projekt.id}"));
        cb.setColumnName("Projekt číslo");
        cb.setColumnClass(String.class);

        cb = tb.addColumnBinding(ELProperty.create("${projekt.nazev}"));
        cb.setColumnName("Proejkt název");
        cb.setColumnClass(String.class);

        bg.addBinding(tb);
        tb.bind();

        // Mirrors the table's selectedElement into selected; since setSelected fires no change
        // event, only table-to-field updates take effect.
        AutoBinding ab = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                this, ELProperty.create("${selected}"), table, BeanProperty.create("selectedElement"));
        bg.addBinding(ab);
        bg.bind();

        JXUtils.setColumnWidth(table, 0, 40, false);
        JXUtils.setColumnWidth(table, 1, 40, true);
        JXUtils.setColumnWidth(table, 2, 40, false);

        JScrollPane scroll = new JScrollPane(table);

        HeaderPanel headerPanel = new HeaderPanel("fixer", "theme", 62);
        // Two filled 240px columns with filling rows, so the scroll pane row stretches across
        // 480px.
        CreatorFormFactory formFactory = new CreatorFormFactory(headerPanel,
                "fill:240px,fill:240px", "fill:p");

        formFactory.addRowGap(new JComponent[]{
                    new FieldLabel(Lokalizace.get("fixer.prepare.info1"), Skin.scheme().getContrastColor())});

        formFactory.addRowGap(new JComponent[]{scroll});

        // Back and next share one button row.
        formFactory.addButton2(commandZpet.createBigButton(), commandDalsi.createBigButton());

        add(headerPanel.getContainer());

    }

    public List<ObjednavkaProjektPairVO> getList() {
        return list;
    }

    /**
     * Fires with an old value of null, so the table binding reloads even when the same list is set
     * again.
     */
    public void setList(List<ObjednavkaProjektPairVO> list) {
        this.list = list;
        firePropertyChange("list", null, list);
    }

    public ObjednavkaProjektPairVO getSelected() {
        return selected;
    }

    public void setSelected(ObjednavkaProjektPairVO selected) {
        this.selected = selected;
    }
}
