/*
 * Decides whether content and product objects are visible based on their VydaniStav. An instance
 * either holds an explicit list of accepted states or, when built without one, applies a default
 * rule: no state or PRODUKCE, plus TEST while the static test flag is on. Typed accept overloads
 * read the state from each VO, accept(Object) dispatches on runtime type, and filter copies
 * accepted elements into a new list.
 */
package cz.teltazo.bestphotobook.client.content;

import cz.teltazo.bestphotobook.client.model.Format;
import cz.teltazo.bestphotobook.client.model.Produkt;
import cz.teltazo.bestphotobook.client.model.ResourcePozadi;
import cz.teltazo.bestphotobook.client.model.ResourceRamecek;
import cz.teltazo.bestphotobook.client.model.Sablona;
import cz.teltazo.bestphotobook.client.model.Vazba;
import cz.teltazo.bestphotobook.dock.model.content.PozadiIdentVO;
import cz.teltazo.bestphotobook.dock.model.content.RamecekIdentVO;
import cz.teltazo.bestphotobook.dock.model.content.VydaniStav;
import cz.teltazo.bestphotobook.dock.model.produkty.FormatVO;
import cz.teltazo.bestphotobook.dock.model.produkty.ProduktVO;
import cz.teltazo.bestphotobook.dock.model.produkty.SablonaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.VazbaVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Filters content objects by their VydaniStav. */
public class ContentFilter<T> {
	/**
	 * Shared default-rule instance. It has no accepts list, so its answers change whenever setTest
	 * is called.
	 */
	private static ContentFilter instance = new ContentFilter();
	/**
	 * When null, accept uses the default rule. Otherwise only states listed here pass.
	 */
	private List<VydaniStav> accepts;
	// when set, the default filter also accepts the TEST state
	private static boolean test = false; 
	

	
	public static boolean isTest() {
		return test;
	}
	public static void setTest(boolean t) {
		test = t;
	}
	public static ContentFilter instance(){
		return instance;
	}
	
	public ContentFilter() {
	}
	
	/**
	 * Arrays.asList wraps the varargs array. Calling with no states gives an empty, non-null list
	 * that rejects everything, including null.
	 */
	public ContentFilter(VydaniStav... accepts) {
		super();
		this.accepts = Arrays.asList(accepts);
	}
	
	public boolean accept(VydaniStav vydaniStav) {
		// Since & binds tighter than ||, null and PRODUKCE always pass. TEST passes only after
		// setTest(true), and any other state fails.
		if(accepts==null)return vydaniStav == null || vydaniStav.equals(VydaniStav.PRODUKCE) || test &vydaniStav.equals(VydaniStav.TEST);
		return accepts.contains(vydaniStav);
	}
	
	public boolean accept(ProduktVO produktVO) {
		return accept(produktVO.getVydaniStav());
	}
	
	public boolean accept(FormatVO formatVO) {
		return accept(formatVO.getVydaniStav());
	}
	
	public boolean accept(VazbaVO vazbaVO) {
		return accept(vazbaVO.getVydaniStav());
	}
	
	public boolean accept(SablonaVO sablonaVO) {
		return accept(sablonaVO.getVydaniStav());
	}
	
	public boolean accept(PozadiIdentVO pozadiIdentVO) {
		return accept(pozadiIdentVO.getVydaniStav());
	}
	
	public boolean accept(RamecekIdentVO ramecekIdentVO) {
		return accept(ramecekIdentVO.getVydaniStav());
	}
	
	/**
	 * Model wrappers are unwrapped through getVo() and the result is checked again.
	 */
	public boolean accept(Object o) {
		if(o instanceof ProduktVO) return accept((ProduktVO) o);
		if(o instanceof Produkt) return accept(((Produkt)o).getVo());
		if(o instanceof FormatVO) return accept((FormatVO) o);
		if(o instanceof Format) return accept(((Format)o).getVo());
		if(o instanceof VazbaVO) return accept((VazbaVO) o);
		if(o instanceof Vazba) return accept(((Vazba)o).getVo());
		if(o instanceof SablonaVO) return accept((SablonaVO) o);
		if(o instanceof Sablona) return accept(((Sablona)o).getVo());
		if(o instanceof PozadiIdentVO) return accept((PozadiIdentVO) o);
		if(o instanceof RamecekIdentVO) return accept((RamecekIdentVO) o);
		if(o instanceof ResourceRamecek) return accept(((ResourceRamecek)o).getVo());
		if(o instanceof ResourcePozadi) return accept(((ResourcePozadi)o).getVo());
		
		// A null argument matches no instanceof, so o.getClass() throws NullPointerException
		// instead.
		throw new UnsupportedOperationException("Class "+o.getClass().getCanonicalName()+" not found");
	}
	
	/**
	 * T is unbounded, so accept(o) resolves to accept(Object). Elements of unsupported types throw
	 * instead of being skipped. The result keeps source order.
	 */
	public ArrayList<T> filter(Collection<T> src){
		ArrayList<T> dest = new ArrayList<T>();
		for(T o: src){
			if(accept(o)){
				dest.add(o);
			}
		}
		return dest;
	}
	
	public ArrayList<T> filter(T[] src){
		ArrayList<T> dest = new ArrayList<T>();
		for(T o: src){
			if(accept(o)){
				dest.add(o);
			}
		}
		return dest;
	}
	
}
