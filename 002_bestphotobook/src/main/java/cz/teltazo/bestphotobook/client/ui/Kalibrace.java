/*
 * Full-screen calibration screen with a black background, a 21-step gray scale with percentage
 * labels, and a row of seven pure colours labelled with their RGB values. The tree of boxes is
 * built once, in the renderer's constructor. doPaint then paints that tree again each time, to fit
 * the panel's current size. A Close button in the bottom-right corner leaves the full-screen view.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.Vykreslovac;
import cz.teltazo.bestphotobook.client.render.VykreslovaciPanel;
import cz.teltazo.bestphotobook.client.render.special.AbstractBox;
import cz.teltazo.bestphotobook.client.render.special.AlignedBox;
import cz.teltazo.bestphotobook.client.render.special.Alignment;
import cz.teltazo.bestphotobook.client.render.special.GridFlowBox;
import cz.teltazo.bestphotobook.client.render.special.TextBox;
import cz.teltazo.bestphotobook.client.ui.components.BigButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;

public class Kalibrace extends JPanel {

   public Kalibrace() {
      initComponents();
      // Set after initComponents, which creates the drawing panel this renderer paints into.
      vykreslovaciPanel1.setVykreslovac(new VykreslovacKalibrace());
   }
   
   /**
    * Vykreslovač kalibrace.
    */
   private class VykreslovacKalibrace extends Vykreslovac {

      /**
       * Top of the box tree. It is built once in the constructor and is the only thing doPaint
       * paints.
       */
      AbstractBox root;
      
      protected VykreslovacKalibrace() {
         super();

         // šedá paleta
         GridFlowBox gridGray = new GridFlowBox(21, 2, true);
         // i runs 0, 5, …, 100, which gives 21 swatches, matching the 21 passed to gridGray. Gray
         // level = 255 − i/100·255, truncated to an int. For example, i = 0 gives 255 (white), i =
         // 50 gives 127 (127.5 cut down), and i = 100 gives 0 (black), so the swatches go from
         // white to black.
         for (int i = 0; i <= 100; i += 5) {
            int sedost = (int) (255f - (i / 100f) * 255f);
            gridGray.add(newAlignedBox(new Color(sedost, sedost, sedost)));
         }
         // Same 21 steps again, this time as black boxes with white labels "0%" to "100%", one for
         // each swatch.
         for (int i = 0; i <= 100; i += 5) {
            gridGray.add(
                  newAlignedBox(Color.BLACK).add(
                        new TextBox(Alignment.CENTER, i + "%", new Font("dialog", Font.BOLD, 18), Color.WHITE)));
         }
         
         // barevná paleta
         GridFlowBox gridColors = new GridFlowBox(7, 1, true);
         // Seven colours, matching the 7 passed to gridColors: red, yellow, green, cyan, blue,
         // magenta and white, each at full channel values.
         gridColors.add(new ColorBox(255, 0, 0));
         gridColors.add(new ColorBox(255, 255, 0));
         gridColors.add(new ColorBox(0, 255, 0));
         gridColors.add(new ColorBox(0, 255, 255));
         gridColors.add(new ColorBox(0, 0, 255));
         gridColors.add(new ColorBox(255, 0, 255));
         gridColors.add(new ColorBox(255, 255, 255));
         
         TextBox textGray = new TextBox(Alignment.LEFT, "", new Font("dialog", Font.PLAIN, 22), Color.LIGHT_GRAY);
         TextBox textColor = new TextBox(Alignment.LEFT, "", new Font("dialog", Font.PLAIN, 22), Color.LIGHT_GRAY);

         // The gray section is aligned to the top of the centre box and the colour section to the
         // bottom. Each has a text box above its grid.
         AlignedBox panelGray = new AlignedBox(Alignment.TOP, 100f, 40f);
         panelGray.add(new AlignedBox(Alignment.TOP, 80f, 30f).add(textGray));
         panelGray.add(new AlignedBox(Alignment.BOTTOM, 100f, 70f).add(gridGray));
         
         AlignedBox panelColor = new AlignedBox(Alignment.BOTTOM, 100f, 40f);
         panelColor.add(new AlignedBox(Alignment.TOP, 80f, 30f).add(textColor));
         panelColor.add(new AlignedBox(Alignment.BOTTOM, 100f, 70f).add(gridColors));

         // obsahový panel
         AlignedBox center = new AlignedBox(Alignment.CENTER, 80f, 80f);
         center.add(panelGray);
         center.add(panelColor);
         
         // celkový obsah
         root = new AlignedBox(Alignment.CENTER, 100f, 100f);
         // The black background covers the whole screen behind both sections.
         root.setBackground(Color.BLACK);
         root.add(center);
      }

      @Override
      public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
         // vykreslení celé kalibrační obrazovky
         root.paint(g2, new Rectangle2D.Float(0, 0, vnejsiRozmery.width, vnejsiRozmery.height), 1f);
      }

   }
   
   /**
    * Krabička barvy.
    */
   private class ColorBox extends AlignedBox {

      /**
       * A box filled with the given colour, with its channel values in black. "R:" is at the
       * top-left, "G:" at the left and "B:" at the bottom-left of a centred inner box. For
       * example, ColorBox(255, 255, 0) shows "R: 255", "G: 255" and "B: 0" on yellow.
       */
      ColorBox(int r, int g, int b) {
         super(Alignment.CENTER, 100f, 100f);
         setBackground(new Color(r, g, b));
         Font f = new Font("dialog", Font.BOLD, 24);
         AlignedBox center = new AlignedBox(Alignment.CENTER, 70f, 60f);
         center.add(new TextBox(Alignment.TOP_LEFT, "R: " + r, f, Color.BLACK));
         center.add(new TextBox(Alignment.LEFT, "G: " + g, f, Color.BLACK));
         center.add(new TextBox(Alignment.BOTTOM_LEFT, "B: " + b, f, Color.BLACK));
         add(center);
      }
      
   }
   
   /**
    * Vytvoří nový vycentrovaný box s danou barvou pozadí.
    * 
    * @param bg barva pozadí
    * @return nový box
    */
   private AlignedBox newAlignedBox(Color bg) {
      // Shared by the gray swatches and the black label boxes. Only the background colour differs.
      AlignedBox b = new AlignedBox(Alignment.CENTER, 100f, 100f);
      b.setBackground(bg);
      return b;
   }

   //
   // Generated methods
   //

   // <editor-fold defaultstate="collapsed" desc="Generated Code">

   // Variables declaration - do not modify
   private BigButton bigButton1;
   private VykreslovaciPanel vykreslovaciPanel1;

   // End of variables declaration

   private void initComponents() {
      vykreslovaciPanel1 = new VykreslovaciPanel();
      bigButton1 = new BigButton();

      bigButton1.setText(Lokalizace.get("close"));
      bigButton1.setIconResource("gtk-close");
      bigButton1.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent evt) {
            bigButton1ActionPerformed(evt);
         }
      });

      GroupLayout vykreslovaciPanel1Layout = new GroupLayout(vykreslovaciPanel1);
      vykreslovaciPanel1.setLayout(vykreslovaciPanel1Layout);
      // The gap of 421 (horizontal) and the gap of 314 (vertical) come before the button and can
      // grow up to Short.MAX_VALUE. This keeps the Close button in the bottom-right corner of the
      // drawing panel.
      vykreslovaciPanel1Layout.setHorizontalGroup(vykreslovaciPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(
            GroupLayout.TRAILING,
            vykreslovaciPanel1Layout.createSequentialGroup().addContainerGap(421, Short.MAX_VALUE).add(bigButton1,
                  GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));
      vykreslovaciPanel1Layout.setVerticalGroup(vykreslovaciPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(
            GroupLayout.TRAILING,
            vykreslovaciPanel1Layout.createSequentialGroup().addContainerGap(314, Short.MAX_VALUE).add(bigButton1,
                  GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

      GroupLayout layout = new GroupLayout(this);
      setLayout(layout);
      // The drawing panel fills the whole Kalibrace panel in both directions.
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(vykreslovaciPanel1,
            GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(vykreslovaciPanel1,
            GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
   }

   private void bigButton1ActionPerformed(ActionEvent evt) {

      // Closes the full-screen view that HelpMenu opened with this screen.
      CreatorFrame.instance().hideFullScreen();
   }
   // </editor-fold>

}
