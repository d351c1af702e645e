/*
 * Runs the main project editing screen, with a two-page rendering panel in the centre, a vertical
 * photo film on the left, a horizontal page film below, and a side panel and project info panel on
 * the right. Project change events are passed through one shared multicaster to the rendering,
 * side and info panels, while selection events are handed to each view directly. Opening the
 * container loads both films from the global project and closing clears them, and history events
 * re-select the current page. Closing the window offers to save before the process exits, and a
 * fill action puts unused photos into empty photo slots.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.content.WizardManager;
import cz.teltazo.bestphotobook.client.history.HistoryManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektBinder;
import cz.teltazo.bestphotobook.client.model.ProjektChangeAdapter;
import cz.teltazo.bestphotobook.client.model.ProjektChangeListener;
import cz.teltazo.bestphotobook.client.model.ProjektChangeMulticaster;
import cz.teltazo.bestphotobook.client.model.ProjektSelectionListener;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.model.StranaSelectionListener;
import cz.teltazo.bestphotobook.client.model.akce.FotkaDetailAction;
import cz.teltazo.bestphotobook.client.render.VykreslovacFotka;
import cz.teltazo.bestphotobook.client.render.VykreslovacStrana;
import cz.teltazo.bestphotobook.client.render.VykreslovaciManazerRegistry;
import cz.teltazo.bestphotobook.client.render.VykreslovaciPanelDvoustrana;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainerListener;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.FilmFotky;
import cz.teltazo.bestphotobook.client.ui.components.FilmSingleAdapter;
import cz.teltazo.bestphotobook.client.ui.components.FilmStrany;
import cz.teltazo.bestphotobook.client.ui.components.ToolButton;
import cz.teltazo.bestphotobook.client.ui.editor.SidePanelProjektEditor;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.utils.WorkerTask;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.HashSet;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Acts as both a change listener and a selection listener, so every project event that reaches it
 * is passed on to its child views.
 */
@SuppressWarnings("serial")
public class ProjektEditor extends CreatorContainer implements ProjektChangeListener, ProjektSelectionListener, CreatorContainerListener {

		/**
		 * Fans out change events to the rendering panel, the side panel's own multicaster and the
		 * info panel. The three listeners are added in the constructor.
		 */
		ProjektChangeMulticaster projektChangeMulticaster = new ProjektChangeMulticaster();
    private FilmFotky filmFotky;
    private FilmStrany filmStrany;
    private JLabel labelNazevProjektu;
    private ProjektInfo projektInfo;
    private JPanel projektMenu1;
    private ProjektMenu projektMenu2;
    private ProjektSelector projektSelector1;
    private SidePanelProjektEditor sidePanel;
    private ToolButton stranaFill;
    private VykreslovaciPanelDvoustrana vykreslovaciPanelDvoustrana;
    private BindingGroup bindingGroup;

    /**
     * Creates new form ProjektEditor
     */
    public ProjektEditor() {
        initComponents();

        // These registrations must come after initComponents, because the listener fields are only
        // created there.
        projektChangeMulticaster.addListener(vykreslovaciPanelDvoustrana);
        projektChangeMulticaster.addListener(sidePanel.getProjektChangeMulticaster());
        projektChangeMulticaster.addListener(projektInfo);

        setBestPhotobookMenu(projektMenu2);

        // Nacist nastaveni editoru
        boolean duplexProjekt = ProjektManager.getGlobal().isDuplex();
        boolean duplexSetting;
        // Boolean.parseBoolean itself does not throw and yields false for null or any text other
        // than "true". The fallback to true therefore applies only when reading the settings
        // fails.
        try {
            duplexSetting = Boolean.parseBoolean(CreatorSettings.instance().get("editor.dvoustrana"));
        } catch (Exception ex) {
            duplexSetting = true;
        }

        // The photo film hides its extra centre and right parts, shows one entity per item, and
        // accepts drags dropped onto the rendering panel. Selecting a photo opens its detail
        // action.
        filmFotky.setCustomCenterVisible(false);
        filmFotky.setCustomRightVisible(false);
        filmFotky.setAdapter(new FilmSingleAdapter());
        filmFotky.setDndTarget(vykreslovaciPanelDvoustrana);
        filmFotky.setVykreslovac(VykreslovacFotka.class);
        filmFotky.setVykreslovaciManager(VykreslovaciManazerRegistry.instance().get("ProjektFotky"));
        filmFotky.addEntitaSelectionListener(new FotkaDetailAction());

        filmStrany.setAdapter(new FilmSingleAdapter());
        filmStrany.setVykreslovac(VykreslovacStrana.class);
        filmStrany.setVykreslovaciManager(VykreslovaciManazerRegistry.instance().get("ProjektStrany"));
        filmStrany.addEntitaSelectionListener(new StranaSelectionListener(true));

        // Two pages are shown side by side only when the project is duplex and the user setting
        // also allows it. A duplex project with the setting off still renders single pages.
        vykreslovaciPanelDvoustrana.setDvoustrana(duplexProjekt && duplexSetting);
        vykreslovaciPanelDvoustrana.setOpaque(false);

        // The info panel gets the rendering panel whenever the project is duplex, regardless of
        // the user setting, and null otherwise.
        projektInfo.setPanelDvoustrana(duplexProjekt ? vykreslovaciPanelDvoustrana : null);

        HistoryManager.instance().addProjektChangeListener(new ProjektChangeAdapter() {
            public void stranaChanged() {
                // prenacist hlavni panel dvoustrana
                Projekt global = ProjektManager.getGlobal();
                // Setting the current page to itself is how the page view is made to reload after
                // a history step changes page content.
                global.setAktualniStrana(global.getAktualniStrana());
            }
            public void strukturaChanged() {
                Projekt global = ProjektManager.getGlobal();
                // After a structure change the current page is looked up again by its old index,
                // so the selection lands on whatever page now sits at that position, or on the
                // last page when the structure has become shorter (undo of added pages).
                Integer index = global.getAktualniStrana().getIndex();
                // For example, if the current index is 7 and an undo leaves 6 pages, min(7, 5) = 5
                // selects the new last page.
                global.setAktualniStrana(global.getStrana(Math.min(index, global.getStrany().size() - 1)));
            }
        });

        WizardManager.instance().show("projektEditor#");
    }

