package cz.teltazo.bestphotobook.dock.model.produkty;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

/**
 * Value object <tt>PoleVO</tt>
 */
public class PoleVO
    extends DefaultVO
    implements Serializable
{

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 7704032768909615078L;

    /**
     * Konstruktor <tt>PoleVO</tt>
     */
    public PoleVO()
    {

        // Sizes default to 0, and typ and the Float fields default to null. align is not set here
        // and stays null.
        this.index = 0;
        this.x = 0;
        this.y = 0;
        this.width = 0;
        this.height = 0;
        this.typ = null;
        this.px = null;
        this.py = null;
        this.pwidth = null;
        this.pheight = null;
    }

    /**
     * Konstruktor <tt>PoleVO</tt>
     * @param index index
     * @param x x
     * @param y y
     * @param width width
     * @param height height
     * @param typ typ
     * @param px px
     * @param py py
     * @param pwidth pwidth
     * @param pheight pheight
     */
    public PoleVO(int index, int x, int y, int width, int height, PoleTyp typ, Float px, Float py, Float pwidth, Float pheight)
    {

        // This constructor has no align parameter, so align stays null. id and serial are not set
        // here either.
        this.index = index;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.typ = typ;
        // The p-fields are Float objects. Null means "not given", which is distinct from 0, and
        // unboxing a null throws NullPointerException.
        this.px = px;
        this.py = py;
        this.pwidth = pwidth;
        this.pheight = pheight;
    }

    /**
     * Konstruktor <tt>PoleVO</tt>
     * @param id id
     * @param serial serial
     * @param index index
     * @param x x
     * @param y y
     * @param width width
     * @param height height
     * @param typ typ
     * @param align align
     * @param px px
     * @param py py
     * @param pwidth pwidth
     * @param pheight pheight
     */
    public PoleVO(Long id, Long serial, int index, int x, int y, int width, int height, PoleTyp typ, Align align, Float px, Float py, Float pwidth,
                  Float pheight)
    {
        // This is the only constructor that sets align.
        super(id, serial);

        this.index = index;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.typ = typ;
        this.align = align;
        this.px = px;
        this.py = py;
        this.pwidth = pwidth;
        this.pheight = pheight;
    }

    /**
     * Konstruktor <tt>PoleVO</tt>.
     * Inicializuje bean daty z jiného PoleVO
     * @param otherBean PoleVO bean pro inicializaci beanu
     */
    public PoleVO(PoleVO otherBean)
    {
        // This copy is shallow: typ, align and the Float objects are shared with otherBean. A null
        // otherBean throws NullPointerException.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getIndex(), otherBean.getX(), otherBean.getY(), otherBean.getWidth(), otherBean.getHeight(),
             otherBean.getTyp(), otherBean.getAlign(), otherBean.getPx(), otherBean.getPy(), otherBean.getPwidth(), otherBean.getPheight());
    }

    /**
     * Kopíruje data jiného PoleVO do tohoto beanu.
     * @param otherBean zdrojový PoleVO bean.
     */
    public void copy(PoleVO otherBean)
    {
        // A null source leaves this bean unchanged instead of throwing.
        if (otherBean != null)
        {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setIndex(otherBean.getIndex());
            setX(otherBean.getX());
            setY(otherBean.getY());
            setWidth(otherBean.getWidth());
            setHeight(otherBean.getHeight());
            setTyp(otherBean.getTyp());
            // align is copied here even though the short constructor never sets it.
            setAlign(otherBean.getAlign());
            setPx(otherBean.getPx());
            setPy(otherBean.getPy());
            setPwidth(otherBean.getPwidth());
            setPheight(otherBean.getPheight());
        }
    }

    // --------------------------------------------------------------------------------------------

    private int index;

    /**
     * Metoda <tt>getIndex</tt>
     * @return int
     */
    public int getIndex()
    {
        // The index is a primitive int, so 0 is indistinguishable from "not set".
        return this.index;
    }

    /**
     * Metoda <tt>setIndex</tt>
     * @param index int
     */
    public void setIndex(int index)
    {
        this.index = index;
    }

    // --------------------------------------------------------------------------------------------

    private int x;

    /**
     * Metoda <tt>getX</tt>
     * @return int
     */
    public int getX()
    {
        return this.x;
    }

    /**
     * Metoda <tt>setX</tt>
     * @param x int
     */
    public void setX(int x)
    {
        this.x = x;
    }

    // --------------------------------------------------------------------------------------------

    private int y;

    /**
     * Metoda <tt>getY</tt>
     * @return int
     */
    public int getY()
    {
        return this.y;
    }

    /**
     * Metoda <tt>setY</tt>
     * @param y int
     */
    public void setY(int y)
    {
        this.y = y;
    }

    // --------------------------------------------------------------------------------------------

    private int width;

    /**
     * Metoda <tt>getWidth</tt>
     * @return int
     */
    public int getWidth()
    {
        return this.width;
    }

    /**
     * Metoda <tt>setWidth</tt>
     * @param width int
     */
    public void setWidth(int width)
    {
        // No range check is made: zero or negative sizes are stored as given.
        this.width = width;
    }

    // --------------------------------------------------------------------------------------------

    private int height;

    /**
     * Metoda <tt>getHeight</tt>
     * @return int
     */
    public int getHeight()
    {
        return this.height;
    }

    /**
     * Metoda <tt>setHeight</tt>
     * @param height int
     */
    public void setHeight(int height)
    {
        this.height = height;
    }

    // --------------------------------------------------------------------------------------------

    private PoleTyp typ;

    /**
     * Metoda <tt>getTyp</tt>
     * @return PoleTyp
     */
    public PoleTyp getTyp()
    {
        return this.typ;
    }

    /**
     * Metoda <tt>setTyp</tt>
     * @param typ PoleTyp
     */
    public void setTyp(PoleTyp typ)
    {
        this.typ = typ;
    }

    // --------------------------------------------------------------------------------------------

    private Align align;

    /**
     * Metoda <tt>getAlign</tt>
     * @return Align
     */
    public Align getAlign()
    {
        return this.align;
    }

    /**
     * Metoda <tt>setAlign</tt>
     * @param align Align
     */
    public void setAlign(Align align)
    {
        this.align = align;
    }

    // --------------------------------------------------------------------------------------------

    private Float px;

    /**
     * Metoda <tt>getPx</tt>
     * @return Float
     */
    public Float getPx()
    {
        // This may return null. Callers that unbox it must check first.
        return this.px;
    }

    /**
     * Metoda <tt>setPx</tt>
     * @param px Float
     */
    public void setPx(Float px)
    {
        this.px = px;
    }

    // --------------------------------------------------------------------------------------------

    private Float py;

    /**
     * Metoda <tt>getPy</tt>
     * @return Float
     */
    public Float getPy()
    {
        return this.py;
    }

    /**
     * Metoda <tt>setPy</tt>
     * @param py Float
     */
    public void setPy(Float py)
    {
        this.py = py;
    }

    // --------------------------------------------------------------------------------------------

    private Float pwidth;

    /**
     * Metoda <tt>getPwidth</tt>
     * @return Float
     */
    public Float getPwidth()
    {
        return this.pwidth;
    }

    /**
     * Metoda <tt>setPwidth</tt>
     * @param pwidth Float
     */
    public void setPwidth(Float pwidth)
    {
        this.pwidth = pwidth;
    }

    // --------------------------------------------------------------------------------------------

    private Float pheight;

    /**
     * Metoda <tt>getPheight</tt>
     * @return Float
     */
    public Float getPheight()
    {
        return this.pheight;
    }

    /**
     * Metoda <tt>setPheight</tt>
     * @param pheight Float
     */
    public void setPheight(Float pheight)
    {
        this.pheight = pheight;
    }

    // --------------------------------------------------------------------------------------------

}
