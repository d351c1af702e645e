/*
 * Runs one screen of the new-project wizard, where the user picks a theme in the upper film strip
 * and then a design in the lower one. Choosing the "Vlastní" theme clears the design strip and
 * builds a project with no design through the product plugin. Any other theme fills the lower
 * strip with three fixed Vzor entries. Picking a Vzor loads its XML, stores its preview image on
 * the global project and moves to PHASE_STRANY. Both strips paint their tiles with the nested
 * Vykreslovac subclasses, from the Tema and Vzor entities held in each strip.
 */
package cz.teltazo.bestphotobook.client.ui;

import com.jgoodies.forms.layout.RowSpec;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionListener;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.VzorBinder;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.Vykreslovac;
import cz.teltazo.bestphotobook.client.ui.components.BigButton;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainerListener;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.EyeHeader;
import cz.teltazo.bestphotobook.client.ui.components.Film;
import cz.teltazo.bestphotobook.client.ui.components.FilmSingleAdapter;
import cz.teltazo.bestphotobook.client.ui.components.Skin;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektConstructor;
import cz.teltazo.bestphotobook.client.ui.plugin.ProduktPlugins;
import cz.teltazo.utils.RenderQuality;
import cz.teltazo.utils.swing.FormFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

public class ProjektTema extends CreatorContainer implements CreatorContainerListener {

  Film filmTema = new Film();
  Film filmVzor;

