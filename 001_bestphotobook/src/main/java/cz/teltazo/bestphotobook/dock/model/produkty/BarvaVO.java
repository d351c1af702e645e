/*
 * Carries one color as four int channels, red, green, blue and alfa, on top of the id and serial
 * held by DefaultVO. Values are stored as given with no range check. The copy constructor and
 * copy() both transfer id, serial and all four channels.
 */
package cz.teltazo.bestphotobook.dock.model.produkty;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class BarvaVO extends DefaultVO implements Serializable 
{
    private static final long serialVersionUID = -7138020563751179402L;


	private int red;
    private int green;
    private int blue;
    private int alfa;
	
	
	/**
	 * The default constructor.
	 */
	
	public BarvaVO()
	{
		super();

        red = 0;
        green = 0;
        blue = 0;
        alfa = 0;
	}

	
	/**
	 * The constructor with all fields except [serialVersionUID].
	 */
    public BarvaVO(int red, int green, int blue, int alfa){
		
		super();
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alfa = alfa;
	}
	
	public BarvaVO(Long pId, Long pSerial,
            int red, int green, int blue, int alfa) {
		super(pId, pSerial);

		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alfa = alfa;
	}

	/**
	 * Throws NullPointerException when otherBean is null, because it reads its getters before
	 * delegating. Use copy() on an existing instance to treat null as a no-op.
	 */
	public BarvaVO(BarvaVO otherBean) 
	{
	    this(
    		otherBean.getId(),
    		otherBean.getSerial(),
            otherBean.getRed(),
            otherBean.getGreen(),
            otherBean.getBlue(),
            otherBean.getAlfa()
        	);
	}
	
	public void copy(BarvaVO otherBean)
	{
		// A null source leaves every field of this object unchanged.
		if(otherBean != null)
		{
		    setId(otherBean.getId());
		    setSerial(otherBean.getSerial());
            setRed(otherBean.getRed());
            setGreen(otherBean.getGreen());
            setBlue(otherBean.getBlue());
            setAlfa(otherBean.getAlfa());
        }
	}


	public int getRed() {
        return red;
    }


    public void setRed(int red) {
        this.red = red;
    }


    public int getGreen() {
        return green;
    }


    public void setGreen(int green) {
        this.green = green;
    }


    public int getBlue() {
        return blue;
    }


    public void setBlue(int blue) {
        this.blue = blue;
    }


    public int getAlfa() {
        return alfa;
    }


    public void setAlfa(int alfa) {
        this.alfa = alfa;
    }
}
