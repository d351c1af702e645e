/*
 * Offers a two-card Swing editor that inserts a chosen number of new pages into one user block of
 * the global project. The block list comes from a StrukturaProjektu and is bound to a table whose
 * selected row writes the blok property through setBlok. setBlok then decides which position radio
 * buttons show and can be used, resets the page-count slider and refreshes the position label.
 * getIndex turns the selected radio button into an insertion index, relative either to the edited
 * page or to the block bounds. sablonaSelected builds the pages and hands them to StructureFacade,
 * and the editor closes only when that insertion succeeds.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.content.structure.StructureFacade;
import cz.teltazo.bestphotobook.client.content.structure.StructureViolationException;
import cz.teltazo.bestphotobook.client.content.structure.StrukturaProjektu;
import cz.teltazo.bestphotobook.client.content.structure.UzivatelskyBlok;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.PozadiSpecial;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.model.Sablona;
import cz.teltazo.bestphotobook.client.model.SablonaTyp;
import cz.teltazo.bestphotobook.client.model.StranaPlusPozadi;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.ui.ProjektInfo;
import cz.teltazo.bestphotobook.client.ui.VyberSablony;
import cz.teltazo.bestphotobook.client.ui.VyberSablonySelectionListener;
import cz.teltazo.bestphotobook.client.ui.components.BigButton;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.IntegerSlider;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;
import cz.teltazo.bestphotobook.utils.JXUtils;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXTable;

/**
 * Registered with the template chooser through initVyberTypu, so picks made there arrive in
 * typSelected and sablonaSelected.
 */
public class EditorStranaNova extends AdvancedEditor<AbstractStrana> implements VyberSablonySelectionListener {

    /**
     * Taken once, when the editor is built; new pages get serials from this project and are made
     * its current page.
     */
    private Projekt projekt = ProjektSelector.instance().getGlobal();
    private StrukturaProjektu struktura = new StrukturaProjektu();
    /**
     * The block new pages go into. The table's selectedElement is bound to it read-write, so
     * picking a row replaces it via setBlok.
     */
    private UzivatelskyBlok blok;

    /**
     * Row source of the block table, read through the ${blokyStruktura} expression.
     */
    public List<UzivatelskyBlok> getBlokyStruktura() {
        return struktura.getUzivatelskeBloky();
    }

    public UzivatelskyBlok getBlok() {
        return blok;
    }

    /**
     * Returns null when no position button is selected. With before, the new pages take the edited
     * page's index and push it back; with after, they go one past it. The toEnd and toBegin checks
     * come last and would override the first two. For example, a block spanning indexes 10 to 17
     * gives 18 for end and 10 for beginning.
     */
    protected Integer getIndex() {
        Integer index = null;
        if (before.isSelected()) {
            index = getEntita().getIndex();
        } else if (after.isSelected()) {
            index = getEntita().getIndex() + 1;
        }
        if (toEnd.isSelected()) {
            index = blok.getIndexMax() + 1;
        }
        if (toBegin.isSelected()) {
            index = blok.getIndexMin();
        }
        return index;
    }

    /**
     * Re-running setBlok with the current block is needed because whether before/after are enabled
     * depends on the edited page's block.
     */
    @Override
    public void setEntita(AbstractStrana entita) {
        super.setEntita(entita);
        setBlok(blok);
    }

    /**
     * Preselects the first block whose page type is NORMAL and keeps its position in i for the
     * table selection.
     */
    public EditorStranaNova() {
        int i;
        for (i = 0; i < struktura.getUzivatelskeBloky().size(); i++) {
            UzivatelskyBlok ub = struktura.getUzivatelskeBloky().get(i);
            if (ub.getBlokVO().getTypStrany().equals(TypStrany.NORMAL)) {
                blok = ub;
                break;
            }
        }
        // If the loop ran out without a match, i equals the list size, so it is reset to 0 to
        // match the fallback first block; this path expects the list to hold at least one block.
        if (blok == null) {
            i = 0;
            blok = struktura.getUzivatelskeBloky().get(0);
        }

        initComponents();

        before.setOpaque(false);
        after.setOpaque(false);
        toBegin.setOpaque(false);
        toEnd.setOpaque(false);

        fieldLabel2.setText(Lokalizace.get("layout.type.info1"));
        jXTable1.setRowHeight(100);
        JXUtils.setColumnWidth(jXTable1, 0, 100);

        JXUtils.setColumnTitles(jXTable1, Lokalizace.get("common.view"), Lokalizace.get("block"));
        JXUtils.setEditable(jXTable1, false);
        sablonyPanel1.initVyberTypu(this);
        // Selects the preselected block's row so the table and the blok field agree before setBlok
        // runs.
        jXTable1.getSelectionModel().setSelectionInterval(i, i);
        setBlok(blok);

        // With a single block there is nothing to choose, so the block table panel is hidden and
        // the empty jPanel1 takes its place in the layout.
        boolean advanced = struktura.getUzivatelskeBloky().size() > 1;
        jPanel3.setVisible(advanced);
        jPanel1.setVisible(!advanced);

        bigButtonAdd.setVisible(true);
    }

