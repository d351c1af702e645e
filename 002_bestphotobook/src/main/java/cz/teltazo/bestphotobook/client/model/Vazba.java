/*
 * Wraps a VazbaVO record for the client. It gathers the templates of the record's template groups
 * and builds Sablona objects sized to its page dimensions. It also renders HTML labels for Swing
 * lists and finds simple blocks in the record's nested structure. The constructor must set vo
 * before loadSablony runs, because template sizing reads the page width and height from it. The
 * VAT rate is not read from the record: it stays 0 until setDph is called, and getPopis2 prints
 * it.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.bestphotobook.client.content.ContentFilter;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.login.CenaCalculator;
import cz.teltazo.bestphotobook.dock.model.produkty.SablonaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.VazbaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.BlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.CompositeBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.SimpleBlockVO;
import cz.teltazo.bestphotobook.utils.LokalizaceUtils;
import cz.teltazo.utils.debug.TeltazoDebug;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.ImageIcon;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Vazba implements Comparable<Vazba> {
	
	public Vazba(VazbaVO vo) {
		this.vo = vo;
		
		this.nahled = new Nahled(vo.getContent());
		
		sablony = new ArrayList<Sablona>();
		// Runs after sablony exists; the logger is already set, because instance field
		// initialisers run before the constructor body.
		loadSablony();
	}
	
	protected Logger log = LoggerFactory.getLogger(getClass());
	
	protected VazbaVO vo;
	private float dph;
	
	private Nahled nahled;
	private ArrayList<Sablona> sablony;
	private Sablona vychoziSablona;
	
	
	/**
	 * Rebuilds the list from scratch, so repeated calls do not duplicate entries. A failure in one
	 * template group is logged and the remaining groups still load, while templates already added
	 * from the failing group stay in the list.
	 */
	public void loadSablony() {
		sablony.clear();
		
		for (long id : vo.getSkupinySablonId()) {
			try {
				for (SablonaVO sablonaVO : ContentManager.instance().getSkupinaSablon(id).getSablony()) {
					if (!ContentFilter.instance().accept(sablonaVO)) continue;
					sablony.add(new Sablona(sablonaVO, getRozmery()));
				}
			} catch (Exception ex) {
				log.error("error loadSablony vazba=" + vo.getId() + " skupinaSablon=" + id, ex);
			}
		}
	}
	
	public ArrayList<Sablona> getSablony() {
		return sablony;
	}
	
	/**
	 * Non-numeric text and null both give null instead of an exception, since Long.parseLong
	 * throws NumberFormatException for either.
	 */
	public Sablona getSablona(String id) {
		try {
			return getSablona(Long.parseLong(id));
		} catch (NumberFormatException ex) {
			return null;
		}
	}
	
	/**
	 * Looks the template up in ContentManager rather than in the loaded list, so each call returns
	 * a new Sablona and can find templates outside this record's groups; a null id or a filter
	 * rejection gives null.
	 */
	public Sablona getSablona(Long id) {
		if (id == null) return null;
		
		// The substitution happens before the filter check, so the result depends on whether
		// template 360 passes the filter.
		if (id == 300) id = 360L;
		
		SablonaVO sablona = ContentManager.instance().getSablona(id);
		if (!ContentFilter.instance().accept(sablona)) return null;
		return new Sablona(sablona, getRozmery());
	}
	
	
	/**
	 * Vrati rozmer strany
	 */
	public Dimension getRozmery() {
		return new Dimension(getWidth(), getHeight());
	}
	
	
	/**
	 * Vrati sirku strany
	 */
	public int getWidth() {
		return vo.getWidth();
	}
	
	
	/**
	 * Vrati vysku strany
	 */
	public int getHeight() {
		return vo.getHeight();
	}
	
	
	public VazbaVO getVo() {
		return vo;
	}
	
	
	public String getNazev() {
		return LokalizaceUtils.string(vo.getNazevLocal());
	}
	
	public int getMinStran() {
		return (int) vo.getMinStran();
	}
	
	public int getMaxStran() {
		return (int) vo.getMaxStran();
	}
	
	
	public String getPopis() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("<html>");
		sb.append("<b> ");
		sb.append(LokalizaceUtils.string(vo.getNazevLocal()));
		if (TeltazoDebug.instance().isActive()) sb.append(" [").append(vo.getId()).append("]");
		sb.append(" </b><br>");
		sb.append("<small>");
		sb.append("   ").append(Lokalizace.get("page.count")).append(": ").append(getMinStran()).append(" (").append(getMaxStran()).append(")");
		sb.append("</small>");
		sb.append("</html>");
		
		// Every space becomes &nbsp;, so tags added here must not contain spaces (no attributes),
		// or they break.
		return sb.toString().replaceAll(" ", "&nbsp;");
	}
	
	
	public String getPopis1() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("<html>");
		sb.append("<b> ");
		// A square page is not plain, so it gets the format.landscape label.
		sb.append(vo.getFormat()).append(" ").append(isPaperPlain() ? Lokalizace.get("format.plain") : Lokalizace.get("format.landscape"));
		if (TeltazoDebug.instance().isActive()) sb.append(" [").append(vo.getId()).append("]");
		sb.append(" </b><br>");
		sb.append("<small>");
		sb.append("   ").append(getRozmery().width).append(" x ").append(getRozmery().height).append(" mm");
		sb.append("</small>");
		sb.append("</html>");
		
		return sb.toString().replaceAll(" ", "&nbsp;");
	}
	
	
	private static List<Long> vanocniIds = Arrays.asList(new Long[] {
			120L, 121L, 122L, 123L, 124L,
			160L, 161L, 162L, 163L, 164L,
			130L,
			180L, 181L, 184L,
			203L, 204L, 205L, 206L, 207L
	});
	
	public String getPopis2() {
		// Converts the fraction to a whole percent by truncation, e.g. 0.15 becomes 15.
		int sazba = (int) (getDph() * 100);
		
		StringBuilder sb = new StringBuilder();
		
		sb.append("<html>");
		if (vanocniIds.contains(vo.getId())) sb.append("<i>Vánoční cena!</i><br>");
		// The price is computed for the minimum page count, matching the note printed below it.
		sb.append("<b>").append(new CenaCalculator(this, getMinStran()).getCenaString(false)).append("</b> ");
		sb.append("<small>").append(Lokalizace.get("common.vat").replace("$1", String.valueOf(sazba))).append("</small><br>");
		sb.append("<small>   cena za ").append(getMinStran()).append(" stran</small>");
		sb.append("</html>");
		
		return sb.toString().replaceAll(" ", "&nbsp;");
	}
	
	
	public Nahled getNahled() {
		return nahled;
	}
	
	public ImageIcon getNahledIcon() {
		// Uses the runtime class name, so a subclass looks up its own icon; e.g. Vazba with id 42
		// loads nahledy/Vazba-42.
		String name = getClass().getSimpleName() + "-" + vo.getId();
		return CreatorResources.getIcon("nahledy/" + name);
	}
	
	
	public String getPoctyStran() {
		return vo.getMinStran() + " (" + vo.getMaxStran() + ")";
	}
	
	
	public SimpleBlockVO getSimpleBlock(String id) {
		try {
			// Delegates to the long overload; unparsable or null text returns null.
			return getSimpleBlock(Long.parseLong(id));
		} catch (NumberFormatException ex) {
			return null;
		}
	}
	
	
	public SimpleBlockVO getSimpleBlock(long id) {
		return getSimpleBlock(vo.getStruktura().getBlocks(), id);
	}
	
	
	/**
	 * Depth-first search through nested composite blocks: the first simple block with a matching
	 * id wins, and null means no match anywhere in the tree.
	 */
	private SimpleBlockVO getSimpleBlock(Collection<BlockVO> c, Long id) {
		for (BlockVO blockVO : c) {
			if (blockVO instanceof SimpleBlockVO) {
				if (blockVO.getId().equals(id)) {
					return (SimpleBlockVO) blockVO;
				}
			} else if (blockVO instanceof CompositeBlockVO) {
				SimpleBlockVO ret = getSimpleBlock(((CompositeBlockVO) blockVO).getBlocks(), id);
				if (ret != null) return ret;
			}
		}
		return null;
	}
	
	
	public float getDph() {
		return dph;
	}
	public void setDph(float dph) {
		this.dph = dph;
	}
	
	@Override
	public int compareTo(Vazba v) {
		// Ascending by weight, so lower weights sort first; two records with equal weights compare
		// as 0 even when they differ.
		int r = new Integer(getVo().getWeight()).compareTo(v.getVo().getWeight());
		return r;
	}
	
	@Override
	public String toString() {
		return getVo().getId() + " " + getNazev() + " " + getVo().getWeight();
	}

	public boolean isPaperPlain() {
		// True only for portrait pages; a square page is neither plain nor landscape.
		return getHeight() > getWidth();
	}
	
	/** paper is landscape by width and height */
	public boolean isPaperLandscape() {
		return getWidth() > getHeight();
	}
	
	public boolean isPaperSquare() {
		return getWidth() == getHeight();
	}
	
}
