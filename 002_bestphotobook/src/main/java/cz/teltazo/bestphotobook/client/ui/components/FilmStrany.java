/*
 * Shows a strip of page thumbnails for the current project. setVykreslovac sizes every thumbnail
 * from the binding dimensions. addFieldComponents fills the panel in order: every page but the
 * last, then clickable placeholder pages in duplex mode so the count rounds up to a multiple of
 * four, then the last page. It finally marks each preview as left or right by its position.
 * fireEntitaSelected reports only the selected entities, and the duplex flag read at construction
 * drives both sizing and padding.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.Vykreslovac;
import cz.teltazo.bestphotobook.client.render.VykreslovaciPanel;
import cz.teltazo.bestphotobook.client.render.VykreslovaciPanelStranaNahled;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.components.dnd.StranaDNDSourceAdapter;
import cz.teltazo.bestphotobook.client.ui.components.dnd.StranaDNDTargetAdapter;
import cz.teltazo.bestphotobook.client.ui.editor.EditorStranaNova;
import cz.teltazo.utils.TransformacePomeru;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;

public class FilmStrany extends Film {

    public static final int STRANA_HEIGHT = 100;
    /**
     * Read once from the project in the constructor; it stays false if that lookup throws, so
     * sizing and padding then take the simplex path.
     */
    private boolean duplex;

    public FilmStrany() {
        try {
            duplex = ProjektManager.getGlobal().isDuplex();
        } catch (Exception ex) {
            // nesmi to spadnout, zustava vychozi hodnota
        }
    }

    @Override
    public void setVykreslovac(Class vykreslovac) {
        super.setVykreslovac(vykreslovac);
        setVykreslovaciPanelClass(VykreslovaciPanelStranaNahled.class);
        // vypocitani prijatelnych rozmeru ...
        Dimension vazba = ProjektSelector.instance().getGlobal().getVazba().getRozmery();
        // Scale factor that makes the thumbnail STRANA_HEIGHT pixels high; a binding 300 pixels
        // high gives 100 / 300 = 0.333.
        double pomer = (double) STRANA_HEIGHT / vazba.getHeight();
        TransformacePomeru tp = new TransformacePomeru(pomer);
        Dimension rozmery = tp.transformuj(vazba);
        // Duplex adds one 4-pixel band and simplex adds two, plus 2 for the border: a
        // 67-pixel-wide thumbnail becomes 67 + 4 + 2 = 73 in duplex or 67 + 8 + 2 = 77 in simplex.
        int w = rozmery.width + ((duplex ? 1 : 2)*4) + 2; // 4px narezova zona + border
        int h = rozmery.height + 8 + 10; // +border +zahlavi
        setComponentSize(new Dimension(w, h));
    }

    /**
     * Walks the panel children in order and counts only page previews, ghosts included, so the
     * first is left, the second right, and so on; it must run after every preview has been added
     * or the left and right parity would be wrong.
     */
    private void precislujStranyNahled() {
        int c = 0;
        for (Component component : panel.getComponents()) {
            if (component instanceof VykreslovaciPanelStranaNahled){
                VykreslovaciPanelStranaNahled vpsn = (VykreslovaciPanelStranaNahled) component;
                vpsn.setDuplex(duplex);
                vpsn.setLeva(c%2 == 0);
                c++;
            }

        }
    }

    @Override
    protected void addFieldComponents() {
        if (fields == null) {
            return;
        }

        // Stops one short of the end so the last entity can go after any ghost pages. Each added
        // preview is deselected without firing and gets drag-and-drop source and target adapters.
        // The cast relies on the preview class set in setVykreslovac.
        for (int i = 0; i < fields.size() - 1; i++) {
            Entita entita = fields.get(i);
            entita.setSelectedNoFire(false);
            VykreslovaciPanel vp = addFieldComponent(entita);
            new StranaDNDSourceAdapter(vp, this, new StranaDNDTargetAdapter(this, (VykreslovaciPanelStranaNahled) vp));
           
        }
        if (duplex) {
            // Number of ghosts needed to reach the next multiple of four: 10 inner pages gives 10
            // % 4 = 2, so 4 - 2 = 2 ghosts; 12 pages gives 0.
            int pocet = ProjektSelector.instance().getGlobal().getPocetStranVnitrni().intValue() % 4 == 0 ? 0
                    : 4 - ProjektSelector.instance().getGlobal().getPocetStranVnitrni().intValue() % 4;
            for (int i = 0; i < pocet; i++) {
                addGhostFieldComponent(0);
            }

        }
        // With an empty list, get(-1) throws here and only a warning is logged, leaving the panel
        // with no final page.
        try {
            // posledni prvek je zadni strana, ta jeste pridam i kdyz je to zaroven i predni ...
            Entita posledni = fields.get(fields.size() - 1);
            posledni.setSelectedNoFire(false);
            addFieldComponent(posledni);
        } catch (Exception ex) {
            log.warn("Nelze pridat posledni straunu????");
        }

        fitPanel();
        precislujStranyNahled();
    }

    /**
     * Adds a placeholder preview at the end of the panel, sized like the real previews; clicking
     * it opens the new-page editor dialog.
     */
    public VykreslovaciPanelStranaNahled addGhostFieldComponent(int index) {
        VykreslovaciPanelStranaNahled vpsn = new VykreslovaciPanelStranaNahled();
        vpsn.setVykreslovac(new GhostVykreslovac());
        vpsn.setMaximumSize(getComponentSize());
        vpsn.setPreferredSize(getComponentSize());
        vpsn.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // pridam novou stranu ...
                new EditorStranaNova().openAdvancedEditorDialog();
            }
        });

        panel.add(vpsn);
        return vpsn;
    }

    public void entitaSelected(AbstractStrana strana) {
    }

    private class GhostVykreslovac extends Vykreslovac {

        @Override
        public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
            // Fills white down to one pixel above the bottom edge, then draws the 24-pixel add
            // icon through paintImage.
            g2.setColor(Color.WHITE);
            g2.fillRect(0, 0, vnejsiRozmery.width, vnejsiRozmery.height - 1);
            paintImage(g2, CreatorResources.getImage("gtk-add", 24), vnejsiRozmery);
        }
    }

    public void fireEntitaSelected() {

        // Works on a copy because CollectionUtils.filter removes rejected items in place; only
        // entities whose isSelected is true remain, and that list is what the event carries.
        ArrayList<Entita> selected = new ArrayList<Entita>(getFields());
        CollectionUtils.filter(selected, new Predicate() {

            @Override
            public boolean evaluate(Object o) {
                if (o instanceof Entita) {
                    Entita e = (Entita) o;
                    return (e.isSelected());
                }
                return false;
            }
        });
        super.fireEntitaSelected(new EntitaSelectionEvent(selected));
    }
}
