/*
 * Holds one set of image-processing settings for an element's content as a serializable value
 * object, with id and serial inherited from DefaultVO. Values enter through the full constructor
 * or the setters and leave through the getters; no method here checks, limits or combines them.
 * The copy constructor and copy() both transfer id, serial and all eleven settings by reference,
 * so the BarvaVO tint ends up shared with the source object.
 */
package cz.teltazo.bestphotobook.dock.model.projekt;

import cz.teltazo.bestphotobook.dock.model.produkty.BarvaVO;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

/**
 * Processing foto operací na obsahu prvku.
 * 
 */
public class TransformaceProcessVO extends DefaultVO implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 919406803716046532L;

    /**
     * Every setting is a wrapper type with no initializer, so each stays null until set; nothing
     * here restricts the range of the Integer values, including rotate.
     */
    private Integer convolution; 
    private Integer contrast;
    private Boolean sobel;
    private Boolean painting; 
    private Integer brightness;
    private Boolean sepia;
    private Boolean grayscale; 
    private Boolean flipVertical; 
    private Boolean flipHorizonat; 
    private Integer rotate;
    private BarvaVO barvaTint; 

    /**
     * Prázdný konstruktor.
     */
    public TransformaceProcessVO() {
        // Leaves id and serial null, as DefaultVO's empty constructor does, and every setting
        // null.
        super();
    }

    /**
     * Kompletní konstruktor.
     * 
     * @param id Unikátní id.
     * @param serial Serial.
     */
    public TransformaceProcessVO(final Long id, final Long serial, final Integer convolution, final Integer contrast, final Boolean sobel,
                                 final Boolean painting, final Integer brightness, final Boolean sepia, final Boolean grayscale, final Boolean flipVertical,
                                 final Boolean flipHorizonat, final Integer rotate, final BarvaVO barvaTint) {
        // Sets id and serial in DefaultVO; since compareTo there orders by id alone, two objects
        // with equal ids compare as 0 whatever their settings.
        super(id, serial);
        this.convolution = convolution;
        this.contrast = contrast;
        this.sobel = sobel;
        this.painting = painting;
        this.brightness = brightness;
        this.sepia = sepia;
        this.grayscale = grayscale;
        this.flipVertical = flipVertical;
        this.flipHorizonat = flipHorizonat;
        this.rotate = rotate;
        this.barvaTint = barvaTint;
    }

    /**
     * Konstruktor pro vytvoření objektu z jiného objektu.
     * 
     * @param otherBean Kopírovaný objekt.
     */
    public TransformaceProcessVO(final TransformaceProcessVO otherBean) {
        // Reads otherBean without a null check, so a null argument throws NullPointerException,
        // while copy() silently ignores null.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getConvolution(), otherBean.getContrast(), otherBean.getSobel(),
             otherBean.getPainting(), otherBean.getBrightness(), otherBean.getSepia(), otherBean.getGrayscale(), otherBean.getFlipVertical(),
             otherBean.getFlipHorizonat(), otherBean.getRotate(), otherBean.getBarvaTint());
    }

    /**
     * Metoda pro zkopírování objektu z jiného objektu.
     * 
     * @param otherBean Kopírovaný objekt.
     */
    public void copy(final TransformaceProcessVO otherBean) {
        // On null the target keeps all its current values, including id and serial.
        if (otherBean != null) {
            // The setters are independent of one another, so the order of these calls does not
            // change the result.
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setConvolution(otherBean.getConvolution());
            this.setContrast(otherBean.getContrast());
            this.setSobel(otherBean.getSobel());
            this.setPainting(otherBean.getPainting());
            this.setBrightness(otherBean.getBrightness());
            this.setSepia(otherBean.getSepia());
            this.setGrayscale(otherBean.getGrayscale());
            this.setFlipVertical(otherBean.getFlipVertical());
            this.setFlipHorizonat(otherBean.getFlipHorizonat());
            this.setRotate(otherBean.getRotate());
            // Assigns the same BarvaVO reference, so later changes made to the tint through either
            // object are seen by both.
            this.setBarvaTint(otherBean.getBarvaTint());
        }
    }

    public Integer getConvolution() {
        return convolution;
    }

    public void setConvolution(Integer convolution) {
        this.convolution = convolution;
    }

    public Integer getContrast() {
        return contrast;
    }

    public void setContrast(Integer contrast) {
        this.contrast = contrast;
    }

    public Boolean getSobel() {
        return sobel;
    }

    public void setSobel(Boolean sobel) {
        this.sobel = sobel;
    }

    public Boolean getPainting() {
        return painting;
    }

    public void setPainting(Boolean painting) {
        this.painting = painting;
    }

    public Integer getBrightness() {
        return brightness;
    }

    public void setBrightness(Integer brightness) {
        this.brightness = brightness;
    }

    public Boolean getSepia() {
        return sepia;
    }

    public void setSepia(Boolean sepia) {
        this.sepia = sepia;
    }

    public Boolean getGrayscale() {
        return grayscale;
    }

    public void setGrayscale(Boolean grayscale) {
        this.grayscale = grayscale;
    }

    public Boolean getFlipVertical() {
        return flipVertical;
    }

    public void setFlipVertical(Boolean flipVertical) {
        this.flipVertical = flipVertical;
    }

    /**
     * The getter keeps the field's spelling flipHorizonat, so the bean property name derived from
     * it is flipHorizonat as well.
     */
    public Boolean getFlipHorizonat() {
        return flipHorizonat;
    }

    public void setFlipHorizonat(Boolean flipHorizonat) {
        this.flipHorizonat = flipHorizonat;
    }

    public Integer getRotate() {
        return rotate;
    }

    public void setRotate(Integer rotate) {
        this.rotate = rotate;
    }

    /**
     * Returns the stored reference itself, so modifying the returned BarvaVO modifies this
     * object's tint.
     */
    public BarvaVO getBarvaTint() {
        return barvaTint;
    }

    public void setBarvaTint(BarvaVO barvaTint) {
        this.barvaTint = barvaTint;
    }
}
