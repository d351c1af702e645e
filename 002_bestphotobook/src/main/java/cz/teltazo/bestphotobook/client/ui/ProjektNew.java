/*
 * Builds the screen for starting a new project: a name field, a tab per product format, a table of
 * the selected format's vazby, a product-specific constructor panel, and back and next buttons.
 * The constructor creates and binds the widgets, then loads the global project through setProjekt.
 * setProjekt fetches the plugin constructor, lays out darkPanel1 and picks a default format tab.
 * Switching tabs calls setFormat, which stores the format on this screen and on the project and
 * fires a "format" change so the table binding re-reads ${format.vazby}. Next runs both
 * validators, lets the constructor build the project and then moves the project manager to the
 * import phase.
 */
package cz.teltazo.bestphotobook.client.ui;

import com.jgoodies.forms.builder.ButtonBarBuilder2;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.content.WizardManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Format;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.model.Vazba;
import cz.teltazo.bestphotobook.client.ui.components.BigButton;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainerListener;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.EyeHeader;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.HintLabel;
import cz.teltazo.bestphotobook.client.ui.components.InsetTableCellRenderer;
import cz.teltazo.bestphotobook.client.ui.components.TableActionAdapter;
import cz.teltazo.bestphotobook.client.ui.help.HelpButton;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginException;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektConstructor;
import cz.teltazo.bestphotobook.client.ui.plugin.ProduktPlugins;
import cz.teltazo.bestphotobook.client.ui.plugin.ProjektExistujeException;
import cz.teltazo.bestphotobook.client.validator.Validator;
import cz.teltazo.bestphotobook.utils.JXUtils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXTable;

/**
 * Implements CreatorContainerListener only to refresh the main frame title when this screen is
 * opened or closed.
 */
public class ProjektNew extends CreatorContainer implements CreatorContainerListener {

    /**
     * The same action instance is the Next button's listener and is also installed on the table.
     */
    NovyProjekVytvoritAction novyProjekVytvoritAction = new NovyProjekVytvoritAction();
    /**
     * Always checks the name field; the table is added only when the constructor allows choosing a
     * format.
     */
    private Validator validator = new Validator();
    /**
     * Plugin panel chosen per project in setProjekt; it receives the selected Vazba from the table
     * listener and performs the actual construction on Next.
     */
    private PluginProjektConstructor constructor;
    /**
     * Sorted formats of the product, in tab order, so tab index i is formaty.get(i); stays null
     * when the constructor does not allow formats or the product has none.
     */
    private ArrayList<Format> formaty;
    /**
     * Together with format, the binding source for ${projekt.nazev}, ${projekt.vazba} and
     * ${format.vazby}, so it must be changed through the setters that fire property changes.
     */
    private Projekt projekt;
    private Format format;
    private BigButton bigButton1;
    private BigButton bigButton2;
    private JPanel container;
    private DarkPanel darkPanel1;
    private EyeHeader eyeHeader1;
    private FieldLabel fieldLabel1;
    private FieldLabel fieldLabel3;
    private HelpButton helpButton1;
    private HintLabel hintLabel1;
    private JPanel jPanel1;
    private JScrollPane tablePane;
    private JTextField jTextField1;
    private JXTable table;
    private ProjektManager projektManager1;
    private JTabbedPane formatTabPane;
    private BindingGroup bindingGroup;

    public ProjektNew() {
        // initComponents must run first, because setProjekt below lays out darkPanel1 and uses the
        // table, tabs and buttons it creates.
        initComponents();
        if (ProjektManager.getGlobal().isDuplex()) {
            helpButton1.setNode(49);
        } else {
            helpButton1.setNode(265);
        }
        // Rows are 100 pixels high to match the 100-pixel preview icon column set up in
        // setProjekt.
        table.setRowHeight(100);
        table.getSelectionModel().addListSelectionListener(
                new ListSelectionListener() {
                    @Override
                    public void valueChanged(ListSelectionEvent e) {
                        // The view row index is converted to a model index into the current
                        // format's vazby, which is the list the table is bound to. No selection
                        // passes null to the constructor.
                        int row = table.getSelectedRow();
                        Vazba vazba = null;
                        if (row >= 0) {
                            try {
                                vazba = format.getVazby().get(table.convertRowIndexToModel(row));
                            } catch (Exception ex) {
                                // A lookup failure, for example a null format or an index beyond
                                // the vazby list, is only printed; vazba stays null and the
                                // constructor is still updated.
                                ex.printStackTrace();
                            }
                        }
                        constructor.setVazba(vazba);
                    }
                });

        //install action
        novyProjekVytvoritAction.install(table);
        // The name field is validated on every path, whether or not formats are offered.
        validator.add(jTextField1);

        //set default value
        ProjektSelector.instance().getGlobal().setFormat(ProjektSelector.instance().getGlobal().getProdukt().getFormaty().get(0));
        // The global project now carries the product's first listed format; setProjekt may replace
        // it with the photobook or calendar default.
        setProjekt(ProjektSelector.instance().getGlobal());

        WizardManager.instance().show("projektNew");
    }

