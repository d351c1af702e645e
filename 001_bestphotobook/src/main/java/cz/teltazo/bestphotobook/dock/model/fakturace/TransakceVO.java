/*
 * Holds a single transfer: a date and an amount stored as double, on top of the id and serial from
 * DefaultVO. The copy constructor and copy() both carry over all four values. The Date is passed
 * by reference and not cloned, so changing it through one bean shows up in the other.
 */
package cz.teltazo.bestphotobook.dock.model.fakturace;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;
import java.util.Date;

public class TransakceVO extends DefaultVO implements Serializable {
    private static final long serialVersionUID = -8282454600344835677L;

    private Date datum = null;
    private double prevedeno = 0.0;

    /**
     * datum stays null and prevedeno stays 0.0 until the setters run.
     */
    public TransakceVO() {
    }

    public TransakceVO(
            Date datum,
            double prevedeno) {

        this.datum = datum;
        this.prevedeno = prevedeno;
    }

    public TransakceVO(
            Long id,
            Long serial,
            Date datum,
            double prevedeno) {

        super (id, serial);

        this.datum = datum;
        this.prevedeno = prevedeno;
    }

    /**
     * Reads the source through its getters, so a null argument throws NullPointerException, while
     * copy() below just ignores null.
     */
    public TransakceVO(final TransakceVO otherBean) {

        this(otherBean.getId(), otherBean.getSerial(), otherBean.getDatum(), otherBean.getPrevedeno());
    }

    /**
     * Overwrites every field, id and serial included, so afterwards this bean holds the same
     * values as the source.
     */
    public void copy(final TransakceVO otherBean) {

        if (otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setDatum(otherBean.getDatum());
            this.setPrevedeno(otherBean.getPrevedeno());
        }
    }

    public Date getDatum() {
        return datum;
    }

    public void setDatum(Date datum) {
        this.datum = datum;
    }

    public double getPrevedeno() {
        return prevedeno;
    }

    public void setPrevedeno(double prevedeno) {
        this.prevedeno = prevedeno;
    }

}
