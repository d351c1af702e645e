/*
 * Wraps a ProduktVO as a product with its formats and a preview. The constructor builds a Format
 * from each FormatVO, gives every binding of every format the product's DPH, and builds a Nahled
 * from the product content. getFormaty returns the list passed through ContentFilter, while
 * getFormat searches the whole list. Products sort by weight.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.bestphotobook.client.content.ContentFilter;
import cz.teltazo.bestphotobook.dock.model.produkty.FormatVO;
import cz.teltazo.bestphotobook.dock.model.produkty.ProduktVO;
import cz.teltazo.bestphotobook.utils.LokalizaceUtils;
import cz.teltazo.utils.debug.TeltazoDebug;

import java.util.ArrayList;

import javax.swing.ImageIcon;

public class Produkt implements Comparable<Produkt>
{

    private ProduktVO vo;

    private Nahled nahled;

    public Produkt(ProduktVO vo)
    {
        this.vo = vo;
        this.nahled = new Nahled(vo.getContent());
        for (FormatVO formatVO : vo.getFormaty()) {
            Format format = new Format(formatVO);
            for (Vazba vazba : format.getVazby()) {
                // Every binding gets the product's DPH, since the format data does not set it.
                vazba.setDph(vo.getDph());
            }
            this.formaty.add(format);
        }
    }

    public ProduktVO getVo()
    {
        return vo;
    }
    /**
     * The initializer runs before the constructor body, so the list exists when formats are added.
     */
    private ArrayList<Format> formaty = new ArrayList<Format>();

    public ArrayList<Format> getFormaty()
    {
        // Returns the formats that pass ContentFilter.
        return new ContentFilter<Format>().filter(formaty);
    }

    public Format getFormat(long id)
    {
        for (Format format : formaty) {
            // Returns the first format with a matching id, or null if none matches.
            if (format.getVo().getId().equals(id)) {
                return format;
            }
        }
        return null;
    }

    public String getNazev()
    {
        return LokalizaceUtils.string(vo.getNazevLocal());
    }
    
    public String getPopis()
    {
        StringBuilder sb=new StringBuilder();
        sb.append("<html><b><big> ");
        sb.append(LokalizaceUtils.string(vo.getNazevLocal()));
        // In debug mode the product id is shown in brackets after the name.
        if (TeltazoDebug.instance().isActive()) {
            sb.append(" [").append(vo.getId()).append("]");
        }
        sb.append(" </big></b></html>");
        // Every space becomes &nbsp;, so the label does not wrap. The tags contain no spaces, so
        // only the text changes.
        return sb.toString().replaceAll(" ", "&nbsp;");
    }

    public Nahled getNahled()
    {
        return nahled;
    }

    public ImageIcon getNahledIcon()
    {
        // For product id 12 the icon path is "nahledy/Produkt-12"; a subclass puts its own simple
        // name in place of Produkt.
        String name = this.getClass().getSimpleName() + "-" + this.vo.getId();
        return CreatorResources.getIcon("nahledy/" + name);
    }

    @Override
    public int compareTo(Produkt o)
    {
        // Ascending by weight; equal weights compare as 0.
        return new Integer(getVo().getWeight()).compareTo(o.getVo().getWeight());
    }

    @Override
    public String toString()
    {
        return this.getVo().getId()+" "+getNazev()+" "+getVo().getWeight();
    }
}