    /**
     * Nastav doporuceny blok.
     *
     * @param blok
     */
    public void setBlok(UzivatelskyBlok blok) {
        // Reached both from direct calls and from the table binding whenever the user selects
        // another row.
        this.blok = blok;
        if (blok == null) {
            toEnd.setVisible(false);
            before.setVisible(false);
            after.setVisible(false);
            toBegin.setVisible(false);
        } else {
            // Only NORMAL blocks allow positioning relative to a page or at the start; other types
            // can only be appended at the end.
            boolean sablona = blok.getBlokVO().getTypStrany().equals(TypStrany.NORMAL);
            toEnd.setVisible(true);
            before.setVisible(sablona);
            after.setVisible(sablona);
            toBegin.setVisible(sablona);
        }

        // Lze spravne pridavat do bloku jen pokud je strana v tomto bloku
        if (getEntita() != null && blok != null) {
            // Blocks are compared by the id of their value objects, so separate wrappers around
            // the same block still match.
            boolean current = getEntita().getBlockVO().getId().equals(blok.getBlokVO().getId());
            before.setEnabled(current);
            after.setEnabled(current);
        } else {
            before.setEnabled(false);
            after.setEnabled(false);
        }
        // Passing null as the old value makes the event fire even when the block is unchanged,
        // which makes the slider's bound minimum and maximum re-read ${blok.avilableMin} and
        // ${blok.avilableMax}. Firing before setValue lets the range follow the new block first.
        firePropertyChange("blok", null, blok);

        if (blok == null) {
            integerSlider1.setValue(0);
            toEnd.setSelected(false);
        } else {
            // The default count is at least four; for example, availableMin 2 gives 4 and
            // availableMin 6 gives 6.
            int pocet = Math.max(blok.getAvilableMin(), 4);
            System.err.println("New pocet " + pocet);
            integerSlider1.setValue(pocet); // jen primy api
            // Each block change resets the position choice to the end of the block.
            toEnd.setSelected(true);

            refreshNewPos();
        }
    }

    /**
     * Shows the name of the page now sitting at the target index. Any NullPointerException along
     * the way, such as a null index or no page there, is only logged at debug level, and the label
     * keeps its old text.
     */
    private void refreshNewPos() {
        try {
            newPos.setText(Lokalizace.get("template.insertpagepos") + ": " + projekt.getStrana(getIndex()).getNazev());
        } catch (NullPointerException ex) {
            log.debug("refreshNewPos NPE", ex);
        }
    }

    /**
     * Only updates the hint text once the user has chosen a template type.
     */
    @Override
    public void typSelected(SablonaTyp s) {
        fieldLabel2.setText(Lokalizace.get("layout.type.info2"));
    }