    /**
     * Only the rendering panel and the side panel react to element selection. The films do not.
     */
    @Override
    public void prvekSelected(Prvek p) {
      vykreslovaciPanelDvoustrana.prvekSelected(p);
      sidePanel.prvekSelected(p);
    }

    /**
     * The page film, the rendering panel and the side panel are updated in that order, so the
     * film's highlighted page follows selections made elsewhere.
     */
    @Override
    public void stranaSelected(AbstractStrana s) {
      filmStrany.entitaSelected(s);
      vykreslovaciPanelDvoustrana.stranaSelected(s);
      sidePanel.stranaSelected(s);
    }

    /**
     * Observers are notified first, then the page film is refilled from the global project, so
     * added or removed pages show up in the film.
     */
    @Override
    public void strukturaChanged() {
      projektChangeMulticaster.strukturaChanged();
      filmStrany.setFields(ProjektManager.getGlobal().getStrany());
      // Duplex projects need an inner page count divisible by 4. For example, 22 inner pages leaves
      // remainder 2 and raises the alert. This is only a warning, and the pages are not changed.
      if (ProjektManager.getGlobal().isDuplex() && (ProjektManager.getGlobal().getPocetStranVnitrni() % 4 != 0)) {
          projektInfo.alertMessage(Lokalizace.get("project.info.div4alert"));
      }
        
    }

    @Override
    public void stranaChanged() {
      projektChangeMulticaster.stranaChanged();
    }

    @Override
    public void hrbetChanged() {
      projektChangeMulticaster.hrbetChanged();
    }


    public void windowActivated(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
    }

    /**
     * A confirm dialog with three choices decides what happens on close. Cancel keeps the window
     * open, yes saves and then exits, and any other answer exits without saving.
     */
    public void windowClosing(WindowEvent e) {

        // Ulozit beje?
        int ret = DialogFactory.confirmYesNoCancel(Lokalizace.get("editor.askexit"));
        if (ret == JOptionPane.CANCEL_OPTION) {
            return;
        }
        if (ret == JOptionPane.YES_OPTION) {
            try {
                ProjektBinder.saveProjekt(ProjektManager.getGlobal());
            } catch (Throwable th) {
                // A save failure is shown to the user, and the window stays open so the save can be retried.
                DialogFactory.exception("Error saving project", th);
                return;
            }
        }
        // Reached after a successful save or a no answer, and it ends the whole process rather
        // than just closing the window.
        System.exit(0);
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }

    /**
     * Clearing the films on close and refilling them in onContainerOpen keeps them tied to
     * whichever project is global when the container is shown.
     */
    @Override
    public void onContainerClose() {
        filmFotky.setFields(null);
        filmStrany.setFields(null);
    }

