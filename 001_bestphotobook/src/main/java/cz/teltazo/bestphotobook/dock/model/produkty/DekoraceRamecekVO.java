/*
 * Describes a frame decoration by an Integer sirka, a dekorator string, a BarvaVO color and a
 * RamecekIdentVO reference, plus the id and serial from DefaultVO. Fields are plain references.
 * Copies made by the copy constructor or copy() therefore share the same BarvaVO and
 * RamecekIdentVO objects with their source.
 */
package cz.teltazo.bestphotobook.dock.model.produkty;

import cz.teltazo.bestphotobook.dock.model.content.RamecekIdentVO;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class DekoraceRamecekVO extends DefaultVO implements Serializable 
{ 
    private static final long serialVersionUID = -494416769905805841L;


    private Integer sirka;
    private String dekorator;
    
	private BarvaVO barva;
    private RamecekIdentVO ramecek;

	
	
	
	/**
	 * The default constructor.
	 */
	
	public DekoraceRamecekVO()
	{
		super();
		
		// Every other field also stays null, so getSirka() returns null rather than zero until it
		// is set.
		barva = null;
	}

    /**
     * Sets only the color; sirka, dekorator and ramecek stay null.
     */
    public DekoraceRamecekVO(BarvaVO barva) {
        super();
        
        this.barva = barva;
    }
	
	public DekoraceRamecekVO(Long pId, Long pSerial,
            Integer sirka, String dekorator, BarvaVO barva, RamecekIdentVO ramecek) {
		super(pId, pSerial);

		this.sirka = sirka;
        this.dekorator = dekorator;
        this.barva = barva;
        this.ramecek = ramecek;
	}

	public DekoraceRamecekVO(DekoraceRamecekVO otherBean) 
	{
	    this(
    		otherBean.getId(),
    		otherBean.getSerial(),
            otherBean.getSirka(),
            otherBean.getDekorator(),
            otherBean.getBarva(),
            otherBean.getRamecek()
        	);
	}
	
	public void copy(DekoraceRamecekVO otherBean)
	{
		// A null source changes nothing. Because the color is shared, a later setRed on it shows
		// through both objects.
		if(otherBean != null)
		{
		    setId(otherBean.getId());
		    setSerial(otherBean.getSerial());
		    setSirka(otherBean.getSirka());
            setDekorator(otherBean.getDekorator());
            setBarva(otherBean.getBarva());
            setRamecek(otherBean.getRamecek());
        }
	}


	public Integer getSirka() {
        return sirka;
    }

    public void setSirka(Integer sirka) {
        this.sirka = sirka;
    }

    public String getDekorator() {
        return dekorator;
    }

    public void setDekorator(String dekorator) {
        this.dekorator = dekorator;
    }

    public BarvaVO getBarva() {
        return barva;
    }

    public void setBarva(BarvaVO barva) {
        this.barva = barva;
    }

    public RamecekIdentVO getRamecek() {
        return ramecek;
    }

    public void setRamecek(RamecekIdentVO ramecek) {
        this.ramecek = ramecek;
    }

	
}
