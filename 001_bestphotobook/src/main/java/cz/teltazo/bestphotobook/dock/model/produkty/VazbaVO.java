/*
 * A serializable value object extending DefaultVO that holds one VazbaVO record: nazev and format
 * text, the minStran/maxStran bounds, a VydaniStav, three groups of four int values (obalkaSpad,
 * stranaSpad and obalkaSpadBily, each split into Vnitrni, Vnejsi, Nahore and Dole), two boolean
 * switches, height, width and weight, four Double cena values, a long array skupinySablonId, a
 * flags string, and references to a StrukturaVO and a ContentIdentifikatorVO. Four constructors
 * build it: an all-zero default, one without identity, a full one that hands id and serial to
 * DefaultVO, and a copy constructor that delegates to the full one. The copy method moves the same
 * full set of properties onto an existing instance through its setters. Every property declared
 * here is a plain getter/setter pair that stores whatever it is given.
 */
package cz.teltazo.bestphotobook.dock.model.produkty;

import cz.teltazo.bestphotobook.dock.model.content.ContentIdentifikatorVO;
import cz.teltazo.bestphotobook.dock.model.content.VydaniStav;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.StrukturaVO;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

/**
 * Default Java serialization writes every non-transient field declared here, so any object placed
 * in struktura or content must itself be serializable when an instance is written, or writing
 * fails with NotSerializableException.
 */
