/*
 * Models one page element built from a Pole definition: a photo or texture image, plus text and
 * frame decorations, a crop (photo fields only) and an object transformation. It listens to these
 * parts, evicts its renders from both PrvekLoader caches when the photo or transformation changes,
 * and re-announces changes to its own listeners. getPrvekAsBufferedImage renders it by cropping or
 * centring the source and painting text inside the frame margin.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.loading.PrvekLoader;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.operace.DekoraceRamecek;
import cz.teltazo.bestphotobook.client.model.operace.DekoraceText;
import cz.teltazo.bestphotobook.client.model.operace.DirtyException;
import cz.teltazo.bestphotobook.client.model.operace.Orez;
import cz.teltazo.bestphotobook.client.model.operace.TransformaceSupport;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.utils.TransformacePomeru;
import cz.teltazo.utils.image.ImageUtils;
import cz.teltazo.utils.image.TransformaceObject;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class Prvek extends Entita implements PropertyChangeListener, TransformaceSupport{	
	private PrvekLoader loader;
	private Integer index;					// index ve strane
	private Pole pole;						// pole majici generickou definici prvku	
	private Fotka fotka;					// fotka
	private BufferedImage image;			// textura / tapeta
	private DekoraceText dekoraceText;		// nastaveni textu na prvku
	private DekoraceRamecek dekoraceRamecek;// nastaveni ramecku
	private Orez transformaceOrez;			// ořezávátko	
	private TransformaceObject transformace;// transformace objektu


	/**
	 * Only FOTKA fields get an Orez, so every method that touches the crop checks it for null.
	 * Each part gets this element as listener through its setter.
	 */
	public Prvek(Pole pole) {
		setPole(pole);
		setIndex(pole.getIndex());
		if(PoleTyp.FOTKA.equals(pole.getTyp())){
			setTransformaceOrez(new Orez(this));
		}
		setTransformace(new TransformaceObject());
		setDekoraceRamecek(new DekoraceRamecek());
		setDekoraceText(new DekoraceText());
	}

	public Integer getIndex() {
		return index;
	}
	
	public void setIndex(Integer index){
		this.index = index;
	}

	public Pole getPole() {
		return pole;
	}

	private void setPole(Pole pole) {
		this.pole = pole;
	}

	public Fotka getFotka() {
		return fotka;
	}
	
	/**
	 * Swapping the photo moves the usage count from the old photo to the new one. The zoom check
	 * runs before the field is replaced, so its limits come from the outgoing photo; after
	 * assignment the crop revalidates against the new one. Both caches are evicted either way,
	 * also when setting null.
	 */
	public void setFotka(Fotka newFotka) {
		if(fotka != null){
			log.info("- Usage DEL "+ fotka.getSerial());
			fotka.pouzitoRemove();
			if(this.getTransformaceOrez() != null){
				if(this.getTransformaceOrez().getZoom() == null || this.getTransformaceOrez().getZoom() < Orez.getMinZoom(this, ImageQuality.PRACOVNI))
					this.getTransformaceOrez().setZoom(Orez.getMaxZoom(this, ImageQuality.PRACOVNI));
			}
		}	
		fotka = newFotka;
		if(fotka != null){
			if(this.getTransformaceOrez() != null){
				this.getTransformaceOrez().revalidateZoom();
			}
			log.debug("+ Usage ADD "+ fotka.getSerial());
			fotka.pouzitoAdd();
		}
		PrvekLoader.getNahledCache().removeImage(this);
		PrvekLoader.getPracovniCache().removeImage(this);
		fireChanged();
	}
	
	public PrvekLoader getLoader() {
		if(loader == null){
			loader = new PrvekLoader(this);
		}
		return loader;
	}

	public BufferedImage getImage() {
		return image;
	}

	public void setImage(BufferedImage image) {
		this.image = image;
		fireChanged();
	}

	public DekoraceRamecek getDekoraceRamecek() {
		return dekoraceRamecek;
	}

	private void setDekoraceRamecek(DekoraceRamecek dekoraceRamecek) {
		this.dekoraceRamecek = dekoraceRamecek;
		this.dekoraceRamecek.addPropertyChangeListener(this);
	}

	public DekoraceText getDekoraceText() {
		return dekoraceText;
	}

	private void setDekoraceText(DekoraceText dekoraceText) {
		this.dekoraceText = dekoraceText;
		this.dekoraceText.addPropertyChangeListener(this);
	}

	public Orez getTransformaceOrez() {
		return transformaceOrez;
	}

	private void setTransformaceOrez(Orez transformaceOrez) {
		this.transformaceOrez = transformaceOrez;
		this.transformaceOrez.addPropertyChangeListener(this);
	}

	@Override
	public TransformaceObject getTransformace() {
		return transformace;
	}

	private void setTransformace(TransformaceObject transformace) {
		this.transformace = transformace;
		this.transformace.addPropertyChangeListener(this);
	}
	
	@Override
	public void resetZoom(){
		getTransformaceOrez().resetZoom();
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if(getMulticasterChange().isSuspended()){
			return;
		}
		if(evt.getSource().getClass().equals(TransformaceObject.class)){
			PrvekLoader.getNahledCache().removeImage(this);
			PrvekLoader.getPracovniCache().removeImage(this);
		}
		if((evt.getPropertyName().equals("ramecek") || evt.getPropertyName().equals("sirka")) && getFotka() != null && transformaceOrez != null){
			transformaceOrez.revalidateZoom();
		}
		fireChanged();
		firePropertyChange("", loader, pole);
	}
	
	protected boolean isEmptyFotka(){
		return fotka == null && image == null; 
	}
	
	protected boolean isEmptyText(){
		return  getDekoraceText().getText() == null || getDekoraceText().getText().isEmpty();
	}
	
	/**
	 * FOTKA and LOGO fields are empty with no photo, no texture and no text; TEXT fields are empty
	 * with null or empty text; any other field type never counts as empty.
	 */
	public boolean isEmpty() {
		if (getPole().getTyp().equals(PoleTyp.FOTKA) && isEmptyFotka() && isEmptyText()) {
			return true;
		}
		if (getPole().getTyp().equals(PoleTyp.LOGO) && isEmptyFotka() && isEmptyText()) {
			return true;
		}
		if (getPole().getTyp().equals(PoleTyp.TEXT) && isEmptyText()) {
			return true;
		}
		return false;
	}
	
	public boolean notEmpty() {
		return !isEmpty();
	}
	
	/**
	 * A zoom that is unset or below the minimum for PRACOVNI quality is replaced by the maximum,
	 * not by the minimum.
	 */
	public void validateZoom(){
		if(getTransformaceOrez() == null){
			return;
		}

		if(getTransformaceOrez().getZoom() == null || getTransformaceOrez().getZoom() < Orez.getMinZoom(this, ImageQuality.PRACOVNI)){
			getTransformaceOrez().setZoom(Orez.getMaxZoom(this, ImageQuality.PRACOVNI));
		}
	} 

	public void resetDefaults() {
		if(getTransformaceOrez() != null){
			getTransformaceOrez().resetZoom();
		}
		getTransformace().resetDefaults();
		getDekoraceRamecek().resetDefaults();
		getDekoraceText().resetDefaults();
	}

	/**
	 * Returns null for an empty element. A photo with a crop is cropped to the target size.
	 * Otherwise a transparent canvas is made and any photo is scaled and centred on it: a 150
	 * pixel wide result on a 200 pixel canvas lands at x = 25. Text is then laid out inside the
	 * frame margin.
	 */
	public BufferedImage getPrvekAsBufferedImage(Dimension rozmeryPrvek, TransformacePomeru transformacePrvek, boolean bilinear, ImageQuality quality){
		if(isEmpty()){
			return null;
		}
		Rectangle area = new Rectangle(new Point(0, 0), rozmeryPrvek);
		BufferedImage prvekBufferedImage;
		if(fotka != null && getTransformaceOrez() != null){
			validateZoom();
			prvekBufferedImage = getTransformaceOrez().transformOrez(getPrvekAsBufferedImage(quality), area.getSize(), bilinear, quality);
		} else {
			prvekBufferedImage = new BufferedImage(rozmeryPrvek.width, rozmeryPrvek.height, quality.getRenderQuality().getTypeAlpha());
			if(fotka != null){
				BufferedImage vsad = ImageUtils.scale(getPrvekAsBufferedImage(quality), quality.getRenderQuality(), false, rozmeryPrvek.width, rozmeryPrvek.height);
				int cx = (rozmeryPrvek.width - vsad.getWidth()) / 2;
				int ch = (rozmeryPrvek.height - vsad.getHeight()) / 2;
				Graphics2D gVsad = prvekBufferedImage.createGraphics();
				gVsad.drawImage(vsad, cx, ch, null);
				gVsad.dispose();
			}
		}
		Rectangle pruhled = getDekoraceRamecek().margin(area, transformacePrvek);
		getDekoraceText().margin(pruhled, getPole(), transformacePrvek, quality);
		Graphics2D g2 = (Graphics2D)prvekBufferedImage.getGraphics();
		try {
			getDekoraceText().paint(g2, transformacePrvek, quality);
		} catch (DirtyException ex) {
			log.error("DirtyPrvek", ex);
		}
		g2.dispose();
		return prvekBufferedImage;
	}

	/**
	 * A photo takes precedence over a texture image; the photo comes from the loader cache for the
	 * requested quality.
	 */
	public BufferedImage getPrvekAsBufferedImage(ImageQuality quality){
		if(fotka != null ){
			return getLoader().getCached(quality);	
		}
		if(image != null ){
			return image;	
		}
		return null;
	}

	public BufferedImage getPrvekAsBufferedImage(Dimension rozmery, ImageQuality quality){
		if(fotka != null ){
			return getLoader().getCached(rozmery, quality);	
		}
		if(image != null ){
			return image;	
		}
		return null;
	}
	
	/**
	 * Requires a photo or texture image; with neither, b is null and getWidth throws
	 * NullPointerException.
	 */
	public Dimension getRozmeryFotky(ImageQuality quality){
		BufferedImage b = getPrvekAsBufferedImage(quality);
		Dimension d = new Dimension(b.getWidth(), b.getHeight());
		return d;
	}


	@Override
	protected boolean allowListener() {
		return true;
	}

	public int getRealWidth(){
		return getPole().getWidth();
	}

	public int getRealHeight(){
		return getPole().getHeight();
	}

	@Override
	public String getNazev() {
		// Photo fields are labelled photo and every other type text, numbered from one, so index 0
		// reads as photo 1.
		return (PoleTyp.FOTKA.equals(this.getPole().getTyp()) ? Lokalizace.get("photo") :  Lokalizace.get("text")) +" "+ (this.getIndex() + 1);
	}
	
	/**
	 * Suspending the copy's multicaster makes its propertyChange return early while its parts are
	 * overwritten. The photo is assigned directly, bypassing setFotka, so usage counts and caches
	 * stay untouched. The crop is copied only when this element has one, and then the copy needs
	 * one too.
	 */
	public void copyto(Prvek copy){
		copy.getMulticasterChange().setSuspended(true);
		copy.fotka = fotka;
		getDekoraceRamecek().copyto(copy.getDekoraceRamecek());
		getDekoraceText().copyto(copy.getDekoraceText(), true);
		getTransformace().copyto(copy.getTransformace());
		if(getTransformaceOrez() != null){
			getTransformaceOrez().copyto(copy.getTransformaceOrez());
		}
		copy.getMulticasterChange().setSuspended(false);
	}


	

}