    /**
     * The info panel is told the structure changed so that it recomputes its display for the newly
     * loaded project.
     */
    @Override
    public void onContainerOpen() {
        filmFotky.setFields(ProjektManager.getGlobal().getFotky());
        filmStrany.setFields(ProjektManager.getGlobal().getStrany());
        projektInfo.strukturaChanged();
    }

    /**
     * Builds the child components, lays them out in a three-column grid and binds the project name
     * to the title label. The binding takes effect only when bindingGroup.bind() runs at the end.
     */
    private void initComponents() {

        bindingGroup = new BindingGroup();

        stranaFill = new ToolButton();
        projektMenu2 = new ProjektMenu();
        labelNazevProjektu = new JLabel();
        projektSelector1 = new ProjektSelector();
        projektMenu1 = new JPanel();
        vykreslovaciPanelDvoustrana = new VykreslovaciPanelDvoustrana();
        filmFotky = new FilmFotky();
        projektInfo = new ProjektInfo();
        filmStrany = new FilmStrany();
        sidePanel = new SidePanelProjektEditor();

        stranaFill.setIconResource("gtk-jump-to-ltr");
        stranaFill.setText(Lokalizace.get("editor.project.fill"));
        stranaFill.setToolTipText(Lokalizace.get("editor.project.fill.hint"));
        stranaFill.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                stranaFillActionPerformed(evt);
            }
        });

        labelNazevProjektu.setFont(new Font("DejaVu Sans", Font.BOLD, 12)); // NOI18N
        labelNazevProjektu.setForeground(Color.white);

        // Reads global.nazev from the project selector into the label text, so the label follows
        // renames of the global project.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, projektSelector1, ELProperty.create("${global.nazev}"), labelNazevProjektu, BeanProperty.create("text"), "Projekt");
        bindingGroup.addBinding(binding);

        projektMenu1.setOpaque(false);
        projektMenu1.setLayout(new GridBagLayout());

        setLayout(new GridBagLayout());

        vykreslovaciPanelDvoustrana.setMinimumSize(new Dimension(100, 100));
        vykreslovaciPanelDvoustrana.setPreferredSize(new Dimension(400, 400));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // The rendering panel carries the only full weight on both axes, so it takes all extra
        // space when the window grows.
        add(vykreslovaciPanelDvoustrana, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        // Spans both grid rows, so the photo film runs down the full height beside the rendering
        // panel and the page film.
        add(filmFotky, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        add(projektInfo, gridBagConstraints);

        filmStrany.setHorizontal(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(filmStrany, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(sidePanel, gridBagConstraints);

        bindingGroup.bind();
    }

    /**
     * Runs as a background task titled with the fill label, taking each photo with a usage count
     * of 0 in project order. Each such photo goes into the first photo slot with no photo,
     * searching pages in order.
     */
    private void stranaFillActionPerformed(ActionEvent evt) {
        CreatorFrame.instance().excuteTask(new WorkerTask(Lokalizace.get("editor.project.fill")) {

            public void doTask() {

                new HashSet<PoleTyp>();

                // The try sits inside this loop, so the exception thrown after placing a photo
                // only leaves the page and slot loops. The loop then goes on with the next photo,
                // and each photo fills at most one slot.
                for (Fotka f : ProjektManager.getGlobal().getFotky()) {
                    try {
                        if (f.getPouzito() == 0) {
                            for (AbstractStrana as : ProjektManager.getGlobal().getStrany()) {
                                // Pages with index 0 and 1 are never filled.
                                if (as.getIndex() < 2) continue;                                
                                if (as instanceof StranaPlusSablona) {
                                    StranaPlusSablona sps = (StranaPlusSablona)as;
                                    // Only pages with a template can hold slots. Plain pages and
                                    // pages whose template is null are skipped.
                                    if (sps.getSablona() == null) continue;
                                    for (Prvek prvek : sps.getPrvky()) {
                                        // A slot qualifies only if its field type is FOTKA and it
                                        // has no photo yet. For example, a page with two photo
                                        // slots, the first already filled, receives the next
                                        // unused photo in its second slot.
                                        if (PoleTyp.FOTKA.equals(prvek.getPole().getTyp()) && prvek.getFotka() == null) {
                                            prvek.setFotka(f);
                                            log.info("Fill " + sps.getIndex() + ": " + f.getSerial());
                                            // fotka umistena, pokracovat dalsi fotkou
                                            throw new InterruptedException();
                                        }

                                    }
                                }
                            }
                        }
                    } catch (InterruptedException ex) {
                    }
                }
                // A single structure change event is fired after all placements, so the views
                // refresh once instead of once per photo.
                ProjektSelector.instance().getGlobal().fireStrukturaChanged();
            }
        });
    }

}