    public Projekt getProjekt() {
        return projekt;
    }

    /**
     * Stores the project, asks ProduktPlugins for its constructor and builds the form. If no
     * constructor is available an exception dialog is shown and nothing is laid out, not even the
     * buttons. The grid has a 10px margin and gutter, labels in column 2 and a growing column 4;
     * row 2 is the name, row 4 the tabs, row 5 the growing table, row 7 the constructor and row 9
     * the buttons.
     */
    public void setProjekt(Projekt projekt) {
        this.projekt = projekt;
        try {
            constructor = ProduktPlugins.instance().getConstructor(projekt);
        } catch (PluginException ex) {
            DialogFactory.exception("Unsupported product constructor", ex);
            return;
        }

        darkPanel1.setLayout(new FormLayout("10px,p,10px,fill:p:grow,10px", "10px,p,10px, p,fill:p:grow, 10px, fill:p, 10px,p,10px"));
        darkPanel1.add(fieldLabel1, new CellConstraints(2, 2));
        darkPanel1.add(jTextField1, new CellConstraints(4, 2));
        // Without format choice the constructor spans columns 2 to 4 and rows 4 to 5, taking the
        // place of the tabs and the table.
        if (constructor.isAllowFormat()) {
            darkPanel1.add(fieldLabel3, new CellConstraints(2, 4));
            darkPanel1.add(formatTabPane, new CellConstraints(4, 4));
            darkPanel1.add(tablePane, new CellConstraints(4, 5));
            darkPanel1.add(constructor, new CellConstraints(4, 7));

            validator.add(table);

            //prepare format tabs
            formatTabPane.removeAll();
            if (projekt.getProdukt().getFormaty().size() > 0) {
                // formaty must be assigned before the first tab is added: adding a tab to an empty
                // JTabbedPane selects it, which fires the change listener, and tabPaneStateChanged
                // reads formaty.
                formaty = projekt.getProdukt().getFormaty();
                // Sorts formaty in place, so the tabs added next and the formaty indexes stay in
                // the same order.
                Collections.sort(formaty);
                for (Format f : formaty) {
                    formatTabPane.add(f.getNazev(), new JPanel());
                    formatTabPane.setIconAt(formatTabPane.getTabCount() - 1, f.getNahledIcon());
                }

                Format f;
                // Default tab: the third format for a photobook offering more than two, the second
                // for a calendar offering more than one, otherwise the first. For example, a
                // calendar product with three formats opens on index 1 and a photobook with two
                // opens on index 0.
                if (projekt.isPhotobook() && projekt.getProdukt().getFormaty().size() > 2) {
                    formatTabPane.setSelectedIndex(2);
                    f = formaty.get(2);
                } else if (projekt.isCalendar() && projekt.getProdukt().getFormaty().size() > 1) {
                    formatTabPane.setSelectedIndex(1);
                    f = formaty.get(1);
                } else {
                    formatTabPane.setSelectedIndex(0);
                    f = formaty.get(0);
                }
                // setSelectedIndex only fires a change when the index actually moves; index 0 is
                // already selected once the first tab is added, so the format is set explicitly
                // here as well.
                setFormat(f);
                // A null old value makes the event always fire, so the bindings on
                // ${projekt.nazev} and ${projekt.vazba} re-read the new project.
                firePropertyChange("projekt", null, projekt);
                //table setup
                TableCellRenderer cellRenderer = new InsetTableCellRenderer();
                // Column 0 holds the preview icon, 1 and 2 the descriptions; column 3 exists only
                // when prices are shown, because initComponents binds the popis2 column under the
                // same setting.
                JXUtils.setColumnWidth(table, 0, 100, false);
                table.getColumn(1).setCellRenderer(cellRenderer);
                JXUtils.setColumnWidth(table, 1, 150, true);
                table.getColumn(2).setCellRenderer(cellRenderer);
                JXUtils.setColumnWidth(table, 2, 100, true);
                if (CreatorSettings.instance().isPriceShow()) {
                    table.getColumn(3).setCellRenderer(new InsetTableCellRenderer());
                    JXUtils.setColumnWidth(table, 3, 100, true);
                }
                // The second column is titled as a binding for duplex projects and as a product
                // variant otherwise.
                JXUtils.setColumnTitles(table, Lokalizace.get("common.view"),
                        projekt.isDuplex() ? Lokalizace.get("binding") : Lokalizace.get("product.variant"),
                        Lokalizace.get("format.variant"),
                        Lokalizace.get("new.pricebase"));
                // The table is only for selection; edits are switched off even though the bindings
                // are READ_WRITE.
                JXUtils.setEditable(table, false);
            }
        } else {
            darkPanel1.add(constructor, new CellConstraints(2, 4, 3, 2));
            firePropertyChange("projekt", null, projekt);
        }
        // The back button sits on the left and the next button on the right, with glue between
        // them; this bar is added whatever constructor was found.
        ButtonBarBuilder2 bbb = new ButtonBarBuilder2();
        bbb.addButton(bigButton1);
        bbb.addGlue();
        bbb.addButton(bigButton2);
        JPanel buttonPanel = bbb.getPanel();
        darkPanel1.add(buttonPanel, new CellConstraints(2, 9, 3, 1));
    }