    /**
     * Creates as many pages as the slider shows and inserts them at getIndex. A template arrives
     * here from the chooser, while the add button passes null for both arguments. A slider value
     * of 0 yields an empty list, which is still passed on, reported as 0 pages and leaves the
     * current page unchanged.
     */
    @Override
    public void sablonaSelected(Sablona sablona, EntitaSelectionEvent event) {
        ArrayList<AbstractStrana> list = new ArrayList<AbstractStrana>();
        for (int i = 0; i < integerSlider1.getValue(); i++) {
            AbstractStrana strana;
            // The page class depends on the block type: NORMAL pages carry a template and a plain
            // background, and SPECIAL pages carry a background drawn by the block's renderer
            // class.
            if (TypStrany.NORMAL.equals(blok.getBlokVO().getTypStrany())) {
                // A template without a value object is treated the same as no template at all.
                if (sablona != null && sablona.getVo() == null) {
                    sablona = null;
                }
                StranaPlusSablona stranaPlus = new StranaPlusSablona();
                // Every page draws its own serial from the project, so the serials are taken
                // before the insertion is attempted.
                stranaPlus.initialize(projekt.getVazba(),
                        projekt.newSerialStrany(), blok.getBlokVO());
                stranaPlus.initialize(sablona, TypStrany.NORMAL);
                stranaPlus.setPozadi(new PozadiEntita());
                strana = stranaPlus;
            } else if (TypStrany.SPECIAL.equals(blok.getBlokVO().getTypStrany())) {
                StranaPlusPozadi stranaPlus = new StranaPlusPozadi();
                stranaPlus.initialize(projekt.getVazba(),
                        projekt.newSerialStrany(), blok.getBlokVO());
                stranaPlus.setPozadi(new PozadiSpecial(blok.getBlokVO().getVykreslovacClassName()));
                strana = stranaPlus;
            } else {
                // Any block type other than NORMAL or SPECIAL aborts the whole batch before
                // anything is inserted.
                throw new UnsupportedOperationException("Unsupported!");
            }
            list.add(strana);
        }

        try {
            Integer index = getIndex();
            log.info("Add " + list.size() + " to index " + index);
            // Index null means no position button was selected; how that is handled is left to
            // StructureFacade.
            new StructureFacade().addStrany(list, index);
        } catch (StructureViolationException ex) {
            // On a structure violation the message includes the block's maximum index, and the
            // method returns early so the editor stays open for another try.
            ProjektInfo.instance().alertMessage(Lokalizace.get("editor.page.adderror") + ": " + blok.getIndexMax());
            return;
        }

        closeAdvancedEditor();
        ProjektInfo.instance().infoMessage(list.size() + " pages added");
        if (list.size() > 0) {
            // Makes the first inserted page the project's current page.
            projekt.setAktualniStrana(list.get(0));
        }
    }
    /**
     * The four position buttons share buttonGroup1, so at most one is selected at a time through
     * the UI.
     */
    private JRadioButton after;
    private JRadioButton before;
    private BigButton bigButtonAdd;
    private ButtonGroup buttonGroup1;
    private FieldLabel fieldLabel1;
    private FieldLabel fieldLabel2;
    private FieldLabel fieldLabel3;
    private IntegerSlider integerSlider1;
    /**
     * Empty filler shown instead of jPanel3 when the project has only one block.
     */
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * Holds the block table; visible only when there is more than one block to choose from.
     */
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    /**
     * Its placeholder model is replaced by the table binding, which supplies one row per block
     * with a preview image and a description.
     */
    private JXTable jXTable1;
    /**
     * Shows the page name at the current insertion index; refreshNewPos fills it in.
     */
    private FieldLabel newPos;
    private FieldLabel pageCountLbl;
    private JPanel panelBlok;
    private JPanel panelLayout;
    private VyberSablony sablonyPanel1;
    private JRadioButton toBegin;
    private JRadioButton toEnd;
    /**
     * Gathers the table, selection and slider-range bindings; they take effect when bind runs at
     * the end of initComponents.
     */
    private BindingGroup bindingGroup;

