package cz.teltazo.bestphotobook.dock.model.produkty;

import cz.teltazo.bestphotobook.dock.model.content.PozadiIdentVO;
import cz.teltazo.bestphotobook.dock.model.projekt.FotkaVO;
import cz.teltazo.bestphotobook.dock.model.projekt.TransformaceProcessVO;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

/**
 * Value object <tt>PozadiFacadeVO</tt>
 */
public class PozadiFacadeVO
    extends DefaultVO
    implements Serializable
{

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 566271754963163125L;

    /**
     * Konstruktor <tt>PozadiFacadeVO</tt>
     */
    public PozadiFacadeVO()
    {
        // Only posun is set. x, y, zoom and all references stay null.
        this.posun = false;
    }

    /**
     * Konstruktor <tt>PozadiFacadeVO</tt>
     * @param posun posun
     */
    public PozadiFacadeVO(boolean posun)
    {
        // x, y and zoom stay null here, so any caller using them must handle the unset case.
        this.posun = posun;
    }

    /**
     * Konstruktor <tt>PozadiFacadeVO</tt>
     * @param id id
     * @param serial serial
     * @param x x
     * @param y y
     * @param zoom zoom
     * @param posun posun
     * @param pozadi pozadi
     * @param pozadiFotka pozadiFotka
     * @param pozadiBarva pozadiBarva
     * @param transformaceProcess transformaceProcess
     */
    public PozadiFacadeVO(Long id, Long serial, Float x, Float y, Float zoom, boolean posun, PozadiIdentVO pozadi, FotkaVO pozadiFotka, BarvaVO pozadiBarva,
                          TransformaceProcessVO transformaceProcess)
    {
        super(id, serial);
        this.x = x;
        this.y = y;
        this.zoom = zoom;
        this.posun = posun;
        // pozadi, pozadiFotka and pozadiBarva are stored as passed. Nothing checks that only one
        // of them is set.
        this.pozadi = pozadi;
        this.pozadiFotka = pozadiFotka;
        this.pozadiBarva = pozadiBarva;
        // Every reference is stored without copying, so it is shared with the caller.
        this.transformaceProcess = transformaceProcess;
    }

    /**
     * Konstruktor <tt>PozadiFacadeVO</tt>.
     * Inicializuje bean daty z jiného PozadiFacadeVO
     * @param otherBean PozadiFacadeVO bean pro inicializaci beanu
     */
    public PozadiFacadeVO(PozadiFacadeVO otherBean)
    {
        // This is a shallow copy: pozadiFotka, pozadiBarva and transformaceProcess are shared with
        // otherBean. A null otherBean throws NullPointerException.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getX(), otherBean.getY(), otherBean.getZoom(), otherBean.isPosun(), otherBean.getPozadi(),
             otherBean.getPozadiFotka(), otherBean.getPozadiBarva(), otherBean.getTransformaceProcess());
    }

    /**
     * Kopíruje data jiného PozadiFacadeVO do tohoto beanu.
     * @param otherBean zdrojový PozadiFacadeVO bean.
     */
    public void copy(PozadiFacadeVO otherBean)
    {
        // A null source leaves this bean unchanged, unlike the copy constructor.
        if (otherBean != null)
        {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setX(otherBean.getX());
            setY(otherBean.getY());
            setZoom(otherBean.getZoom());
            setPosun(otherBean.isPosun());
            setPozadi(otherBean.getPozadi());
            setPozadiFotka(otherBean.getPozadiFotka());
            setPozadiBarva(otherBean.getPozadiBarva());
            // After copying, both beans refer to the same nested objects, so a change through one
            // is seen through the other.
            setTransformaceProcess(otherBean.getTransformaceProcess());
        }
    }

    // --------------------------------------------------------------------------------------------

    private Float x;

    /**
     * Metoda <tt>getX</tt>
     * @return Float
     */
    public Float getX()
    {
        // The value may be null. Unboxing it to float without a check throws NullPointerException.
        return this.x;
    }

    /**
     * Metoda <tt>setX</tt>
     * @param x Float
     */
    public void setX(Float x)
    {
        this.x = x;
    }

    // --------------------------------------------------------------------------------------------

    private Float y;

    /**
     * Metoda <tt>getY</tt>
     * @return Float
     */
    public Float getY()
    {
        return this.y;
    }

    /**
     * Metoda <tt>setY</tt>
     * @param y Float
     */
    public void setY(Float y)
    {
        this.y = y;
    }

    // --------------------------------------------------------------------------------------------

    private Float zoom;

    /**
     * Metoda <tt>getZoom</tt>
     * @return Float
     */
    public Float getZoom()
    {
        // zoom is null unless set, so null does not mean a factor of 1.
        return this.zoom;
    }

    /**
     * Metoda <tt>setZoom</tt>
     * @param zoom Float
     */
    public void setZoom(Float zoom)
    {
        this.zoom = zoom;
    }

    // --------------------------------------------------------------------------------------------

    private boolean posun = false;

    /**
     * Metoda <tt>isPosun</tt>
     * @return boolean
     */
    public boolean isPosun()
    {
        // This is the boolean property accessor, named is- rather than get-.
        return this.posun;
    }

    /**
     * Metoda <tt>setPosun</tt>
     * @param posun boolean
     */
    public void setPosun(boolean posun)
    {
        this.posun = posun;
    }

    // --------------------------------------------------------------------------------------------

    private PozadiIdentVO pozadi;

    /**
     * Metoda <tt>getPozadi</tt>
     * @return PozadiIdentVO
     */
    public PozadiIdentVO getPozadi()
    {
        return this.pozadi;
    }

    /**
     * Metoda <tt>setPozadi</tt>
     * @param pozadi PozadiIdentVO
     */
    public void setPozadi(PozadiIdentVO pozadi)
    {
        this.pozadi = pozadi;
    }

    // --------------------------------------------------------------------------------------------

    private FotkaVO pozadiFotka;

    /**
     * Metoda <tt>getPozadiFotka</tt>
     * @return FotkaVO
     */
    public FotkaVO getPozadiFotka()
    {
        return this.pozadiFotka;
    }

    /**
     * Metoda <tt>setPozadiFotka</tt>
     * @param pozadiFotka FotkaVO
     */
    public void setPozadiFotka(FotkaVO pozadiFotka)
    {
        this.pozadiFotka = pozadiFotka;
    }

    // --------------------------------------------------------------------------------------------

    private BarvaVO pozadiBarva;

    /**
     * Metoda <tt>getPozadiBarva</tt>
     * @return BarvaVO
     */
    public BarvaVO getPozadiBarva()
    {
        return this.pozadiBarva;
    }

    /**
     * Metoda <tt>setPozadiBarva</tt>
     * @param pozadiBarva BarvaVO
     */
    public void setPozadiBarva(BarvaVO pozadiBarva)
    {
        this.pozadiBarva = pozadiBarva;
    }

    // --------------------------------------------------------------------------------------------

    private TransformaceProcessVO transformaceProcess;

    /**
     * Metoda <tt>getTransformaceProcess</tt>
     * @return TransformaceProcessVO
     */
    public TransformaceProcessVO getTransformaceProcess()
    {
        return this.transformaceProcess;
    }

    /**
     * Metoda <tt>setTransformaceProcess</tt>
     * @param transformaceProcess TransformaceProcessVO
     */
    public void setTransformaceProcess(TransformaceProcessVO transformaceProcess)
    {
        this.transformaceProcess = transformaceProcess;
    }

    // --------------------------------------------------------------------------------------------

}
