/*
 * Shows the pages of the global project as a thumbnail strip beside a large preview panel.
 * Selecting a thumbnail stores that page and hands it to the panel's renderer. Resizing the panel
 * hands the current page over again. The strip is filled from the project when the container opens
 * and emptied when it closes. The back and next buttons move the phase through ProjektMenu, and
 * the slideshow button opens ProjektSlideShow full screen.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.content.WizardManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionListener;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.VykreslovacStrana;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainerListener;

import java.awt.FlowLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProjektViewer extends CreatorContainer implements CreatorContainerListener {
  private Logger log = LoggerFactory.getLogger(getClass());

  /**
   * Read once when the viewer is created, so this instance does not pick up a global project that
   * is replaced later.
   */
  private Projekt projekt = ProjektManager.getGlobal();
  /**
   * Null until a thumbnail is selected; produceStrana treats null as nothing to show.
   */
  private AbstractStrana strana;

  public ProjektViewer() {
    initComponents();

    // Must come after initComponents, which is where projektMenu1 is created.
    setBestPhotobookMenu(projektMenu1);
    // Thumbnails render at NAHLED quality, while the large panel below is set to EXPORT.
    film.setQuality(ImageQuality.NAHLED);
    film.setVykreslovac(VykreslovacStrana.class);
    film.addEntitaSelectionListener(new EntitaSelectionListener() {
      @Override
      public void entitaSelected(EntitaSelectionEvent event) {
        // The cast relies on the strip holding only the pages supplied by onContainerOpen.
        setStrana((AbstractStrana)event.getEntita());
        produceStrana(strana);
      }
    });
    panel.setOpaque(false);
    panel.setQuality(ImageQuality.EXPORT);
    panel.setVykreslovac(new VykreslovacStrana());
    // Passes the current page to the renderer again after each resize. Before any selection, this
    // only clears the renderer's entity.
    panel.addComponentListener(new ComponentAdapter() {
      @Override
      public void componentResized(ComponentEvent e) {
        produceStrana(strana);
      }
    });

    // Shows the wizard content registered under projektView each time a viewer is built.
    WizardManager.instance().show("projektView");
  }

  public AbstractStrana getStrana() {
    return strana;
  }

  private void setStrana(AbstractStrana strana) {
    this.strana = strana;
  }

  /**
   * For null, the renderer's entity is cleared and entitaChanged is skipped. Otherwise the page is
   * given to the panel's renderer and the panel is notified through entitaChanged.
   */
  protected void produceStrana(AbstractStrana strana) {
    if (strana == null) {
      panel.getVykreslovac().setEntita(null);
      return;
    }
    panel.getVykreslovac().setEntita(strana);
    panel.entitaChanged();
  }

  /**
   * Looks up a page by index in the project and makes it current. Returns false and keeps the
   * current page when getStrana gives null. It does not call produceStrana, so the preview stays
   * as it was.
   */
  private boolean setStrana(Integer index) {
    AbstractStrana s = projekt.getStrana(index);
    if (s == null) {
      return false;
    }

    setStrana(s);
    return true;
  }

  @Override
  public void onContainerClose() {
    // Drops the page list on close. onContainerOpen reloads it from the project, so pages changed
    // in the meantime appear on the next open.
    film.setFields(null);
  }

  @Override
  public void onContainerOpen() {
    film.setFields(projekt.getStrany());
  }

  /**
   * Lays out a two-column GridBag grid. The header spans both columns in row 0. The dark content
   * panel spans both columns in row 1 and takes all spare space. The back and next buttons sit at
   * the west and east of row 2.
   */
  private void initComponents() { //GEN-BEGIN:initComponents
    java.awt.GridBagConstraints gridBagConstraints;

    projektMenu1 = new cz.teltazo.bestphotobook.client.ui.ProjektMenu();
    smallEyeHeader2 = new cz.teltazo.bestphotobook.client.ui.components.SmallEyeHeader();
    bigButton1 = new cz.teltazo.bestphotobook.client.ui.components.BigButton();
    helpButton1 = new cz.teltazo.bestphotobook.client.ui.help.HelpButton();
    darkPanel3 = new cz.teltazo.bestphotobook.client.ui.components.DarkPanel();
    film = new cz.teltazo.bestphotobook.client.ui.components.FilmStrany();
    panel = new cz.teltazo.bestphotobook.client.render.VykreslovaciPanelStrana();
    tlacitkoZpet = new cz.teltazo.bestphotobook.client.ui.components.ToolButton();
    tlacitkoDalsi = new cz.teltazo.bestphotobook.client.ui.components.ToolButton();

    setLayout(new java.awt.GridBagLayout());

    smallEyeHeader2.setImageResource("icons");
    smallEyeHeader2.setText(Lokalizace.get("view"));
    // A right-aligned flow places the slideshow and help buttons at the header's right end, 25
    // pixels apart.
    smallEyeHeader2.setLayout(new java.awt.FlowLayout(FlowLayout.RIGHT, 25, 5));

    bigButton1.setText(Lokalizace.get("view.slideshow"));
    bigButton1.setIconResource("tv");
    bigButton1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        bigButton1ActionPerformed(evt);
      }
    });

    smallEyeHeader2.add(bigButton1);

    helpButton1.setNode(new Integer(56));
    smallEyeHeader2.add(helpButton1);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 10);
    add(smallEyeHeader2, gridBagConstraints);

    darkPanel3.setLayout(new java.awt.GridBagLayout());

    // Two thumbnail columns. The strip fills only vertically, so its width stays at its preferred
    // size while the preview gets the remaining width.
    film.setComponentPrefferedCols(2);
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL;
    gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
    darkPanel3.add(film, gridBagConstraints);

    // The preview starts at 309×206 and may grow up to Short.MAX_VALUE in each direction.
    org.jdesktop.layout.GroupLayout panelLayout = new org.jdesktop.layout.GroupLayout(panel);
    panel.setLayout(panelLayout);
    panelLayout.setHorizontalGroup(
      panelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(0, 309, Short.MAX_VALUE)
    );
    panelLayout.setVerticalGroup(
      panelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(0, 206, Short.MAX_VALUE)
    );
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints.ipadx = 1;
    gridBagConstraints.ipady = 1;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 5);
    darkPanel3.add(panel, gridBagConstraints);

    // Weight 1.0 in both directions gives this row all the spare space, while the header and
    // button rows keep their preferred heights.
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.insets = new java.awt.Insets(0, 40, 5, 25);
    add(darkPanel3, gridBagConstraints);

    tlacitkoZpet.setIconResource("gtk-go-left");
    tlacitkoZpet.setText(Lokalizace.get("back"));
    tlacitkoZpet.setToolTipText(Lokalizace.get("view.hint.back"));
    tlacitkoZpet.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        tlacitkoZpetActionPerformed(evt);
      }
    });

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(0, 40, 10, 25);
    add(tlacitkoZpet, gridBagConstraints);

    tlacitkoDalsi.setIconResource("gtk-go-right");
    tlacitkoDalsi.setText(Lokalizace.get("next"));
    tlacitkoDalsi.setToolTipText(Lokalizace.get("view.hint.next"));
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
    add(tlacitkoDalsi, gridBagConstraints);

  }//GEN-END:initComponents

  /**
   * Back and next only ask ProjektMenu to change phase; the switch itself happens there.
   */
  private void tlacitkoZpetActionPerformed(java.awt.event.ActionEvent evt) { //GEN-FIRST:event_tlacitkoZpetActionPerformed
    projektMenu1.setPrevPhase();
}//GEN-LAST:event_tlacitkoZpetActionPerformed

  private void tlacitkoDalsiActionPerformed(java.awt.event.ActionEvent evt) { //GEN-FIRST:event_tlacitkoDalsiActionPerformed
    projektMenu1.setNextPhase();
}//GEN-LAST:event_tlacitkoDalsiActionPerformed

  /**
   * Opens a new ProjektSlideShow full screen through CreatorFrame instead of replacing this
   * container.
   */
  private void bigButton1ActionPerformed(java.awt.event.ActionEvent evt) { //GEN-FIRST:event_bigButton1ActionPerformed
    CreatorFrame.instance().showFullScreenContainer(new ProjektSlideShow());
  }//GEN-LAST:event_bigButton1ActionPerformed

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private cz.teltazo.bestphotobook.client.ui.components.BigButton bigButton1;
  private cz.teltazo.bestphotobook.client.ui.components.DarkPanel darkPanel3;
  /**
   * Declared as Film, but initComponents creates a FilmStrany.
   */
  private cz.teltazo.bestphotobook.client.ui.components.Film film;
  private cz.teltazo.bestphotobook.client.ui.help.HelpButton helpButton1;
  private cz.teltazo.bestphotobook.client.render.VykreslovaciPanelStrana panel;
  private cz.teltazo.bestphotobook.client.ui.ProjektMenu projektMenu1;
  private cz.teltazo.bestphotobook.client.ui.components.SmallEyeHeader smallEyeHeader2;
  private cz.teltazo.bestphotobook.client.ui.components.ToolButton tlacitkoDalsi;
  private cz.teltazo.bestphotobook.client.ui.components.ToolButton tlacitkoZpet;
  // End of variables declaration//GEN-END:variables
}