public class VazbaVO extends DefaultVO implements Serializable {
    /**
     * Java serialization compares this number when reading; changing it makes streams written with
     * the old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1856104105621648899L;
    private String nazev = null;
    private String format = null;


    /**
     * Creates an instance with every numeric field 0, both booleans false and the enum and array
     * references null; field initializers run before this body, so the 28 on minStran and the 100
     * on weight are replaced by 0 here.
     */
    public VazbaVO(){
        minStran = 0;
        maxStran = 0;
        vydaniStav = null;
        obalkaSpadVnitrni = 0;
        obalkaSpadVnejsi = 0;
        obalkaSpadNahore = 0;
        obalkaSpadDole = 0;
        stranaSpadVnitrni = 0;
        stranaSpadVnejsi = 0;
        stranaSpadNahore = 0;
        stranaSpadDole = 0;
        obalkaSpojena = false;
        obalkaHrbet = false;
        obalkaSpadBilyVnitrni = 0;
        obalkaSpadBilyVnejsi = 0;
        obalkaSpadBilyNahore= 0;
        obalkaSpadBilyDole =0;
        height = 0;
        width =0;
        weight = 0;
        // skupinySablonId stays null rather than an empty array, so code reading
        // getSkupinySablonId from a default instance must handle null.
        skupinySablonId = null;

    }
    /**
     * Builds an instance without identity: DefaultVO's no-argument constructor runs implicitly,
     * and nazevLocal, the four cena values, flags, struktura and content are left null.
     */
    public VazbaVO(String nazev
            , String format, long minStran, long maxStran
            , VydaniStav vydaniStav, int obalkaSpadVnitrni
            , int obalkaSpadVnejsi, int obalkaSpadNahore
            , int obalkaSpadDole, int stranaSpadVnitrni
            , int stranaSpadVnejsi, int stranaSpadNahore
            , int stranaSpadDole, boolean obalkaSpojena
            , boolean obalkaHrbet, int obalkaSpadBilyVnitrni
            , int obalkaSpadBilyVnejsi, int obalkaSpadBilyNahore
            , int obalkaSpadBilyDole, int height
            , int width, int weight
            , long[] skupinySablonId

    ) {
        this.nazev = nazev;
        this.format = format;
        this.minStran = minStran;
        this.maxStran = maxStran;
        this.vydaniStav = vydaniStav;
        this.obalkaSpadVnitrni = obalkaSpadVnitrni;
        this.obalkaSpadVnejsi = obalkaSpadVnejsi;
        this.obalkaSpadNahore = obalkaSpadNahore;
        this.obalkaSpadDole = obalkaSpadDole;
        this.stranaSpadVnitrni = stranaSpadVnitrni;
        this.stranaSpadVnejsi = stranaSpadVnejsi;
        this.stranaSpadNahore = stranaSpadNahore;
        this.stranaSpadDole = stranaSpadDole;
        this.obalkaSpojena = obalkaSpojena;
        this.obalkaHrbet = obalkaHrbet;
        this.obalkaSpadBilyVnitrni = obalkaSpadBilyVnitrni;
        this.obalkaSpadBilyVnejsi = obalkaSpadBilyVnejsi;
        this.obalkaSpadBilyNahore= obalkaSpadBilyNahore;
        this.obalkaSpadBilyDole =obalkaSpadBilyDole;
        this.height = height;
        this.width =width;
        this.weight = weight;
        // The array is stored by reference, so later writes to the caller's array elements show up
        // in this object.
        this.skupinySablonId = skupinySablonId;

    }
	/**
	 * Sets every property at once; the super call with id and serial has to come first because
	 * Java requires it before any other statement.
	 */
	public VazbaVO(Long id, Long serial, String nazev
		, String format, long minStran, long maxStran
		, String nazevLocal, VydaniStav vydaniStav, int obalkaSpadVnitrni
		, int obalkaSpadVnejsi, int obalkaSpadNahore
		, int obalkaSpadDole, int stranaSpadVnitrni
		, int stranaSpadVnejsi, int stranaSpadNahore
		, int stranaSpadDole, boolean obalkaSpojena
		, boolean obalkaHrbet, int obalkaSpadBilyVnitrni
		, int obalkaSpadBilyVnejsi, int obalkaSpadBilyNahore
		, int obalkaSpadBilyDole, int height
		, int width, int weight
		, Double cenaVazby, Double cenaStrany
		, Double cenaStranyDealer, Double cenaVazbyDealer
		, long[] skupinySablonId, String flags
		, StrukturaVO struktura, ContentIdentifikatorVO content
	) {
		// Whatever DefaultVO does with id and serial happens there; this class reads them back
		// only through getId and getSerial.
		super(id, serial);

        this.nazev = nazev;
        this.format = format;
        this.minStran = minStran;
        this.maxStran = maxStran;
        this.nazevLocal = nazevLocal;
        this.vydaniStav = vydaniStav;
        this.obalkaSpadVnitrni = obalkaSpadVnitrni;
        this.obalkaSpadVnejsi = obalkaSpadVnejsi;
        this.obalkaSpadNahore = obalkaSpadNahore;
        this.obalkaSpadDole = obalkaSpadDole;
        this.stranaSpadVnitrni = stranaSpadVnitrni;
        this.stranaSpadVnejsi = stranaSpadVnejsi;
        this.stranaSpadNahore = stranaSpadNahore;
        this.stranaSpadDole = stranaSpadDole;
        this.obalkaSpojena = obalkaSpojena;
        this.obalkaHrbet = obalkaHrbet;
        this.obalkaSpadBilyVnitrni = obalkaSpadBilyVnitrni;
        this.obalkaSpadBilyVnejsi = obalkaSpadBilyVnejsi;
        this.obalkaSpadBilyNahore= obalkaSpadBilyNahore;
        this.obalkaSpadBilyDole =obalkaSpadBilyDole;
        this.height = height;
        this.width =width;
        this.weight = weight;
		// The cena values are Double objects, so null is stored as given; a caller that unboxes
		// one into a double gets a NullPointerException when it is null.
		this.cenaVazby = cenaVazby;
		this.cenaStrany = cenaStrany;
		this.cenaStranyDealer = cenaStranyDealer;
		this.cenaVazbyDealer = cenaVazbyDealer;

		this.skupinySablonId = skupinySablonId;
		this.flags = flags;
		this.struktura = struktura;
		this.content = content;
	}

