/*
 * Presents a photo-import screen in which a directory chooser feeds a list of image sources shown
 * in a film strip, and the import buttons pass the selected, readable ones to a task bound to the
 * global project. Picking a new path in the chooser triggers openPath, which refills the shared
 * source list in place and restarts a background thread that rescans it every second. That thread
 * shows one error dialog once any entry reports itself unusable, which SourceImageLoader.doCache
 * marks when it fails to build a thumbnail. initComponents must run before the constructor's
 * wiring, since every widget field is null until it assigns them.
 */
package cz.teltazo.bestphotobook.client.ui.importer;

import com.l2fprod.common.swing.JDirectoryChooser;

import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.content.WizardManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.ProjektBinder;
import cz.teltazo.bestphotobook.client.model.akce.FotkaDetailAction;
import cz.teltazo.bestphotobook.client.render.VykreslovacSourceImage;
import cz.teltazo.bestphotobook.client.render.VykreslovaciManazerRegistry;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.FilmTipAdapter;
import cz.teltazo.utils.ObrazkyFileFilter;
import cz.teltazo.utils.WorkerListener;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Collections;

import org.jdesktop.beansbinding.BindingGroup;

/**
 * Dialog pro import fotek
 */
public class ProjektImporter extends CreatorContainer {
    /** Creates new form ProjektImporter */
    public ProjektImporter() {
        // Builds all widgets first; the source field initializer has already run before this
        // constructor body, so the list handed to the film below is never null.
        initComponents();
        setBestPhotobookMenu(projektMenu1);
        
        // The chooser gets its own filter instance; openPath lists directories with a separate one
        // created with false.
        fileChooser.setFileFilter(new ObrazkyFileFilter(true));

        filmSource.addComponentSizeControl("border_outline", new Dimension(100, 100));
        filmSource.addComponentSizeControl("border_all", new Dimension(46, 46));
        filmSource.setAdapter(new FilmTipAdapter("info4"));

        // The film draws entries through the renderer manager registered as "ImportFotky" using
        // the SourceImage renderer class, and selecting an entry runs FotkaDetailAction.
        filmSource.setVykreslovaciManager(VykreslovaciManazerRegistry.instance().get("ImportFotky"));
        filmSource.setVykreslovac(VykreslovacSourceImage.class);

        // The film holds the same list object as source; openPath only clears, adds and sorts that
        // object and never replaces it, so the film keeps showing the current contents.
        filmSource.setFields(source);
        filmSource.addEntitaSelectionListener(new FotkaDetailAction());

        // Nastav listenery tlacitek pro vyber/odvyber fotky pro import
        filmSelector1.addActionListenerNone(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The selection is changed through the whole array, then the film is revalidated
                // so it is laid out again with the new state.
                source.setSelected(false);
                filmSource.revalidate();
            }
        });
        filmSelector1.addActionListenerAll(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                source.setSelected(true);
                filmSource.revalidate();
            }
        });

        // Pokud se zada zdroj pro import, automaticky se nahraji fotky v adresari
        directory.addPropertyChangeListener("SelectedFileChangedProperty", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                log.debug("Directory "+directory.getSelectedFile());
                openPath(directory.getSelectedFile());
            }
        });
        // The listener fires only on later changes, so the path the chooser already starts with
        // (possibly the saved import path) is loaded here once.
        openPath(directory.getSelectedFile());

        WizardManager.instance().show("projektImport");
    }

    // Zdroj fotek pro import
    ImporterSourceImageArray source = new ImporterSourceImageArray();
    // Thread kontrolujici momentalni zdroj fotek (zda jsou stale cist-telne)
    ImporterSourceCheckThread check;

    // Otevre zdroj fotek pro import
    public void openPath(File dir) {
        // The previous checker is interrupted, which throws out of its sleep and ends it without a
        // dialog; only then is a new one started for the new source.
        if (check!=null && check.isAlive()) {
            check.interrupt();
        }
        check = new ImporterSourceCheckThread();
        check.start();

        // Clearing happens before the null check, so a null path leaves an empty list, and the new
        // checker then finds nothing invalid and keeps polling.
        source.clear();
        if (dir==null) return;

        // Pokud je zadan adresar, z nej zjisti seznam fotek - vsechny
        if (dir.isDirectory()) {
            // listFiles returns null when the directory cannot be read, and the list is then left
            // empty.
            File[] files = dir.listFiles(new ObrazkyFileFilter(false));
            // Adresar nemusi jit precist
            if (files == null) return;
            // The listing is not recursive and subdirectories are skipped; the later sort uses
            // SourceImage.compareTo, a case-sensitive file-name compare, so "IMG_2.jpg" precedes
            // "img_1.jpg" and "img_10.jpg" precedes "img_2.jpg".
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                if (f.isFile()) {
                    source.add(new SourceImage(f));
                }
            }
            // Serad fotky podle nazvu
            Collections.sort(source);
        }
        // Jinak nahraj jen jednu zadanou fotku
        else {
            // A plain file is added without the image filter or a readability check; if its
            // thumbnail cannot be built, the loader marks it invalid and the checker reports it.
            source.add(new SourceImage(dir));
        }
    }

    // Thread kontrolujici momentalni zdroj fotek (zda jsou stale cist-telne)
    protected class ImporterSourceCheckThread extends Thread {
        /**
         * The fixed name identifies this checker among the application's threads.
         */
        ImporterSourceCheckThread() {
            super("ImporterSourceCheck");
        }
        @Override
        public void run() {
            // Every 1000 ms the loop scans the whole list; once one entry is invalid, the scan
            // finishes and the loop ends.
            boolean valid = true;
            try {
                while (valid) {
                    sleep(1000);
                    // Only SourceImage entries are tested; null entries fail instanceof and are
                    // skipped.
                    for (Object object : source) {
                            if (object instanceof SourceImage) {
                            if (!((SourceImage)object).isValid()) {
                                valid = false;
                            }
                        }
                    }
                }
                // Reached only after an invalid entry was found; the thread then ends, so further
                // invalid entries from the same source raise no second dialog until openPath
                // starts a new checker.
                DialogFactory.error(Lokalizace.get("import.unreadable"));
            } catch (InterruptedException ex) { }
        }
    }
    private JDirectoryChooser getDirectoryChooser() {
        // The chooser opens at the saved import path; any Throwable, for example the
        // NullPointerException new File throws for a null path, falls back to a chooser without a
        // preset folder.
        try {
	        JDirectoryChooser jd = new JDirectoryChooser();
            jd.setSelectedFile(new File(CreatorSettings.instance().getImportPath()));
	        return jd;
        }
        catch (Throwable th) { return new JDirectoryChooser(); }
    }


    // Importuj zdroj fotek
    private void importSource(WorkerListener listener) {
        // Vem vybrane fotky ze seznamu v importu
        ImporterSourceImageArray selected = new ImporterSourceImageArray();
        // An entry must be both selected and valid; selected but unreadable entries stay in source
        // and are not imported.
        for (SourceImage object : source) {
            if (object.isSelected() && object.isValid()) {
                // Collected entries are afterwards removed from source, so they leave the film and
                // cannot be queued twice.
                selected.add(object);
            }
        }
        // Odeber z puvodniho seznamu
        source.removeAll(selected);
        // Vytvor task pro import a zarad ho
        ImporterImportTask task = new ImporterImportTask(selected, projektSelector1.getGlobal());
        // The listener is optional; both buttons pass one so that work happens in its done
        // callback once the task reports completion.
        if (listener!=null) task.addWorkerListener(listener);
        // The task is built from the selected entries and the global project of projektSelector1
        // as its target, then handed to the frame to execute.
        CreatorFrame.instance().excuteTask(task);
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The group must exist before the binding below is added to it, and it only takes effect
        // once bind() runs at the end.
        bindingGroup = new BindingGroup();

        projektMenu1 = new cz.teltazo.bestphotobook.client.ui.ProjektMenu();
        fileChooser = new javax.swing.JFileChooser();
        projektSelector1 = new cz.teltazo.bestphotobook.client.model.ProjektSelector();
        labelPocetFotek = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
        fieldPocetFotek = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
        tlacitkoSelectNone = new cz.teltazo.bestphotobook.client.ui.components.DailyButton();
        jPanel1 = new javax.swing.JPanel();
        smallEyeHeader1 = new cz.teltazo.bestphotobook.client.ui.components.SmallEyeHeader();
        helpButton1 = new cz.teltazo.bestphotobook.client.ui.help.HelpButton();
        smallEyeHeader3 = new cz.teltazo.bestphotobook.client.ui.components.SmallEyeHeader();
        helpButton2 = new cz.teltazo.bestphotobook.client.ui.help.HelpButton();
        darkPanel1 = new cz.teltazo.bestphotobook.client.ui.components.DarkPanel();
        // Created through getDirectoryChooser rather than a plain constructor so the chooser
        // starts at the saved import path.
        directory = getDirectoryChooser();
        tlacitkoUlozitCestu = new cz.teltazo.bestphotobook.client.ui.components.DailyButton();
        darkPanel2 = new cz.teltazo.bestphotobook.client.ui.components.DarkPanel();
        filmSource = new cz.teltazo.bestphotobook.client.ui.components.Film();
        tlacitkoImport = new cz.teltazo.bestphotobook.client.ui.components.DailyButton();
        filmSelector1 = new cz.teltazo.bestphotobook.client.ui.components.FilmToolbar();
        tlacitkoDalsi = new cz.teltazo.bestphotobook.client.ui.components.ToolButton();

        // This chooser shows only its own filter and accepts both files and directories.
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setDialogTitle(Lokalizace.get("importer.open1"));
        fileChooser.setFileSelectionMode(javax.swing.JFileChooser.FILES_AND_DIRECTORIES);

        labelPocetFotek.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 2, 1, 2));
        labelPocetFotek.setText(Lokalizace.get("import.fotocount"));

        fieldPocetFotek.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 2, 1, 2));

        // The label text follows global.pocetFotek of projektSelector1 through an auto binding, so
        // the photo count shown updates when that property changes.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, projektSelector1, org.jdesktop.beansbinding.ELProperty.create("${global.pocetFotek}"), fieldPocetFotek, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        tlacitkoSelectNone.setIconResource("gtk-dialog-error");
        tlacitkoSelectNone.setText(Lokalizace.get("selectnone"));
        tlacitkoSelectNone.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tlacitkoSelectNoneActionPerformed(evt);
            }
        });

        setLayout(new java.awt.BorderLayout());

        jPanel1.setOpaque(false);
        jPanel1.setLayout(new java.awt.GridBagLayout());

        smallEyeHeader1.setImageResource("gtk-open");
        smallEyeHeader1.setText(Lokalizace.get("import.source"));
        smallEyeHeader1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 20, 5));

        helpButton1.setNode(new Integer(50));
        smallEyeHeader1.add(helpButton1);

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 10);
        jPanel1.add(smallEyeHeader1, gridBagConstraints);

        smallEyeHeader3.setImageResource("gtk-ok");
        smallEyeHeader3.setText(Lokalizace.get("import.images"));
        smallEyeHeader3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 20, 5));

        helpButton2.setNode(new Integer(51));
        smallEyeHeader3.add(helpButton2);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 10);
        jPanel1.add(smallEyeHeader3, gridBagConstraints);

        darkPanel1.setLayout(new java.awt.GridBagLayout());

        // No approve or cancel buttons are shown, because a selection takes effect at once through
        // the property listener in the constructor.
        directory.setControlButtonsAreShown(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        darkPanel1.add(directory, gridBagConstraints);

        tlacitkoUlozitCestu.setIconResource("gtk-open");
        tlacitkoUlozitCestu.setText(Lokalizace.get("import.savepath"));
        tlacitkoUlozitCestu.setToolTipText(Lokalizace.get("import.savepath.hint"));
        tlacitkoUlozitCestu.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tlacitkoUlozitCestuActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // The save-path button sits under the chooser in the same column, anchored to the lower
        // left.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        darkPanel1.add(tlacitkoUlozitCestu, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 40, 10, 25);
        // The source panel has weightx 0.5 and the film panel 1.0, so spare width is split 1:2;
        // for example, 300 extra pixels give about 100 to the left and 200 to the right.
        jPanel1.add(darkPanel1, gridBagConstraints);

        darkPanel2.setLayout(new java.awt.GridBagLayout());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // The film spans all three columns in row 1, under the toolbar in column 0 and the import
        // button in column 2.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        darkPanel2.add(filmSource, gridBagConstraints);

        tlacitkoImport.setIconResource("gtk-go-right");
        tlacitkoImport.setText(Lokalizace.get("import.import"));
        tlacitkoImport.setToolTipText(Lokalizace.get("import.import.hint"));
        tlacitkoImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tlacitkoImportActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 5);
        darkPanel2.add(tlacitkoImport, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        darkPanel2.add(filmSelector1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 40, 10, 25);
        jPanel1.add(darkPanel2, gridBagConstraints);

        tlacitkoDalsi.setIconResource("gtk-go-right");
        tlacitkoDalsi.setText(Lokalizace.get("next"));
        tlacitkoDalsi.setToolTipText(Lokalizace.get("import.hint.next"));
        tlacitkoDalsi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tlacitkoDalsiActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 35, 10, 25);
        jPanel1.add(tlacitkoDalsi, gridBagConstraints);

        add(jPanel1, java.awt.BorderLayout.CENTER);

        // Activates the count binding once all widgets and bindings exist.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

    // Importuj fotky a otevri vytvoreny projekt editoru
    private void tlacitkoDalsiActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tlacitkoDalsiActionPerformed
        // Imports and then, only in the done callback, saves the global project and switches to
        // the editor phase, so the editor opens after the task has finished.
        importSource(new WorkerListener() {
            @Override
            public void operation(int progress) { }
            @Override
            public void done() {
                ProjektBinder.saveProjekt(projektSelector1.getGlobal());
                new ProjektManager().setPhase(ProjektManager.PHASE_EDITOR);
            }
        });
    }//GEN-LAST:event_tlacitkoDalsiActionPerformed

    // Importuj fotky
    private void tlacitkoImportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tlacitkoImportActionPerformed
        importSource(new WorkerListener() {
            @Override
            public void operation(int progress) { }
            @Override
            public void done() {
                // Imports and saves the project but stays on this screen, so the user can pick
                // more sources.
                ProjektBinder.saveProjekt(projektSelector1.getGlobal());
            }
        });
    }//GEN-LAST:event_tlacitkoImportActionPerformed

    private void tlacitkoSelectNoneActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tlacitkoSelectNoneActionPerformed
    }//GEN-LAST:event_tlacitkoSelectNoneActionPerformed

    // Ulozit nastaveni puvodnich zdroju fotek pro import
    private void tlacitkoUlozitCestuActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tlacitkoUlozitCestuActionPerformed
        // Stores the chooser's current selection as the default import path; with nothing selected
        // nothing is stored, otherwise a message shows the absolute path that was saved.
        File selected = directory.getSelectedFile();
        if (selected == null) return;
        String path = selected.getAbsolutePath();
        CreatorSettings.instance().setImportPath(path);
        DialogFactory.message(Lokalizace.get("importer.info1")+" '"+path+"'.");
    }//GEN-LAST:event_tlacitkoUlozitCestuActionPerformed




    // Variables declaration - do not modify//GEN-BEGIN:variables
    private cz.teltazo.bestphotobook.client.ui.components.DarkPanel darkPanel1;
    private cz.teltazo.bestphotobook.client.ui.components.DarkPanel darkPanel2;
    /**
     * Declared as JFileChooser but holds the JDirectoryChooser from getDirectoryChooser.
     */
    private javax.swing.JFileChooser directory;
    private cz.teltazo.bestphotobook.client.ui.components.FieldLabel fieldPocetFotek;
    private javax.swing.JFileChooser fileChooser;
    private cz.teltazo.bestphotobook.client.ui.components.FilmToolbar filmSelector1;
    private cz.teltazo.bestphotobook.client.ui.components.Film filmSource;
    private cz.teltazo.bestphotobook.client.ui.help.HelpButton helpButton1;
    private cz.teltazo.bestphotobook.client.ui.help.HelpButton helpButton2;
    private javax.swing.JPanel jPanel1;
    private cz.teltazo.bestphotobook.client.ui.components.FieldLabel labelPocetFotek;
    private cz.teltazo.bestphotobook.client.ui.ProjektMenu projektMenu1;
    private cz.teltazo.bestphotobook.client.model.ProjektSelector projektSelector1;
    private cz.teltazo.bestphotobook.client.ui.components.SmallEyeHeader smallEyeHeader1;
    private cz.teltazo.bestphotobook.client.ui.components.SmallEyeHeader smallEyeHeader3;
    private cz.teltazo.bestphotobook.client.ui.components.ToolButton tlacitkoDalsi;
    private cz.teltazo.bestphotobook.client.ui.components.DailyButton tlacitkoImport;
    private cz.teltazo.bestphotobook.client.ui.components.DailyButton tlacitkoSelectNone;
    private cz.teltazo.bestphotobook.client.ui.components.DailyButton tlacitkoUlozitCestu;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
