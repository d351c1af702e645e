package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.ProjektXml;
import cz.teltazo.bestphotobook.client.ui.components.CreatorAction;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.EyeHeader;
import cz.teltazo.bestphotobook.client.ui.components.TableActionAdapter;
import cz.teltazo.bestphotobook.client.ui.login.CreatorLogin;
import cz.teltazo.bestphotobook.utils.JXUtils;
import cz.teltazo.utils.WorkerListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXTable;
import org.slf4j.LoggerFactory;

/**
 * Start screen. On the left a new project of a chosen product (WelcomeNew), on the right the
 * projects saved in the workspace's Projects folder, which can be opened, copied, deleted or sent
 * on to the upload. The header holds the logo and the settings (WelcomeMenu). The first start
 * screen also puts the help menu with the calibration into the frame.
 */
public class Welcome extends CreatorContainer {

    private ProjektManager projektManager = new ProjektManager();
    private List<ProjektXml> projekty;
    private ProjektXml selected;
    private JXTable table;

    private CreatorAction akceOtevrit = new CreatorAction("welcome.open", "welcome.open.hint", "gtk-open") {
        public void actionPerformed(ActionEvent e) {
            otevrit();
        }
    };
    private CreatorAction akceKopirovat = new CreatorAction("welcome.copy", "welcome.copy.hint", "gtk-multiple") {
        public void actionPerformed(ActionEvent e) {
            kopirovat();
        }
    };
    private CreatorAction akceSmazat = new CreatorAction("welcome.delete", "welcome.delete.hint", "trash") {
        public void actionPerformed(ActionEvent e) {
            smazat();
        }
    };
    private CreatorAction akceObjednat = new CreatorAction("phase.upload", "phase.upload.hint", "gtk-print") {
        public void actionPerformed(ActionEvent e) {
            objednat();
        }
    };

    public Welcome() {
        setBestPhotobookMenu(new WelcomeMenu());
        // The help menu stays in the frame once the first start screen has put it there.
        if (CreatorFrame.instance().getHelpMenu() == null) CreatorFrame.instance().setHelpMenu(new HelpMenu());
        projekty = nactiProjekty(CreatorMain.getWorkspace());
        initComponents();
        setSelected(null);
    }

    /**
     * The saved projects of a folder: every "*.xml" file, sorted by file name, read by ProjektXml.
     * A file that cannot be read, for example one whose product, format or binding is not in the
     * loaded content, is left out and logged.
     */
    public static List<ProjektXml> nactiProjekty(File dir) {
        ArrayList<ProjektXml> list = new ArrayList<ProjektXml>();
        File[] files = dir.listFiles(new FileFilter() {
            public boolean accept(File file) {
                return file.isFile() && file.getName().toLowerCase().endsWith(".xml");
            }
        });
        if (files == null) {
            return list;
        }
        Arrays.sort(files);
        for (File file : files) {
            try {
                list.add(new ProjektXml(file));
            } catch (Exception ex) {
                LoggerFactory.getLogger(Welcome.class).warn("Project skipped " + file.getName() + ": " + ex);
            }
        }
        return list;
    }

    public List<ProjektXml> getProjekty() {
        return projekty;
    }

    /**
     * Reads the folder again, e.g. after a copy or delete. The table follows through the
     * "projekty" binding.
     */
    public void refresh() {
        projekty = nactiProjekty(CreatorMain.getWorkspace());
        firePropertyChange("projekty", null, projekty);
    }

    public ProjektXml getSelected() {
        return selected;
    }

    /**
     * Kept in step with the table selection by the binding. The project actions are enabled only
     * with a selected project.
     */
    public void setSelected(ProjektXml selected) {
        this.selected = selected;
        akceOtevrit.setEnabled(selected != null);
        akceKopirovat.setEnabled(selected != null);
        akceSmazat.setEnabled(selected != null);
        akceObjednat.setEnabled(selected != null);
    }

    private void otevrit() {
        if (selected != null) {
            projektManager.open(selected);
        }
    }

    /**
     * Asks for the name of the copy, the project's name offered. The list is read again when the
     * copy task ends.
     */
    private void kopirovat() {
        String nazev = DialogFactory.input(Lokalizace.get("welcome.copy.name"), selected.getNazev());
        if (nazev == null || nazev.trim().isEmpty()) {
            return;
        }
        projektManager.copy(selected, nazev.trim(), new WorkerListener() {
            public void operation(int operation) {
            }

            public void done() {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        refresh();
                    }
                });
            }
        });
    }

    /**
     * ProjektManager deletes without asking, so the question is asked here.
     */
    private void smazat() {
        if (DialogFactory.confirmYesNo(Lokalizace.get("welcome.delete.ask"), false)) {
            projektManager.delete(selected);
            refresh();
        }
    }

    /**
     * The upload screen needs a logged-in user, the same rule as entering the order phase.
     */
    private void objednat() {
        if (!CreatorLogin.instance().isUzivatel()) {
            DialogFactory.error(Lokalizace.get("editor.needlogin"));
            return;
        }
        projektManager.upload(selected);
    }

    /**
     * Header and content of one column of the screen.
     */
    private void addSloupec(int gridx, String textKlic, String imageResource, JComponent obsah) {
        EyeHeader eyeHeader = new EyeHeader();
        eyeHeader.setImageResource(imageResource);
        eyeHeader.setText(Lokalizace.get(textKlic));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = gridx;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        add(eyeHeader, gridBagConstraints);

        // Both columns start from the same size, so they share the width equally.
        obsah.setPreferredSize(new Dimension(300, 300));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = gridx;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 40, 20, 25);
        add(obsah, gridBagConstraints);
    }

    private void initComponents() {
        BindingGroup bindingGroup = new BindingGroup();
        table = new JXTable();

        // Column 0 shows the thumbnail of page 1, column 1 the name with product, binding and
        // format.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${projekty}"), table);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${nahledIcon}"));
        columnBinding.setColumnName("Nahled Icon");
        columnBinding.setColumnClass(ImageIcon.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${popis}"));
        columnBinding.setColumnName("Popis");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${selected}"), table, BeanProperty.create("selectedElement")));
        bindingGroup.bind();

        // The thumbnails are 100x100, as saved with the project.
        table.setRowHeight(100);
        JXUtils.setColumnTitles(table, Lokalizace.get("common.view"), Lokalizace.get("project"));
        JXUtils.setEditable(table, false);
        JXUtils.setColumnWidth(table, 0, 100);
        // Double click or Enter on a row opens the project.
        new TableActionAdapter() {
            public void actionPerformed(ActionEvent e) {
                otevrit();
            }
        }.install(table);

        // One row in which the four buttons share the width, so none drops out of a narrow column.
        JPanel buttons = new JPanel(new GridLayout(1, 0, 5, 0));
        buttons.setOpaque(false);
        buttons.add(akceSmazat.createBigButton());
        buttons.add(akceKopirovat.createBigButton());
        buttons.add(akceObjednat.createBigButton());
        buttons.add(akceOtevrit.createBigButton());

        DarkPanel projektyPanel = new DarkPanel(new BorderLayout(0, 5));
        projektyPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 5));
        projektyPanel.add(new JScrollPane(table), BorderLayout.CENTER);
        projektyPanel.add(buttons, BorderLayout.SOUTH);

        setLayout(new GridBagLayout());
        addSloupec(0, "welcome.new", "gtk-about", new WelcomeNew());
        addSloupec(1, "welcome.projects", "gtk-open", projektyPanel);
    }
}