    public Format getFormat() {
        return format;
    }

    /**
     * Updates the screen and the project together, then fires "format" with a null old value so
     * the table reloads its rows from the new format's vazby.
     */
    public void setFormat(Format format) {
        this.format = format;
        projekt.setFormat(format);
        firePropertyChange("format", null, format);
    }

    @Override
    public void onContainerClose() {
        // Refreshes the frame title whenever this screen is closed, as onContainerOpen does when
        // it is opened.
        CreatorFrame.instance().setTitle();
    }

    @Override
    public void onContainerOpen() {
        CreatorFrame.instance().setTitle();
    }
    private void initComponents() {

        // Bindings collect in bindingGroup; at this point projekt and format are still null, so
        // the bound values stay empty until setProjekt fires its property changes.
        bindingGroup = new BindingGroup();

        projektManager1 = new ProjektManager();
        eyeHeader1 = new EyeHeader();
        helpButton1 = new HelpButton();
        darkPanel1 = new DarkPanel();
        jPanel1 = new javax.swing.JPanel();
        tablePane = new javax.swing.JScrollPane();
        table = new org.jdesktop.swingx.JXTable();
        hintLabel1 = new cz.teltazo.bestphotobook.client.ui.components.HintLabel();
        fieldLabel1 = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
        jTextField1 = new cz.teltazo.bestphotobook.client.ui.components.BestField();
        fieldLabel3 = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
        formatTabPane = new javax.swing.JTabbedPane();
        bigButton1 = new cz.teltazo.bestphotobook.client.ui.components.BigButton();
        bigButton2 = new cz.teltazo.bestphotobook.client.ui.components.BigButton();
        container = new javax.swing.JPanel();

        setLayout(new java.awt.GridBagLayout());

        eyeHeader1.setImageResource("gtk-about");
        eyeHeader1.setText(Lokalizace.get("new")); // NOI18N
        eyeHeader1.setLayout(new FlowLayout(FlowLayout.RIGHT, 25, 5));

        helpButton1.setNode(new java.lang.Integer(49));
        eyeHeader1.add(helpButton1);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 10);
        add(eyeHeader1, gridBagConstraints);

        jPanel1.setOpaque(false);
        jPanel1.setLayout(new java.awt.GridBagLayout());

        tablePane.setPreferredSize(new java.awt.Dimension(27, 27));

