/*
 * Photobook settings panel holding a label and a page-count slider in a GridBag layout. setVazba
 * fits the slider to the page range of the chosen binding. pocitejBlok reports the slider value as
 * the page count for plain normal-page blocks and leaves every other block to
 * PluginProjektConstructor.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product.photobook;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Vazba;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.IntegerSlider;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektConstructor;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.BlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.SimpleBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

public class PhotobookConstructor extends PluginProjektConstructor<PhotobookProjekt> {

    /** Creates new form PhotobookConstructor */
    public PhotobookConstructor() {
        initComponents();
        
        // Non-opaque, so the slider does not paint its own background over the panel.
        integerSlider1.setOpaque(false);
    }

    @Override
    public void setVazba(Vazba vazba) {
        super.setVazba(vazba);

        // With a binding, the slider spans that binding's min..max page counts and starts at the
        // minimum; for example, min 20 and max 100 give a range of 20 to 100 with 20 selected.
        // With null it is only disabled and keeps its previous range and value.
        if (vazba != null) {
            integerSlider1.setEnabled(true);
            integerSlider1.setMinimum(vazba.getMinStran());
            integerSlider1.setMaximum(vazba.getMaxStran());
            integerSlider1.setValue(vazba.getMinStran());
        }
        else {
            integerSlider1.setEnabled(false);
        }
    }

    @Override
    public int pocitejBlok(BlockVO block) {
        // aktualni blok je jednoducha strana a je blokem normalu
        if (block instanceof SimpleBlockVO && ((SimpleBlockVO) block).getTypStrany().equals(TypStrany.NORMAL)) {
            // vrati hodnotu slideru
            try {
                // Only a SimpleBlockVO whose TypStrany is NORMAL reaches this branch.
                return integerSlider1.getValue();
            }
            // nebo minimum ze zvoleny vazby
            catch (Exception ex) {
                // This is the fallback when reading the slider throws. It needs getProjekt() and
                // its Vazba to be non-null, or this line throws in turn.
                return getProjekt().getVazba().getMinStran();
            }
        } else {
            // Every other block, including simple blocks of other page types, is counted by the
            // superclass.
            return super.pocitejBlok(block);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        fieldLabel2 = new FieldLabel();
        integerSlider1 = new IntegerSlider();

        // Both components use default GridBag constraints apart from 5-pixel insets, so they are
        // placed side by side in one row.
        setLayout(new java.awt.GridBagLayout());

        fieldLabel2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        fieldLabel2.setText(Lokalizace.get("constructor.photobook.pages"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(fieldLabel2, gridBagConstraints);

        // Ticks are drawn every 4 values, with snapToTicks enabled.
        integerSlider1.setMajorTickSpacing(4);
        integerSlider1.setMinorTickSpacing(4);
        integerSlider1.setPaintTicks(true);
        integerSlider1.setPreferredSize(new java.awt.Dimension(220, 24));
        integerSlider1.setSnapToTicks(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(integerSlider1, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private cz.teltazo.bestphotobook.client.ui.components.FieldLabel fieldLabel2;
    /**
     * Holds the page count that pocitejBlok reads; setVazba sets its range.
     */
    private cz.teltazo.bestphotobook.client.ui.components.IntegerSlider integerSlider1;
    // End of variables declaration//GEN-END:variables
}
