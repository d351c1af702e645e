/*
 * Holds one user-editable simple block, the pages assigned to it, a preview icon, and an index
 * fallback used when the block has no pages. Its index range and free-capacity figures come from
 * that page list and from the block's maximum count.
 */
package cz.teltazo.bestphotobook.client.content.structure;

import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.SimpleBlockVO;
import cz.teltazo.utils.PropertyObject;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class UzivatelskyBlok extends PropertyObject {

    private ImageIcon nahled;
    private SimpleBlockVO blokVo;
    private List<AbstractStrana> strany;
    /**
     * Defaults to 0 until StrukturaProjektu records the index of the last page before this block.
     */
    private Integer emptyIndex = 0;

    public UzivatelskyBlok(SimpleBlockVO blok) {
        this.blokVo = blok;
        this.strany = new ArrayList<AbstractStrana>();
        setNahled(CreatorResources.getImage("na", null));
    }

    public SimpleBlockVO getBlokVO() {
        return blokVo;
    }

    public int getIndexMin() {
        // Takes the first and last pages in insertion order, which gives min and max only if pages
        // were added in ascending index order.
        return strany.size() > 0 ? strany.get(0).getIndex() : emptyIndex;
    }

    public int getIndexMax() {
        return strany.size() > 0 ? strany.get(strany.size() - 1).getIndex() : emptyIndex;
    }

    public void setEmptyIndex(Integer emptyIndex) {
        this.emptyIndex = emptyIndex;
    }

    public boolean addStrana(AbstractStrana e) {
        return strany.add(e);
    }

    public List<AbstractStrana> getStrany() {
        return strany;
    }

    public ImageIcon getNahled() {
        return nahled;
    }

    public void setNahled(ImageIcon nahled) {
        this.nahled = nahled;
    }

    public void setNahled(BufferedImage image) {
        this.nahled = new ImageIcon(image);
    }

    public String getPopis() {

        // The renderer class name, when set, is appended directly to the localization key without
        // a separator.
        String klic = "editor.page.block." + this.getBlokVO().getTypStrany().toString();
        if(this.getBlokVO().getVykreslovacClassName() != null){
            klic += this.getBlokVO().getVykreslovacClassName();
        }
        String ret = "<html>" +
            "<b><big> "+Lokalizace.get(klic)+"</big><br></b>" +
            "<small>   "+Lokalizace.get("editor.page.block.countact")+": " + getStrany().size() + "</small>" +
            "</html>";
        // Every space, including those in localized text, becomes &nbsp;, so the HTML label keeps
        // its padding and does not wrap.
        return ret.replaceAll(" ", "&nbsp;");
    }

    public int getAvilableMin(){
        // Returns 0 once the block holds exactly its maximum count, otherwise 1.
        return this.blokVo.getMaxCount() == this.strany.size() ? 0 : 1;
    }

    public int getAvilableMax(){
        // Remaining capacity: a maximum of 10 with 4 pages gives 6. It is negative if more pages
        // than the maximum are assigned.
        return this.blokVo.getMaxCount() - this.strany.size() ;
    }

}