        // The table's rows are this screen's format.vazby, one column each for nahledIcon, popis
        // and popis1, plus popis2 when prices are shown. Column bindings must be added before
        // bind().
        org.jdesktop.beansbinding.ELProperty eLProperty = org.jdesktop.beansbinding.ELProperty.create("${format.vazby}");
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, table);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${nahledIcon}"));
        columnBinding.setColumnName("Nahled Icon");
        columnBinding.setColumnClass(javax.swing.ImageIcon.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${popis}"));
        columnBinding.setColumnName("Popis");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${popis1}"));
        columnBinding.setColumnName("Popis1");
        columnBinding.setColumnClass(String.class);
        if (CreatorSettings.instance().isPriceShow()) {
            columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${popis2}"));
            columnBinding.setColumnName("Popis2");
            columnBinding.setColumnClass(String.class);
        }
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        // Ties the table's selected row to projekt.vazba in both directions: choosing a row writes
        // that Vazba into the project, and a Vazba already set on the project selects its row.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${projekt.vazba}"), table, org.jdesktop.beansbinding.BeanProperty.create("selectedElement"));
        bindingGroup.addBinding(binding);

        tablePane.setViewportView(table);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        jPanel1.add(tablePane, gridBagConstraints);

        hintLabel1.setText(Lokalizace.get("projectnew.info1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(hintLabel1, gridBagConstraints);

        fieldLabel1.setText(Lokalizace.get("project.name")); // NOI18N
        fieldLabel1.setIconResource("gtk-stop");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(fieldLabel1, gridBagConstraints);

        // The name typed into the field is written to projekt.nazev, and a name already on the
        // project fills the field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${projekt.nazev}"), jTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jTextField1, gridBagConstraints);

        fieldLabel3.setText(Lokalizace.get("format")); // NOI18N
        fieldLabel3.setIconResource("gtk-stop");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
        jPanel1.add(fieldLabel3, gridBagConstraints);

        formatTabPane.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        formatTabPane.setMinimumSize(new java.awt.Dimension(8, 70));
        formatTabPane.setPreferredSize(new java.awt.Dimension(8, 70));
        // Every tab switch goes through tabPaneStateChanged, which maps the tab index to a format.
        formatTabPane.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                tabPaneStateChanged(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
        jPanel1.add(formatTabPane, gridBagConstraints);

        bigButton1.setIconResource("gtk-go-left");
        bigButton1.setText(Lokalizace.get("back")); // NOI18N
        bigButton1.setToolTipText(Lokalizace.get("new.hint.back")); // NOI18N
        bigButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bigButton1ActionPerformed(evt);
            }
        });

        bigButton2.setIconResource("gtk-go-right");
        bigButton2.setText(Lokalizace.get("next")); // NOI18N
        bigButton2.setToolTipText(Lokalizace.get("new.hint.next")); // NOI18N
        // Next uses the shared action rather than a local handler, so the button runs the same
        // validation and construction as the action installed on the table.
        bigButton2.addActionListener(novyProjekVytvoritAction);

        container.setOpaque(false);
        container.setLayout(new BorderLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 40, 20, 25);
        add(darkPanel1, gridBagConstraints);

        // Activates the selection and name bindings; the table binding was bound separately when
        // it was built.
        bindingGroup.bind();
    }

    private void bigButton1ActionPerformed(ActionEvent evt) {
        // Leaves this screen for a new Welcome screen without constructing or saving anything.
        CreatorFrame.instance().setContainer(new Welcome());
}

    private void tabPaneStateChanged(ChangeEvent evt) {
        // Valid because the tabs were added in formaty order, so the selected tab index is also
        // the list index.
        Format f = formaty.get(formatTabPane.getSelectedIndex());
        setFormat(f);
}

    /**
     * Handles Next. Nothing happens unless both the name and table validator and the plugin
     * constructor report valid input. The phase moves to import only after construct and
     * precislujStrany succeed. A ProjektExistujeException shows its message and leaves the user on
     * this screen; any other exception is not caught here.
     */
    class NovyProjekVytvoritAction extends TableActionAdapter {

        @Override
        public void actionPerformed(ActionEvent e) {
            if (validator.valid() && constructor.valid()) {
                try {
                    constructor.construct();
                    projekt.precislujStrany();
                    projektManager1.setPhaseUnchecked(ProjektManager.PHASE_IMPORT);
                } catch (ProjektExistujeException ex) {
                    DialogFactory.error(ex.getLocalizedMessage());
                }
            }
        }
    }
}
