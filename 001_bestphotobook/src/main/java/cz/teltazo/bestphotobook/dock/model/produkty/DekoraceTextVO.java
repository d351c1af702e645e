/*
 * Bundles the styling of one text decoration: a DekoraceTextValign and a DekoraceTextHalign, an
 * effect with an int intensity, separate BarvaVO colors for the effect and the text, and a FontVO,
 * plus the id and serial from DefaultVO. Every field is assigned as given. The copy constructor
 * and copy() move all nine values and share the BarvaVO and FontVO objects rather than duplicating
 * them.
 */
package cz.teltazo.bestphotobook.dock.model.produkty;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class DekoraceTextVO extends DefaultVO implements Serializable 
{
    private static final long serialVersionUID = -6266684829593228917L;

    
    private DekoraceTextValign valign;
    private DekoraceTextHalign halign;
    private DekoraceTextEfekt efekt;
    /**
     * No range is enforced; the default constructor sets 0.
     */
    private int efektIntenzita;

    private BarvaVO barvaEfektu;
    private BarvaVO barvaTextu;
    
    private FontVO font;
    
	
	/**
	 * The default constructor.
	 */
	
	public DekoraceTextVO()
	{
		super();
		
		// All references start null, so callers must null-check getEfekt(), getFont() and the
		// colors before use. A null efekt is distinct from DekoraceTextEfekt.NONE.
		valign = null;
        halign = null;
        efekt = null;
        efektIntenzita = 0;

        barvaEfektu = null;
        barvaTextu = null;
        
        font = null;
	}

	
	/**
	 * The constructor with all fields except [serialVersionUID].
	 */
	
	public DekoraceTextVO(DekoraceTextValign valign, DekoraceTextHalign halign,
            DekoraceTextEfekt efekt, int efektIntenzita,
            BarvaVO barvaEfektu, BarvaVO barvaTextu, FontVO font) {
		// Id and serial are left to DefaultVO's no-argument constructor.
		super();

		this.valign = valign;
        this.halign = halign;
        this.efekt = efekt;
        this.efektIntenzita = efektIntenzita;
        this.barvaEfektu = barvaEfektu;
        this.barvaTextu = barvaTextu;
        this.font = font;
	}
	
	public DekoraceTextVO(Long pId, Long pSerial, DekoraceTextValign valign, DekoraceTextHalign halign, DekoraceTextEfekt efekt,
            int efektIntenzita, BarvaVO barvaEfektu, BarvaVO barvaTextu,
            FontVO font) {
		super(pId, pSerial);

		this.valign = valign;
        this.halign = halign;
        this.efekt = efekt;
        this.efektIntenzita = efektIntenzita;

        this.barvaEfektu = barvaEfektu;
        this.barvaTextu = barvaTextu;
        
        this.font = font;
	}

	public DekoraceTextVO(DekoraceTextVO otherBean) 
	{
	    // Reads otherBean's getters before delegating, so a null otherBean throws
	    // NullPointerException. The result shares barvaEfektu, barvaTextu and font with the
	    // source.
	    this(
    		otherBean.getId(),
    		otherBean.getSerial(),
    		otherBean.getValign(),
            otherBean.getHalign(),
            otherBean.getEfekt(),
            otherBean.getEfektIntenzita(),
            otherBean.getBarvaEfektu(),
            otherBean.getBarvaTextu(),
            otherBean.getFont()
        	);
	}
	
	public void copy(DekoraceTextVO otherBean)
	{
		// A null source is ignored. Otherwise all nine values are overwritten in place, which
		// keeps this object's identity for callers already holding it.
		if(otherBean != null)
		{
		    setId(otherBean.getId());
		    setSerial(otherBean.getSerial());
            
		    setValign(otherBean.getValign());
            setHalign(otherBean.getHalign());
            setEfekt(otherBean.getEfekt());
            setEfektIntenzita(otherBean.getEfektIntenzita());
            // Colors and font are assigned by reference, so later changes to the source's BarvaVO
            // or FontVO also show through this object.
            setBarvaEfektu(otherBean.getBarvaEfektu());
            setBarvaTextu(otherBean.getBarvaTextu());
            setFont(otherBean.getFont());
        }
	}


	public DekoraceTextValign getValign() {
        return valign;
    }
    public void setValign(DekoraceTextValign valign) {
        this.valign = valign;
    }
    public DekoraceTextHalign getHalign() {
        return halign;
    }
    public void setHalign(DekoraceTextHalign halign) {
        this.halign = halign;
    }
    public DekoraceTextEfekt getEfekt() {
        return efekt;
    }
    public void setEfekt(DekoraceTextEfekt efekt) {
        this.efekt = efekt;
    }
    public int getEfektIntenzita() {
        return efektIntenzita;
    }
    /**
     * Stored as given, including negative values.
     */
    public void setEfektIntenzita(int efektIntenzita) {
        this.efektIntenzita = efektIntenzita;
    }

    

    public BarvaVO getBarvaEfektu() {
        return barvaEfektu;
    }


    public void setBarvaEfektu(BarvaVO barvaEfektu) {
        this.barvaEfektu = barvaEfektu;
    }


    public BarvaVO getBarvaTextu() {
        return barvaTextu;
    }


    public void setBarvaTextu(BarvaVO barvaTextu) {
        this.barvaTextu = barvaTextu;
    }


    public FontVO getFont() {
        return font;
    }


    public void setFont(FontVO font) {
        this.font = font;
    }

}
