/*
 * Shows the global project's photos in a multi-select film with select-all and select-none
 * controls, a photo count bound to the project, and back and next buttons that step the project
 * menu phase. Removing photos is refused when any selected photo is in use and otherwise needs
 * confirmation. Every selection change is pushed through fireVyber, which rebuilds the selection
 * event from the film's flagged entities. This event keeps the remove button's enabled state in
 * step. The film is filled when the container opens and emptied when it closes.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.content.WizardManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionListener;
import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.model.akce.FotkaDetailAction;
import cz.teltazo.bestphotobook.client.render.VykreslovacFotka;
import cz.teltazo.bestphotobook.client.render.VykreslovaciManazerRegistry;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainerListener;
import cz.teltazo.bestphotobook.client.ui.components.DailyButton;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.FilmFotky;
import cz.teltazo.bestphotobook.client.ui.components.FilmMultiAdapter;
import cz.teltazo.bestphotobook.client.ui.components.FilmToolbar;
import cz.teltazo.bestphotobook.client.ui.components.SmallEyeHeader;
import cz.teltazo.bestphotobook.client.ui.components.ToolButton;
import cz.teltazo.bestphotobook.client.ui.help.HelpButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * The class is marked deprecated, while its constructor still sets up the full panel and wizard
 * step.
 */
@SuppressWarnings("serial")
@Deprecated
public class ProjektFotky extends CreatorContainer implements CreatorContainerListener {

    private DarkPanel darkPanel3;
    private FieldLabel fieldPocetFotek;
    private JFileChooser fileChooser;
    private FilmFotky film;
    private FilmToolbar filmSelector1;
    private HelpButton helpButton1;
    private JPanel jPanel2;
    private FieldLabel labelPocetFotek;
    private ProjektMenu projektMenu1;
    private ProjektSelector projektSelector1;
    private SmallEyeHeader smallEyeHeader2;
    private ToolButton tlacitkoDalsi;
    private DailyButton tlacitkoOdstranit;
    private ToolButton tlacitkoZpet;
    private BindingGroup bindingGroup;

