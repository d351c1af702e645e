/*
 * Carries only the id and serial inherited from DefaultVO, with the usual three constructors and a
 * copy() that ignores a null source.
 */
package cz.teltazo.bestphotobook.dock.model.produkty;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class DekoraceFacadeVO extends DefaultVO implements Serializable 
{
    private static final long serialVersionUID = 4894574148091517949L;

	
	/**
	 * The default constructor.
	 */
	
	public DekoraceFacadeVO()
	{
		super();

	}
	
	public DekoraceFacadeVO(Long pId, Long pSerial) {
		super(pId, pSerial);

	}

	/**
	 * Throws NullPointerException on a null otherBean.
	 */
	public DekoraceFacadeVO(DekoraceFacadeVO otherBean) 
	{
	    this(
    		otherBean.getId(),
    		otherBean.getSerial()
        	);
	}
	
	public void copy(DekoraceFacadeVO otherBean)
	{
		if(otherBean != null)
		{
		    setId(otherBean.getId());
		    setSerial(otherBean.getSerial());
        }
	}

}