  public ProjektTema() {
    filmTema.setAdapter(new FilmSingleAdapter());
    // Each tile is painted at 320×160. The preferred height of 1 leaves the strip's height to the
    // fill:d:grow row it is placed in below.
    filmTema.setComponentSize(new Dimension(320, 160));
    filmTema.setPreferredSize(new Dimension(330 + 314, 1));
    filmTema.setVykreslovac(VykreslovacTema.class);
    // filmVzor is read when the event fires, not when the listener is registered. It is only
    // assigned further down, after setFields has been called.
    filmTema.addEntitaSelectionListener(new EntitaSelectionListener() {
      @Override
      public void entitaSelected(EntitaSelectionEvent event) {
        Entita entita = event.getEntita();
        if (entita instanceof Tema) {
          Tema tema = (Tema) entita;
          // The string must exactly match the name of the first Tema created below. Every other
          // theme, Svatba or Dítě, gets the same three designs.
          if ("Vlastní".equals(tema.getNazev())) {
            // Clears the design strip so no designs stay on offer while the empty project is
            // built.
            filmVzor.setFields(null);
            constructEmpty();
          } else {
            filmVzor.setFields(Arrays.asList(new Vzor("Svatba1"), new Vzor("Svatba2"), new Vzor("Svatba3")));
          }
        }
      }
    });
    // Three fixed themes. The colour given here is what VykreslovacTema fills each tile with.
    filmTema.setFields(Arrays.asList(new Tema("Vlastní", new Color(0x888888)), new Tema("Svatba", new Color(0xe85290)), new Tema("Dítě", new Color(0xbff500))));

    filmVzor = new Film();
    filmVzor.setAdapter(new FilmSingleAdapter());
    filmVzor.setComponentSize(new Dimension(320, 160));
    filmVzor.setPreferredSize(new Dimension(330 + 314, 1));
    filmVzor.setVykreslovac(VykreslovacVzor.class);
    // Any design selection goes straight to constructVzor, which loads it and advances to
    // PHASE_STRANY.
    filmVzor.addEntitaSelectionListener(new EntitaSelectionListener() {
      @Override
      public void entitaSelected(EntitaSelectionEvent event) {
        Entita entita = event.getEntita();
        if (entita instanceof Vzor) {
          Vzor vzor = (Vzor) entita;
          constructVzor(vzor);
        }
      }
    });

    EyeHeader header = new EyeHeader();
    header.setImageResource("iconthemes");
    header.setText("Stylizace");

    BigButton tlacitkoZpet = new BigButton();
    tlacitkoZpet.setIconResource("gtk-go-left");
    tlacitkoZpet.setText(Lokalizace.get("back"));
    tlacitkoZpet.setToolTipText(Lokalizace.get("new.hint.back"));
    tlacitkoZpet.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent evt) {
        // Replaces this container with a new ProjektNew instance rather than returning to an
        // earlier one.
        CreatorFrame.instance().setContainer(new ProjektNew());
      }
    });

    BigButton tlacitkoDalsi = new BigButton();
    tlacitkoDalsi.setEnabled(false);
    tlacitkoDalsi.setIconResource("gtk-go-right");
    tlacitkoDalsi.setText(Lokalizace.get("next"));
    tlacitkoDalsi.setToolTipText(Lokalizace.get("new.hint.next"));
    tlacitkoDalsi.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
      }
    });

    // The column spec puts preferred-width side columns around a middle column that takes all
    // extra width.
    FormFactory formFactory = new FormFactory(new DarkPanel(), "p,fill:d:grow,p", "p");

    formFactory.addRowGap(new JComponent[]{header});

    // Rows added from here on use fill:d:grow, so both strips share the extra height.
    formFactory.setStandardRow(RowSpec.decode("fill:d:grow"));
    formFactory.addRowGap(new JComponent[]{filmTema});
    formFactory.addRowGap(new JComponent[]{filmVzor});

    // Switches back to default height so the button row does not grow.
    formFactory.setStandardRow(RowSpec.decode("d"));
    // The null leaves the middle column empty, which puts back on the left and next on the right.
    formFactory.addRowGap(new JComponent[]{tlacitkoZpet, null, tlacitkoDalsi});

    setLayout(new BorderLayout());
    add(formFactory.getPanel(), BorderLayout.CENTER);
  }

  /**
   * Runs when a design is picked. The design's name selects both the XML loaded by VzorBinder and
   * the preview resource, which is stored as temaDefault on the global project before the phase
   * changes.
   */
  private void constructVzor(Vzor vzor) {
    try {
      // The XML is loaded before the preview image is read. Any exception from either step,
      // including ImageIO.read rejecting a null URL for a missing resource, is shown in a
      // dialog, and the phase is left unchanged.
      VzorBinder.loadFromXML(vzor.getNazev());

      // For Vzor "Svatba1" this gives "/cz/teltazo/bestphotobook/resources/vzorSvatba1.jpg", so
      // the resource names must match the Vzor names exactly.
      String path = "/cz/teltazo/bestphotobook/resources/vzor" + vzor.getNazev() + ".jpg";
      ProjektManager.getGlobal().temaDefault = ImageIO.read(getClass().getResource(path));

      //přeskoč na další fázi
      new ProjektManager().setPhaseUnchecked(ProjektManager.PHASE_STRANY);
    } catch (Exception ex) {
      DialogFactory.error(ex.getLocalizedMessage());
    }
  }

  /**
   * Builds a project with no design. The plugin constructor matching the global project builds it,
   * precislujStrany is called on the project, and the phase moves to PHASE_STRANY. Any exception,
   * including one from a null constructor, goes to an error dialog and the phase is not switched.
   */
  private void constructEmpty() {
    try {
      Projekt projekt = ProjektManager.getGlobal();
      PluginProjektConstructor constructor =
              ProduktPlugins.instance().getConstructor(projekt);
      constructor.construct();
      projekt.precislujStrany();
      new ProjektManager().setPhaseUnchecked(ProjektManager.PHASE_STRANY);
    } catch (Exception ex) {
      DialogFactory.error(ex.getLocalizedMessage());
    }
  }

  @Override
  public void onContainerOpen() {
  }

  @Override
  public void onContainerClose() {
  }

  /**
   * Paints a theme tile: the whole area in the theme's colour, then its name in white 30-point
   * bold with the baseline 10 pixels above the bottom-left corner.
   */
  public static class VykreslovacTema extends Vykreslovac<Tema> {

    @Override
    public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
      g2.setRenderingHints(RenderQuality.HIGH);

      g2.setPaint(getEntita().getBarva());
      g2.fillRect(0, 0, vnejsiRozmery.width, vnejsiRozmery.height);

      g2.setPaint(Color.WHITE);
      g2.setFont(Skin.instance().getFontBold().deriveFont(30f));
      g2.drawString(getEntita().getNazev(), 10, vnejsiRozmery.height - 10);
    }
  }

  /**
   * Paints a design tile the same way as VykreslovacTema, but on a black background, because Vzor
   * carries no colour.
   */
  public static class VykreslovacVzor extends Vykreslovac<Vzor> {

    @Override
    public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
      g2.setRenderingHints(RenderQuality.HIGH);

      g2.setPaint(Color.BLACK);
      g2.fillRect(0, 0, vnejsiRozmery.width, vnejsiRozmery.height);

      g2.setPaint(Color.WHITE);
      g2.setFont(Skin.instance().getFontBold().deriveFont(30f));
      g2.drawString(getEntita().getNazev(), 10, vnejsiRozmery.height - 10);
    }
  }

  /**
   * Entity used only for selection in the theme strip, holding a display name and a tile colour.
   * The name also decides which branch the theme listener takes.
   */
  public static class Tema extends Entita {

    String nazev;
    Color barva;

    public Tema(String nazev, Color barva) {
      this.nazev = nazev;
      this.barva = barva;
    }

    @Override
    public String getNazev() {
      return nazev;
    }

    public Color getBarva() {
      return barva;
    }

    @Override
    protected boolean allowListener() {
      return false; //typ nemá být dále používán (udržován jako trvalá data, loading do projektu), jde
      //jen o akci
    }
  }

  /**
   * Entity used only for selection of a design. Its name is used verbatim to find both the XML and
   * the preview image resource.
   */
  public static class Vzor extends Entita {

    String nazev;

    public Vzor(String nazev) {
      this.nazev = nazev;
    }

    @Override
    public String getNazev() {
      return nazev;
    }

    @Override
    protected boolean allowListener() {
      return false; //typ nemá být dále používán (udržován jako trvalá data, loading do projektu), jde
      //jen o akci
    }
  }
}