    /**
     * Creates new panel ProjektFotky
     */
    public ProjektFotky() {
        initComponents();
        setBestPhotobookMenu(projektMenu1);
        // The multi adapter lets several photos be flagged at once, which the select-all,
        // select-none and remove actions rely on.
        film.setAdapter(new FilmMultiAdapter("info3"));
        film.setVykreslovac(VykreslovacFotka.class);
        film.setVykreslovaciManager(VykreslovaciManazerRegistry.instance().get("ProjektFotky"));
        film.addEntitaSelectionListener(new FotkaDetailAction());
        // The remove button is enabled only while the latest selection event holds at least one
        // entity.
        film.addEntitaSelectionListener(new EntitaSelectionListener() {
            public void entitaSelected(EntitaSelectionEvent event) {
                tlacitkoOdstranit.setEnabled(!event.isEmpty());
            }
        });
        // Selecting all sets the flag on every photo of the global project and then fires one
        // event. This event reaches the detail action and the remove-button listener.
        filmSelector1.addActionListenerAll(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (Fotka f : ProjektManager.getGlobal().getFotky()) {
                    f.setSelected(true);
                }
                fireVyber();
            }
        });
        // Mirrors select-all by clearing every flag. The event it fires is then empty, which
        // disables the remove button.
        filmSelector1.addActionListenerNone(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (Fotka f : ProjektManager.getGlobal().getFotky()) {
                    f.setSelected(false);
                }
                fireVyber();
            }
        });

        WizardManager.instance().show("projektFotky");
    }

    @Override
    public void onContainerOpen() {
      // The film is loaded from the selector's global project each time the container opens.
      film.setFields(projektSelector1.getGlobal().getFotky());
    }

    @Override
    public void onContainerClose() {
      // Dropping the film's data on close keeps a later open from showing photos of a previous
      // project.
      film.setFields(null);
    }

    /**
     * Returns a new list of the film's flagged entities that are photos, and entities of other
     * types are left out. It is empty when nothing is flagged.
     */
    protected ArrayList<Fotka> getVybraneFotky() {
        ArrayList<Fotka> list = new ArrayList<Fotka>();
        for (Entita entita : Entita.filterSelected(film.getFields())) {
			if (entita instanceof Fotka) {
				list.add((Fotka)entita);
			}
		}
        return list;
    }

    /**
     * Builds the event from the current flags rather than from a stored selection, so it reflects
     * changes made directly on the photos.
     */
    protected void fireVyber() {
        film.fireEntitaSelected(new EntitaSelectionEvent(Entita.filterSelected(film.getFields())));
    }

    private void initComponents() {

        bindingGroup = new BindingGroup();

        fileChooser = new JFileChooser();
        projektSelector1 = new ProjektSelector();
        labelPocetFotek = new FieldLabel();
        fieldPocetFotek = new FieldLabel();
        projektMenu1 = new ProjektMenu();
        jPanel2 = new JPanel();
        smallEyeHeader2 = new SmallEyeHeader();
        helpButton1 = new HelpButton();
        darkPanel3 = new DarkPanel();
        film = new FilmFotky();
        tlacitkoOdstranit = new DailyButton();
        filmSelector1 = new FilmToolbar();
        tlacitkoZpet = new ToolButton();
        tlacitkoDalsi = new ToolButton();

        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setDialogTitle(Lokalizace.get("importer.open1"));
        fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);

        labelPocetFotek.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
        labelPocetFotek.setText(Lokalizace.get("import.fotocount"));

        fieldPocetFotek.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));

        // Shows the project's photo count as label text. Like the other binding, it only becomes
        // active at bindingGroup.bind().
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, projektSelector1, ELProperty.create("${global.pocetFotek}"), fieldPocetFotek, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        setLayout(new BorderLayout());

        jPanel2.setOpaque(false);
        jPanel2.setLayout(new GridBagLayout());

        smallEyeHeader2.setImageResource("icons");
        smallEyeHeader2.setText(Lokalizace.get("images"));
        smallEyeHeader2.setLayout(new FlowLayout(FlowLayout.RIGHT, 25, 5));

        helpButton1.setNode(211);
        smallEyeHeader2.add(helpButton1);

        // The outer grid has three rows: the header across both columns, the dark panel with the
        // film, and the back and next buttons at the left and right.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel2.add(smallEyeHeader2, gridBagConstraints);

        // Inside the dark panel, the selection toolbar and remove button share the first row and
        // the film fills the second. The film's weights make it take all extra space.
        darkPanel3.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        darkPanel3.add(film, gridBagConstraints);

        tlacitkoOdstranit.setIconResource("gtk-delete");
        tlacitkoOdstranit.setText(Lokalizace.get("images.remove"));
        tlacitkoOdstranit.setEnabled(false);
        tlacitkoOdstranit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tlacitkoOdstranitActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        darkPanel3.add(tlacitkoOdstranit, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        darkPanel3.add(filmSelector1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 40, 5, 25);
        jPanel2.add(darkPanel3, gridBagConstraints);

        tlacitkoZpet.setIconResource("gtk-go-left");
        tlacitkoZpet.setText(Lokalizace.get("back"));
        tlacitkoZpet.setToolTipText(Lokalizace.get("images.hint.back"));
        tlacitkoZpet.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tlacitkoZpetActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 40, 10, 25);
        jPanel2.add(tlacitkoZpet, gridBagConstraints);

        tlacitkoDalsi.setIconResource("gtk-go-right");
        tlacitkoDalsi.setText(Lokalizace.get("next"));
        tlacitkoDalsi.setToolTipText(Lokalizace.get("images.hint.next"));
        tlacitkoDalsi.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tlacitkoDalsiActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 35, 10, 25);
        jPanel2.add(tlacitkoDalsi, gridBagConstraints);

        add(jPanel2, BorderLayout.CENTER);

        bindingGroup.bind();
    }

    /**
     * The next and back buttons only move the project menu's phase and do not touch the photos.
     */
    private void tlacitkoDalsiActionPerformed(ActionEvent evt) {
        projektMenu1.setNextPhase();
    }

    private void tlacitkoZpetActionPerformed(ActionEvent evt) {
        projektMenu1.setPrevPhase();
    }

    /**
     * Checks every selected photo first and removes nothing if any of them is in use. For example,
     * with three photos selected and one placed on a page, the error is shown and all three stay.
     */
    private void tlacitkoOdstranitActionPerformed(ActionEvent evt) {

        boolean failUsed = false;

        // Overit, zda neni nektera z vybranych fotek pouzita
        for (Fotka fotka : getVybraneFotky()) {
            if (fotka.getPouzito() > 0) {
                failUsed = true;
            }
        }

        if (failUsed) {
            // Je pouzita, hlasit chybu
            DialogFactory.error(Lokalizace.get("images.errorused"));
            return;
        }

        // The selection is read again after the confirm dialog, and the photos are removed only
        // after a yes.
        if (DialogFactory.confirmYesNo(Lokalizace.get("images.askremove"), false)) {
            for (Entita entita : getVybraneFotky()) {
                if (entita instanceof Fotka) {
                	ProjektManager.getGlobal().removeFotka((Fotka)entita);
                }
            }
        }
        // Runs after a removal or a declined confirm, but not after the in-use error, which
        // returns early. It refreshes listeners from the flags that remain.
        fireVyber();
    }

}