    /**
     * Copy constructor that feeds each getter of otherBean into the full constructor; a null
     * otherBean throws NullPointerException at the first getter call, unlike copy, which ignores
     * null. The copy is shallow: the skupinySablonId array, the VydaniStav, the StrukturaVO and
     * the ContentIdentifikatorVO are shared with otherBean, so changing the array's elements or
     * mutating those objects shows in both.
     */
    public VazbaVO(VazbaVO otherBean) {
        // The arguments must stay in the full constructor's parameter order; swapping two values
        // of the same type, such as two int margins or two Double cena values, still compiles but
        // silently stores them in the wrong fields.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getNazev(), otherBean.getFormat(), otherBean.getMinStran(),
             otherBean.getMaxStran(), otherBean.getNazevLocal(), otherBean.getVydaniStav(), otherBean.getObalkaSpadVnitrni(),
             otherBean.getObalkaSpadVnejsi(), otherBean.getObalkaSpadNahore(), otherBean.getObalkaSpadDole(),
             otherBean.getStranaSpadVnitrni(), otherBean.getStranaSpadVnejsi(), otherBean.getStranaSpadNahore(),
             otherBean.getStranaSpadDole(), otherBean.isObalkaSpojena(), otherBean.isObalkaHrbet(), otherBean.getObalkaSpadBilyVnitrni(),
             otherBean.getObalkaSpadBilyVnejsi(), otherBean.getObalkaSpadBilyNahore(), otherBean.getObalkaSpadBilyDole(), otherBean.getHeight(),
             otherBean.getWidth(), otherBean.getWeight(), otherBean.getCenaVazby(), otherBean.getCenaStrany(),
             otherBean.getCenaStranyDealer(), otherBean.getCenaVazbyDealer(), otherBean.getSkupinySablonId(),
             otherBean.getFlags(), otherBean.getStruktura(), otherBean.getContent());
    }

	/**
	 * Overwrites every property of this instance, including id and serial, with otherBean's values
	 * by calling the public setters, so a subclass that overrides a setter sees each value; a null
	 * argument leaves this instance unchanged.
	 */
	public void copy(VazbaVO otherBean) {
		if (otherBean != null) {
			this.setId(otherBean.getId());
			this.setSerial(otherBean.getSerial());
	        this.setNazev(otherBean.getNazev());
	        this.setFormat(otherBean.getFormat());
	        this.setMinStran(otherBean.getMinStran());
	        this.setMaxStran(otherBean.getMaxStran());
	    	this.setNazevLocal(otherBean.getNazevLocal());
	    	this.setVydaniStav(otherBean.getVydaniStav());
	    	this.setObalkaSpadVnitrni(otherBean.getObalkaSpadVnitrni());
	    	this.setObalkaSpadVnejsi(otherBean.getObalkaSpadVnejsi());
	    	this.setObalkaSpadNahore(otherBean.getObalkaSpadNahore());
	        this.setObalkaSpadDole(otherBean.getObalkaSpadDole());
	        this.setStranaSpadVnitrni(otherBean.getStranaSpadVnitrni());
	        this.setStranaSpadVnejsi(otherBean.getStranaSpadVnejsi());
	        this.setStranaSpadNahore(otherBean.getStranaSpadNahore());
	        this.setStranaSpadDole(otherBean.getStranaSpadDole());
	        this.setObalkaSpojena(otherBean.isObalkaSpojena());
	        this.setObalkaHrbet(otherBean.isObalkaHrbet());
	        this.setObalkaSpadBilyVnitrni(otherBean.getObalkaSpadBilyVnitrni());
	        this.setObalkaSpadBilyVnejsi(otherBean.getObalkaSpadBilyVnejsi());
	        this.setObalkaSpadBilyNahore(otherBean.getObalkaSpadBilyNahore());
	        this.setObalkaSpadBilyDole(otherBean.getObalkaSpadBilyDole());
	        this.setHeight(otherBean.getHeight());
	        this.setWidth(otherBean.getWidth());
	        this.setWeight(otherBean.getWeight());
	        this.setCenaVazby(otherBean.getCenaVazby());
	        this.setCenaStrany(otherBean.getCenaStrany());
	        this.setCenaStranyDealer(otherBean.getCenaStranyDealer());
	        this.setCenaVazbyDealer(otherBean.getCenaVazbyDealer());
	        // As in the copy constructor, the same array and object references are assigned rather
	        // than copies, so afterwards both beans share skupinySablonId, struktura and content.
	        this.setSkupinySablonId(otherBean.getSkupinySablonId());
	        this.setFlags(otherBean.getFlags());
			this.setStruktura(otherBean.getStruktura());
			this.setContent(otherBean.getContent());
		}
	}
    public String getNazev() {

        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
    /**
     * Initializers on fields declared down here still run after the super call and before each
     * constructor body, whatever their position in the file; the constructors then assign minStran
     * again, giving 0 from the no-arg constructor and the argument otherwise.
     */
    private long minStran = 28;
    /**
     * No constructor or setter compares maxStran with minStran, so minStran 30 with maxStran 20 is
     * stored exactly as given.
     */
    private long maxStran;
    private String nazevLocal;
    private VydaniStav vydaniStav;

    public long getMinStran() {
        return minStran;
    }

    public void setMinStran(long minStran) {
        this.minStran = minStran;
    }

    public long getMaxStran() {
        return maxStran;
    }

    public void setMaxStran(long maxStran) {
        this.maxStran = maxStran;
    }

    public String getNazevLocal() {
        return nazevLocal;
    }

    public void setNazevLocal(String nazevLocal) {
        this.nazevLocal = nazevLocal;
    }

    public VydaniStav getVydaniStav() {
        return vydaniStav;
    }

    public void setVydaniStav(VydaniStav vydaniStav) {
        this.vydaniStav = vydaniStav;
    }
    /**
     * Each int in the obalkaSpad, stranaSpad and obalkaSpadBily groups is stored without unit
     * conversion or sign check, so the value passed to a constructor or setter is exactly what the
     * getter returns, negative numbers included.
     */
    private int obalkaSpadVnitrni=0;

    public int getObalkaSpadVnitrni() {
        return obalkaSpadVnitrni;
    }

    public void setObalkaSpadVnitrni(int obalkaSpadVnitrni) {
        this.obalkaSpadVnitrni = obalkaSpadVnitrni;
    }
    private int obalkaSpadVnejsi=0;

    public int getObalkaSpadVnejsi() {
        return obalkaSpadVnejsi;
    }

    public void setObalkaSpadVnejsi(int obalkaSpadVnejsi) {
        this.obalkaSpadVnejsi = obalkaSpadVnejsi;
    }
    private int obalkaSpadNahore=0;

    public int getObalkaSpadNahore() {
        return obalkaSpadNahore;
    }

    public void setObalkaSpadNahore(int obalkaSpadNahore) {
        this.obalkaSpadNahore = obalkaSpadNahore;
    }
    private int obalkaSpadDole=0;

    public int getObalkaSpadDole() {
        return obalkaSpadDole;
    }

    public void setObalkaSpadDole(int obalkaSpadDole) {
        this.obalkaSpadDole = obalkaSpadDole;
    }
    private int stranaSpadVnitrni=0;

    public int getStranaSpadVnitrni() {
        return stranaSpadVnitrni;
    }

    public void setStranaSpadVnitrni(int stranaSpadVnitrni) {
        this.stranaSpadVnitrni = stranaSpadVnitrni;
    }
    private int stranaSpadVnejsi=0;

    public int getStranaSpadVnejsi() {
        return stranaSpadVnejsi;
    }

    public void setStranaSpadVnejsi(int stranaSpadVnejsi) {
        this.stranaSpadVnejsi = stranaSpadVnejsi;
    }
    private int stranaSpadNahore=0;

    public int getStranaSpadNahore() {
        return stranaSpadNahore;
    }

    public void setStranaSpadNahore(int stranaSpadNahore) {
        this.stranaSpadNahore = stranaSpadNahore;
    }
    private int stranaSpadDole=0;

    public int getStranaSpadDole() {
        return stranaSpadDole;
    }

    public void setStranaSpadDole(int stranaSpadDole) {
        this.stranaSpadDole = stranaSpadDole;
    }
    /**
     * obalkaSpojena and obalkaHrbet are false both from their initializers and from the no-arg
     * constructor; the other constructors and copy take them from their arguments.
     */
    private boolean obalkaSpojena=false;

    public boolean isObalkaSpojena() {
        return obalkaSpojena;
    }

    public void setObalkaSpojena(boolean obalkaSpojena) {
        this.obalkaSpojena = obalkaSpojena;
    }
    private boolean obalkaHrbet=false;
    /**
     * The obalkaSpadBily fields, height and width have no initializer and hold 0 until a
     * constructor or setter assigns them.
     */
    private int obalkaSpadBilyVnitrni;
    private int obalkaSpadBilyVnejsi;
    private int obalkaSpadBilyNahore;
    private int obalkaSpadBilyDole;
    private int height;
    private int width;

    public boolean isObalkaHrbet() {
        return obalkaHrbet;
    }
    public void setObalkaHrbet(boolean obalkaHrbet) {
        this.obalkaHrbet = obalkaHrbet;
    }

    public int getObalkaSpadBilyVnitrni() {
        return obalkaSpadBilyVnitrni;
    }

    public void setObalkaSpadBilyVnitrni(int obalkaSpadBilyVnitrni) {
        this.obalkaSpadBilyVnitrni = obalkaSpadBilyVnitrni;
    }

    public int getObalkaSpadBilyVnejsi() {
        return obalkaSpadBilyVnejsi;
    }

    public void setObalkaSpadBilyVnejsi(int obalkaSpadBilyVnejsi) {
        this.obalkaSpadBilyVnejsi = obalkaSpadBilyVnejsi;
    }

    public int getObalkaSpadBilyNahore() {
        return obalkaSpadBilyNahore;
    }

    public void setObalkaSpadBilyNahore(int obalkaSpadBilyNahore) {
        this.obalkaSpadBilyNahore = obalkaSpadBilyNahore;
    }

    public int getObalkaSpadBilyDole() {
        return obalkaSpadBilyDole;
    }

    public void setObalkaSpadBilyDole(int obalkaSpadBilyDole) {
        this.obalkaSpadBilyDole = obalkaSpadBilyDole;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * weight starts at 100 from this initializer, but as with minStran each constructor assigns it
     * again, the no-arg one with 0 and the others with their argument.
     */
    private int weight=100;
	private Double cenaVazby;
	private Double cenaStrany;
	private Double cenaStranyDealer;
	private Double cenaVazbyDealer;
	/**
	 * skupinySablonId may be null, as the no-arg constructor leaves it, or of any length; nothing
	 * in this class reads its elements.
	 */
	private long[] skupinySablonId;
	/**
	 * flags is kept as a String that nothing in this class parses or checks.
	 */
	private String flags;
	/**
	 * struktura and content are plain references without null checks, set only by the full
	 * constructor, the copy constructor, copy or their setters.
	 */
	private StrukturaVO struktura;
	private ContentIdentifikatorVO content;

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

	public Double getCenaVazby() {
		return cenaVazby;
	}
	public void setCenaVazby(Double cenaVazby) {
		this.cenaVazby = cenaVazby;
	}

	public Double getCenaStrany() {
		return cenaStrany;
	}
	public void setCenaStrany(Double cenaStrany) {
		this.cenaStrany = cenaStrany;
	}

	public Double getCenaStranyDealer() {
		return cenaStranyDealer;
	}
	public void setCenaStranyDealer(Double cenaStranyDealer) {
		this.cenaStranyDealer = cenaStranyDealer;
	}

	public Double getCenaVazbyDealer() {
		return cenaVazbyDealer;
	}
	public void setCenaVazbyDealer(Double cenaVazbyDealer) {
		this.cenaVazbyDealer = cenaVazbyDealer;
	}

	/**
	 * Returns the stored array itself, not a copy, so element changes made by the caller change
	 * this object too.
	 */
	public long[] getSkupinySablonId() {
		return skupinySablonId;
	}
	/**
	 * Keeps the caller's array without copying; null is accepted and stored.
	 */
	public void setSkupinySablonId(long[] skupinySablonId) {
		this.skupinySablonId = skupinySablonId;
	}

	public String getFlags() {
		return flags;
	}
	public void setFlags(String flags) {
		this.flags = flags;
	}

	public StrukturaVO getStruktura() {
		return struktura;
	}

	public void setStruktura(StrukturaVO struktura) {
		this.struktura = struktura;
	}

	/**
	 * Returns the held object directly; the copy constructor and copy rely on this and
	 * getStruktura to pass those references on unchanged.
	 */
	public ContentIdentifikatorVO getContent() {
		return content;
	}

	public void setContent(ContentIdentifikatorVO content) {
		this.content = content;
	}
}
