package cz.teltazo.bestphotobook.dock.model.mailing;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;
import java.util.Date;

/**
 * Record of one sent mail: when it was sent, its subject, its template and its recipient, plus id
 * and serial from DefaultVO. None of the fields are validated here, and recipient is stored
 * exactly as given.
 */
public class MailLogVO extends DefaultVO implements Serializable {

    private static final long serialVersionUID = 945766922409789023L;

    /**
     * Datum odeslání.
     */
    private Date relayed = null;

    /**
     * Označení obsahu zprávy.
     */
    private String subject = null;

    /**
     * Unikátní název šablony.
     */
    private String template;

    /**
     * Emailová adresa příjemce ve tvaru [user@domain.com].
     */
    private String recipient = null;

    /**
     * Default constructor.
     */
    public MailLogVO() {
        super();
    }

    /**
     * Constructor with required properties.
     *
     * @param relayed Datum odeslání.
     * @param subject Označení obsahu zprávy.
     * @param recipient Emailová adresa příjemce ve tvaru [user@domain.com].
     */
    public MailLogVO(Date relayed, String subject, String recipient) {
        // Leaves template null, so a log built this way names no template.
        super();
        this.relayed = relayed;
        this.subject = subject;
        this.recipient = recipient;
    }

    /**
     * Constructor with all properties.
     *
     * @param id Identifikátor
     * @param serial Verze záznamu
     * @param relayed Datum odeslání.
     * @param subject Označení obsahu zprávy.
     * @param template Unikátní název šablony.
     * @param recipient Emailová adresa příjemce ve tvaru [user@domain.com].
     */
    public MailLogVO(Long id, Long serial, Date relayed, String subject, String template, String recipient) {
        super(id, serial);
        this.relayed = relayed;
        this.subject = subject;
        this.template = template;
        this.recipient = recipient;
    }

    /**
     * Clone constructor.
     *
     * @param otherBean Instance of bean to clone.
     */
    public MailLogVO(MailLogVO otherBean) {
        // relayed is a mutable Date passed on by reference, so changing it through the copy also
        // changes the source. A null source throws NullPointerException.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getRelayed(), otherBean.getSubject(), otherBean.getTemplate(), otherBean.getRecipient());
    }

    /**
     * Coping method.
     *
     * @param otherBean Instance of bean to copy.
     */
    public void copy(MailLogVO otherBean) {
        // A null source is ignored. Otherwise the same Date instance ends up shared, as in the
        // clone constructor.
        if (otherBean != null) {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setRelayed(otherBean.getRelayed());
            setSubject(otherBean.getSubject());
            setTemplate(otherBean.getTemplate());
            setRecipient(otherBean.getRecipient());
        }
    }

    /**
     * Gets Datum odeslání.
     *
     * @return Datum odeslání.
     */
    public Date getRelayed() {
        // Returns the stored Date itself, not a copy, so a caller that modifies it changes this
        // log.
        return this.relayed;
    }

    /**
     * Sets Datum odeslání.
     *
     * @param relayed Datum odeslání.
     */
    public void setRelayed(Date relayed) {
        this.relayed = relayed;
    }

    /**
     * Gets Označení obsahu zprávy.
     *
     * @return Označení obsahu zprávy.
     */
    public String getSubject() {
        return this.subject;
    }

    /**
     * Sets Označení obsahu zprávy.
     *
     * @param subject Označení obsahu zprávy.
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Gets Unikátní název šablony.
     *
     * @return Unikátní název šablony.
     */
    public String getTemplate() {
        return this.template;
    }

    /**
     * Sets Unikátní název šablony.
     *
     * @param template Unikátní název šablony.
     */
    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * Gets Emailová adresa příjemce ve tvaru [user@domain.com].
     *
     * @return Emailová adresa příjemce ve tvaru [user@domain.com].
     */
    public String getRecipient() {
        return this.recipient;
    }

    /**
     * Sets Emailová adresa příjemce ve tvaru [user@domain.com].
     *
     * @param recipient Emailová adresa příjemce ve tvaru [user@domain.com].
     */
    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

}
