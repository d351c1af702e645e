/*
 * Holds one price record: a validity period given by platnostOd and platnostDo, four double
 * amounts (cenaVazby, cenaStrany and their dealer counterparts), and the id and serial from
 * DefaultVO. Constructors and copy() only assign fields. Dates and amounts are stored as given,
 * with no ordering or sign rule applied.
 */
package cz.teltazo.bestphotobook.dock.model.produkty;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;
import java.util.Date;

public class CenaVO extends DefaultVO implements Serializable 
{
    private static final long serialVersionUID = 1052020192342164806L;


	private Date platnostOd;
	private Date platnostDo;
	private double cenaVazby;
	private double cenaStrany;
	private double cenaStranyDealer;
	private double cenaVazbyDealer;
	
	
	/**
	 * The default constructor.
	 */
	
	public CenaVO()
	{
		super();
		
		// platnostDo is not assigned here and keeps the field default null.
		platnostOd = null;
        cenaVazby = 0;
        cenaStrany = 0;
        cenaStranyDealer = 0;
        cenaVazbyDealer = 0;
	}

	
	/**
	 * The constructor with all fields except [serialVersionUID] and [platnostDo].
	 */
	
	public CenaVO(Date platnostOd, double cenaVazby, double cenaStrany, double cenaStranyDealer, double cenaVazbyDealer)
	{
		// Id and serial are left to DefaultVO's no-argument constructor, and platnostDo stays null
		// because this constructor takes no value for it.
		super();

		this.platnostOd = platnostOd;
		this.cenaVazby = cenaVazby;
		this.cenaStrany = cenaStrany;
		this.cenaStranyDealer = cenaStranyDealer;
		this.cenaVazbyDealer = cenaVazbyDealer;
	}
	
	public CenaVO(Long id, Long pSerial, Date platnostOd, Date platnostDo,
            double cenaVazby, double cenaStrany, double cenaStranyDealer,
            double cenaVazbyDealer) {
		super(id, pSerial);

		this.platnostOd = platnostOd;
        this.platnostDo = platnostDo;
		this.cenaVazby = cenaVazby;
        this.cenaStrany = cenaStrany;
        this.cenaStranyDealer = cenaStranyDealer;
        this.cenaVazbyDealer = cenaVazbyDealer;
	}

	/**
	 * Copies field by field without cloning the Date objects. This copy and otherBean therefore
	 * share the same two Date instances, and changing one through setTime changes both.
	 */
	public CenaVO(CenaVO otherBean) 
	{
	    this(
    		otherBean.getId(),
    		otherBean.getSerial(),
            otherBean.getPlatnostOd(),
            otherBean.getPlatnostDo(),
            otherBean.getCenaVazby(),
            otherBean.getCenaStrany(),
            otherBean.getCenaStranyDealer(),
            otherBean.getCenaVazbyDealer()
        	);
	}
	
	public void copy(CenaVO otherBean)
	{
		// A null source is ignored. Otherwise every field is overwritten, including id and serial,
		// and the Dates are shared as in the copy constructor.
		if(otherBean != null)
		{
		    setId(otherBean.getId());
		    setSerial(otherBean.getSerial());
		    setPlatnostOd(otherBean.getPlatnostOd());
            setPlatnostDo(otherBean.getPlatnostDo());
            setCenaVazby(otherBean.getCenaVazby());
            setCenaStrany(otherBean.getCenaStrany());
            setCenaStranyDealer(otherBean.getCenaStranyDealer());
            setCenaVazbyDealer(otherBean.getCenaVazbyDealer());
        }
	}


	public Date getPlatnostOd() {
        return platnostOd;
    }


    /**
     * Stores the reference given, and a null start date is accepted.
     */
    public void setPlatnostOd(Date platnostOd) {
        this.platnostOd = platnostOd;
    }


    public Date getPlatnostDo() {
        return platnostDo;
    }


    public void setPlatnostDo(Date platnostDo) {
        this.platnostDo = platnostDo;
    }


    public double getCenaVazby() {
        return cenaVazby;
    }


    public void setCenaVazby(double cenaVazby) {
        this.cenaVazby = cenaVazby;
    }


    public double getCenaStrany() {
        return cenaStrany;
    }


    public void setCenaStrany(double cenaStrany) {
        this.cenaStrany = cenaStrany;
    }


    public double getCenaStranyDealer() {
        return cenaStranyDealer;
    }


    public void setCenaStranyDealer(double cenaStranyDealer) {
        this.cenaStranyDealer = cenaStranyDealer;
    }


    public double getCenaVazbyDealer() {
        return cenaVazbyDealer;
    }


    public void setCenaVazbyDealer(double cenaVazbyDealer) {
        this.cenaVazbyDealer = cenaVazbyDealer;
    }

}
