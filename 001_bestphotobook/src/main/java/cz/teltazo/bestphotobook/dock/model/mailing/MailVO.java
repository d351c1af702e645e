package cz.teltazo.bestphotobook.dock.model.mailing;

import cz.teltazo.bestphotobook.dock.model.autentikace.AttachmentVO;

import java.io.File;
import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * Mail to be sent. It extends the log record with a body, a language, map and the attachments. map
 * is a raw Map, so the compiler checks neither its key nor its value types.
 */
public class MailVO extends MailLogVO implements Serializable {

    private static final long serialVersionUID = 9111190639086887321L;

    /**
     * Tělo zprávy.
     */
    private String text;

    private Map map;

    private AttachmentVO attach1;

    private File attach0;

    /**
     * Jazyková verze ve tvaru [code:COUNTRY].
     */
    private String lang = null;

    private Collection<AttachmentVO> attachN;

    /**
     * Default constructor.
     */
    public MailVO() {
        super();
    }

    /**
     * Constructor with required properties.
     *
     * @param relayed Datum odeslání.
     * @param subject Označení obsahu zprávy.
     * @param recipient Emailová adresa příjemce ve tvaru [user@domain.com].
     * @param lang Jazyková verze ve tvaru [code:COUNTRY].
     */
    public MailVO(Date relayed, String subject, String recipient, String lang) {
        // Only the log fields and lang are set. text, map, attach1, attach0 and attachN stay null.
        super(relayed, subject, recipient);
        this.lang = lang;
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
     * @param text Tělo zprávy.
     * @param lang Jazyková verze ve tvaru [code:COUNTRY].
     */
    public MailVO(Long id, Long serial, Date relayed, String subject, String template, String recipient, String text, Map map, AttachmentVO attach1, File attach0, String lang, Collection<AttachmentVO> attachN) {
        super(id, serial, relayed, subject, template, recipient);
        this.text = text;
        this.map = map;
        this.attach1 = attach1;
        this.attach0 = attach0;
        this.lang = lang;
        this.attachN = attachN;
    }

    /**
     * Clone constructor.
     *
     * @param otherBean Instance of bean to clone.
     */
    public MailVO(MailVO otherBean) {
        // Every reference, including map, attach1, attach0 and attachN, is shared with the source
        // rather than copied. A null source throws NullPointerException.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getRelayed(), otherBean.getSubject(), otherBean.getTemplate(), otherBean.getRecipient(), otherBean.getText(), otherBean.getMap(), otherBean.getAttach1(), otherBean.getAttach0(), otherBean.getLang(), otherBean.getAttachN());
    }

    /**
     * Coping method.
     *
     * @param otherBean Instance of bean to copy.
     */
    public void copy(MailVO otherBean) {
        // This overloads copy(MailLogVO) rather than overriding it. When the receiver or the
        // argument is typed as MailLogVO, the parent method is chosen and only the log fields are
        // copied.
        if (otherBean != null) {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setRelayed(otherBean.getRelayed());
            setSubject(otherBean.getSubject());
            setTemplate(otherBean.getTemplate());
            setRecipient(otherBean.getRecipient());
            setText(otherBean.getText());
            setMap(otherBean.getMap());
            setAttach1(otherBean.getAttach1());
            setAttach0(otherBean.getAttach0());
            setLang(otherBean.getLang());
            setAttachN(otherBean.getAttachN());
        }
    }

    /**
     * Gets Tělo zprávy.
     *
     * @return Tělo zprávy.
     */
    public String getText() {
        return this.text;
    }

    /**
     * Sets Tělo zprávy.
     *
     * @param text Tělo zprávy.
     */
    public void setText(String text) {
        this.text = text;
    }

    public Map getMap() {
        return this.map;
    }

    public void setMap(Map map) {
        this.map = map;
    }

    public AttachmentVO getAttach1() {
        return this.attach1;
    }

    public void setAttach1(AttachmentVO attach1) {
        this.attach1 = attach1;
    }

    public File getAttach0() {
        return this.attach0;
    }

    public void setAttach0(File attach0) {
        this.attach0 = attach0;
    }

    /**
     * Gets Jazyková verze ve tvaru [code:COUNTRY].
     *
     * @return Jazyková verze ve tvaru [code:COUNTRY].
     */
    public String getLang() {
        return this.lang;
    }

    /**
     * Sets Jazyková verze ve tvaru [code:COUNTRY].
     *
     * @param lang Jazyková verze ve tvaru [code:COUNTRY].
     */
    public void setLang(String lang) {
        this.lang = lang;
    }

    public Collection<AttachmentVO> getAttachN() {
        return this.attachN;
    }

    public void setAttachN(Collection<AttachmentVO> attachN) {
        this.attachN = attachN;
    }

}
