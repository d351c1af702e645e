/*
 * Wraps a product format value object, exposing its localized name, a preview, an icon and the
 * bindings (Vazba) built from it. The constructor turns every VazbaVO into a Vazba once; lookups
 * by id search that full list, while getVazby hands back only what ContentFilter lets through.
 * Formats sort by their weight, lowest first.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.bestphotobook.client.content.ContentFilter;
import cz.teltazo.bestphotobook.dock.model.produkty.FormatVO;
import cz.teltazo.bestphotobook.dock.model.produkty.VazbaVO;
import cz.teltazo.bestphotobook.utils.LokalizaceUtils;
import cz.teltazo.utils.debug.TeltazoDebug;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class Format implements Comparable<Format> {
	
	private FormatVO vo;
	
	private Nahled nahled;
	
	public Format(FormatVO vo) {
		this.vo = vo;
		// The preview is built once here from the format's content identifier and reused by
		// getNahled.
		this.nahled = new Nahled(vo.getContent());
		for (VazbaVO vazbaVO : vo.getVazby()) {
			// The vazby list is declared further down, but field initializers run before this
			// body, so it already exists.
			vazby.add(new Vazba(vazbaVO));
		}
	}
	
	public FormatVO getVo() {
		return vo;
	}
	
	private List<Vazba> vazby = new ArrayList<Vazba>();
	
	public List<Vazba> getVazby() {
		// Callers get the filtered result, not the internal list, so lookups by id can still find
		// bindings hidden here.
		return new ContentFilter<Vazba>().filter(vazby);
	}
	
	/**
	 * A non-numeric or null id returns null, while a numeric id that matches nothing throws
	 * UndefinedVazba from the long overload.
	 */
	public Vazba getVazba(String id) throws ProjektException.UndefinedVazba {
		try {
			return getVazba(Long.parseLong(id));
		} catch (NumberFormatException ex) {
			// nečíselné id - vazba neexistuje
		}
		return null;
	}
	
	public Vazba getVazba(long id) throws ProjektException.UndefinedVazba {
		for (Vazba elem : vazby) {
			if (elem.getVo().getId().equals(id)) {
				return elem;
			}
		}
		throw new ProjektException.UndefinedVazba();
	}
	
	public String getNazev() {
		if (TeltazoDebug.instance().isActive()) {
			return LokalizaceUtils.string(vo.getNazevLocal()) + " [" + vo.getId() + "]";
		}
		return LokalizaceUtils.string(vo.getNazevLocal());
	}
	
	public String getPopis() {
		StringBuilder sb = new StringBuilder();
		sb.append("<html><b><big> ");
		sb.append(LokalizaceUtils.string(vo.getNazevLocal()));
		if (TeltazoDebug.instance().isActive()) {
			sb.append(" [").append(vo.getId()).append("]");
		}
		sb.append(" </big></b></html>");
		// Every space becomes &nbsp;, including the padding inside the tags, so the label does not
		// wrap.
		return sb.toString().replaceAll(" ", "&nbsp;");
	}
	
	public Nahled getNahled() {
		return nahled;
	}
	
	public ImageIcon getNahledIcon() {
		// The key is the simple class name plus the id, e.g. id 12 gives "nahledy/Format-12".
		String name = this.getClass().getSimpleName() + "-" + vo.getId();
		return CreatorResources.getIcon("nahledy/" + name);
	}
	
	@Override
	public int compareTo(Format f) {
		// Ascending weight, so a format of weight 1 sorts before one of weight 5.
		return new Integer(this.getVo().getWeight()).compareTo(f.getVo().getWeight());
	}
	
	@Override
	public String toString() {
		return getVo().getId() + " " + getNazev() + " " + getVo().getWeight();
	}
}