    /**
     * Builds two cards in a CardLayout, "blok" for block, position and count and "layout" for the
     * template chooser. CardLayout shows the first card added, so the editor opens on "blok".
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();

        buttonGroup1 = new ButtonGroup();
        panelBlok = new JPanel();
        jPanel3 = new JPanel();
        fieldLabel1 = new FieldLabel();
        jScrollPane1 = new JScrollPane();
        jXTable1 = new JXTable();
        jPanel4 = new JPanel();
        fieldLabel3 = new FieldLabel();
        newPos = new FieldLabel();
        before = new JRadioButton();
        after = new JRadioButton();
        toBegin = new JRadioButton();
        toEnd = new JRadioButton();
        pageCountLbl = new FieldLabel();
        integerSlider1 = new IntegerSlider();
        jPanel2 = new JPanel();
        bigButtonAdd = new BigButton();
        jPanel1 = new JPanel();
        panelLayout = new JPanel();
        sablonyPanel1 = new VyberSablony();
        fieldLabel2 = new FieldLabel();

        setEditorNazev(Lokalizace.get("editor.page.add"));
        setFillX(true);
        setFillY(true);
        setButtonCancelEnabled(true);
        setHelpContext(new Integer(52));
        getContentContainer2().setLayout(new CardLayout());

        panelBlok.setOpaque(false);
        panelBlok.setLayout(new GridBagLayout());

        jPanel3.setOpaque(false);
        jPanel3.setLayout(new GridBagLayout());

        fieldLabel1.setText(Lokalizace.get("editor.page.new.info1"));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel3.add(fieldLabel1, gridBagConstraints);

        jScrollPane1.setPreferredSize(new Dimension(400, 300));

        // Placeholder model only; the binding below takes over the columns and rows.
        jXTable1.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        ELProperty eLProperty = ELProperty.create("${blokyStruktura}");
        // The table is bound to the getBlokyStruktura list; the two column bindings read each
        // block's nahled as an image and its popis as text.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, jXTable1);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${nahled}"));
        columnBinding.setColumnName("Nahled");
        columnBinding.setColumnClass(ImageIcon.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${popis}"));
        columnBinding.setColumnName("Popis");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        // The table binding is bound right away, while the other bindings in the group wait for
        // bindingGroup.bind.
        jTableBinding.bind();
        // Two-way link between the selected table row and the blok property, so a click on a row
        // calls setBlok.
        Binding binding4 = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${blok}"), jXTable1, BeanProperty.create("selectedElement"));
        bindingGroup.addBinding(binding4);

        jScrollPane1.setViewportView(jXTable1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel3.add(jScrollPane1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        panelBlok.add(jPanel3, gridBagConstraints);

        jPanel4.setOpaque(false);
        jPanel4.setLayout(new GridBagLayout());

        fieldLabel3.setText(Lokalizace.get("template.insertpage"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel4.add(fieldLabel3, gridBagConstraints);

        newPos.setText(" ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel4.add(newPos, gridBagConstraints);

        buttonGroup1.add(before);
        before.setForeground(Color.white);
        before.setText(Lokalizace.get("template.before"));
        before.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Every position button triggers refreshNewPos so the label follows the chosen position.
        before.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                posActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel4.add(before, gridBagConstraints);

        buttonGroup1.add(after);
        after.setForeground(Color.white);
        after.setText(Lokalizace.get("template.after"));
        after.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        after.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                posActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel4.add(after, gridBagConstraints);

        buttonGroup1.add(toBegin);
        toBegin.setForeground(Color.white);
        toBegin.setText(Lokalizace.get("template.begin"));
        toBegin.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        toBegin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                posActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel4.add(toBegin, gridBagConstraints);

        buttonGroup1.add(toEnd);
        toEnd.setForeground(Color.white);
        // End of block is the initial choice, and setBlok selects it again whenever a block is
        // set.
        toEnd.setSelected(true);
        toEnd.setText(Lokalizace.get("template.end"));
        toEnd.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        toEnd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                posActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel4.add(toEnd, gridBagConstraints);

        pageCountLbl.setText(Lokalizace.get("page.count"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel4.add(pageCountLbl, gridBagConstraints);

        // The slider's maximum and minimum follow the current block through these bindings; they
        // update when setBlok fires the blok property change.
        binding4 = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${blok.avilableMax}"), integerSlider1, BeanProperty.create("maximum"));
        bindingGroup.addBinding(binding4);
        binding4 = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${blok.avilableMin}"), integerSlider1, BeanProperty.create("minimum"));
        bindingGroup.addBinding(binding4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel4.add(integerSlider1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 0.3;
        panelBlok.add(jPanel4, gridBagConstraints);

        jPanel2.setOpaque(false);

        bigButtonAdd.setText(Lokalizace.get("editor.page.new.add"));
        bigButtonAdd.setIconResource("gtk-ok");
        bigButtonAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bigButtonAddActionPerformed(evt);
            }
        });
        jPanel2.add(bigButtonAdd);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
        panelBlok.add(jPanel2, gridBagConstraints);

        jPanel1.setOpaque(false);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        panelBlok.add(jPanel1, gridBagConstraints);

        // Added first, so this card is the one shown at start.
        getContentContainer2().add(panelBlok, "blok");

        panelLayout.setOpaque(false);
        panelLayout.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        panelLayout.add(sablonyPanel1, gridBagConstraints);

        fieldLabel2.setText(" ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        panelLayout.add(fieldLabel2, gridBagConstraints);

        getContentContainer2().add(panelLayout, "layout");

        // Activates all bindings in the group, including the row selection and slider range, only
        // after every component exists.
        bindingGroup.bind();
    }

    /**
     * Adds pages without choosing a template, so NORMAL pages are created with a null template.
     */
    private void bigButtonAddActionPerformed(ActionEvent evt) {
        sablonaSelected(null, null);
    }

    /**
     * Keeps the position label in step with the selected radio button.
     */
    private void posActionPerformed(ActionEvent evt) {
         refreshNewPos();
    }
}
