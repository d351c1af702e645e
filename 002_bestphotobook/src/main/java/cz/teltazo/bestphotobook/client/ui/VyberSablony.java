/*
 * Lets the user choose a page template (Sablona) on a two-card panel. In type mode, film1 lists
 * template types. Picking a type filters the vazba's templates into film2 on card2, and film2's up
 * entry returns to card1. In the other modes, film1 lists templates directly. Every choice is
 * forwarded to the single VyberSablonySelectionListener passed to whichever init method was
 * called. One of these methods must run before film1 can show anything, because they set its
 * adapter, size and renderer.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionListener;
import cz.teltazo.bestphotobook.client.model.Sablona;
import cz.teltazo.bestphotobook.client.model.SablonaTyp;
import cz.teltazo.bestphotobook.client.model.Vazba;
import cz.teltazo.bestphotobook.client.render.VykreslovacSablona;
import cz.teltazo.bestphotobook.client.render.VykreslovacSablonaTyp;
import cz.teltazo.bestphotobook.client.ui.components.Film;
import cz.teltazo.bestphotobook.client.ui.components.FilmSingleAdapter;
import cz.teltazo.bestphotobook.dock.model.produkty.SablonaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.SkupinaSablonVO;
import cz.teltazo.utils.TransformacePomeru;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JPanel;

import org.apache.commons.collections.CollectionUtils;

public class VyberSablony extends JPanel implements EntitaSelectionListener {
  /**
   * Taken from the global project at construction. It supplies the template list and the page
   * dimensions used for tile sizes and blank templates.
   */
  private Vazba vazba;
  private Dimension componentSize;
  /**
   * Holds a single listener that each init method overwrites. When it is null, selections are
   * ignored.
   */
  private VyberSablonySelectionListener sablonaSelectionListener;

  public VyberSablony() {
    initComponents();

    vazba = ProjektManager.getGlobal().getVazba();

    film1.addEntitaSelectionListener(this);

    // The up entry on the second strip is what brings the user back from card2 to card1.
    film2.setUpEnabled(true);
    film2.setAdapter(new FilmSingleAdapter("info1"));
    film2.addEntitaSelectionListener(this);

    // The template tile size comes from passing the vazba's dimensions through TransformacePomeru
    // with a 100×100 limit set by setMaxPomer.
    TransformacePomeru t = new TransformacePomeru();
    t.setMaxPomer(vazba.getRozmery(), new Dimension(100, 100));
    componentSize = t.transformuj(vazba.getRozmery());
  }

  /**
   * Photobook projects get TYP_TEXT as a fourth type; other projects get only the first three.
   */
  protected SablonaTyp[] getTypy() {
    if (ProjektManager.getGlobal().isPhotobook()) {
      return new SablonaTyp[]{SablonaTyp.TYP_FOTKA, SablonaTyp.TYP_FOTKATEXT, SablonaTyp.TYP_PRAZDNA, SablonaTyp.TYP_TEXT};
    } else {
      return new SablonaTyp[]{SablonaTyp.TYP_FOTKA, SablonaTyp.TYP_FOTKATEXT, SablonaTyp.TYP_PRAZDNA};
    }
  }

  /**
   * Prepares film1 to show templates directly but loads none itself. Callers such as
   * initVyberRestrikce fill it afterwards.
   */
  public void initVyberSablony(VyberSablonySelectionListener sablonaSelectionListener) {
    this.sablonaSelectionListener = sablonaSelectionListener;

    film1.setAdapter(new FilmSingleAdapter("info1"));
    film1.setComponentSize(componentSize);
    film1.setVykreslovac(VykreslovacSablona.class);
  }

  /**
   * Type mode: film1 offers the template types at 125×155, and film2 is prepared for the filtered
   * templates that appear once a type is picked.
   */
  public void initVyberTypu(VyberSablonySelectionListener sablonaSelectionListener) {
    this.sablonaSelectionListener = sablonaSelectionListener;

    film1.setAdapter(new FilmSingleAdapter("info0"));
    film1.setComponentSize(new Dimension(125, 155));
    film1.setVykreslovac(VykreslovacSablonaTyp.class);
    film1.setFields(Arrays.asList(getTypy()));

    film2.setComponentSize(componentSize);
    film2.setVykreslovac(VykreslovacSablona.class);
    showCard("card1");
  }

  public void initVyberRestrikce(String sablonaRestrikce,
                                 VyberSablonySelectionListener sablonaSelectionListener) {
    initVyberSablony(sablonaSelectionListener);


    ArrayList<Sablona> sablony = new ArrayList<Sablona>();
    for (String string : sablonaRestrikce.split(",")) {
      try {
        String[] split = string.split(":");
        // Only the text before the first colon is used, as a group id: "12:x,15" loads groups 12
        // and 15. A bad id or a failed lookup prints the stack trace and skips just that entry.
        SkupinaSablonVO skupinaSablonVO = ContentManager.instance().getSkupinaSablon(Long.parseLong(split[0]));
        for (SablonaVO sablonaVO : skupinaSablonVO.getSablony()) {
          Sablona sablona = new Sablona(sablonaVO, vazba.getRozmery());
          sablony.add(sablona);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    film1.setFields(sablony);
    showCard("card1");
  }

  @Override
  public void entitaSelected(EntitaSelectionEvent event) {
    if (event.getEntita() instanceof SablonaTyp) {
      SablonaTyp entita = (SablonaTyp)event.getEntita();

      // The empty type completes at once with a blank Sablona sized to the vazba. No second card
      // is shown and typSelected is not called.
      if (entita.equals(SablonaTyp.TYP_PRAZDNA)) {
        if (sablonaSelectionListener != null) {
          sablonaSelectionListener.sablonaSelected(new Sablona(vazba.getRozmery()), event);
        }
        return;
      }

      // Copied first because CollectionUtils.filter removes non-matching elements from the list it
      // is given.
      ArrayList<Sablona> sablony = new ArrayList<Sablona>(vazba.getSablony());
      CollectionUtils.filter(sablony, entita); //vybraný typ slouží jako filtr
      film2.setFields(sablony);

      showCard("card2");

      if (sablonaSelectionListener != null) {
        sablonaSelectionListener.typSelected(entita);
      }
    } else if (event.getEntita() instanceof Sablona) {
      Sablona entita = (Sablona)event.getEntita();
      if (sablonaSelectionListener != null) {
        sablonaSelectionListener.sablonaSelected(entita, event);
      }
    } else if (event.getEntita() instanceof Film.EntitaUp) {
      showCard("card1");
    }
  }

  /**
   * Card names are the ones registered in initComponents: card1 holds film1 and card2 holds film2.
   */
  public void showCard(String s) {
    ((CardLayout)getLayout()).show(this, s);
  }

  private void initComponents() { //GEN-BEGIN:initComponents
    panel1 = new javax.swing.JPanel();
    film1 = new cz.teltazo.bestphotobook.client.ui.components.Film();
    panel2 = new javax.swing.JPanel();
    film2 = new cz.teltazo.bestphotobook.client.ui.components.Film();

    setOpaque(false);
    setLayout(new java.awt.CardLayout());

    panel1.setOpaque(false);
    panel1.setLayout(new java.awt.BorderLayout());

    // Both strips request a grid of 4 columns by 2 rows.
    film1.setComponentPrefferedCols(4);
    film1.setComponentPrefferedRows(2);
    panel1.add(film1, java.awt.BorderLayout.CENTER);

    add(panel1, "card1");

    panel2.setOpaque(false);
    panel2.setLayout(new java.awt.BorderLayout());

    film2.setComponentPrefferedCols(4);
    film2.setComponentPrefferedRows(2);
    panel2.add(film2, java.awt.BorderLayout.CENTER);

    add(panel2, "card2");

  }//GEN-END:initComponents




  // Variables declaration - do not modify//GEN-BEGIN:variables
  private cz.teltazo.bestphotobook.client.ui.components.Film film1;
  private cz.teltazo.bestphotobook.client.ui.components.Film film2;
  private javax.swing.JPanel panel1;
  private javax.swing.JPanel panel2;
  // End of variables declaration//GEN-END:variables


}
