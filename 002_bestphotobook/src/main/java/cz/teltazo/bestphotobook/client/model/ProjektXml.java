/*
 * Loads a photobook project from its XML file: the parsed document is upgraded first, then the
 * name and the product, format and binding IDs are read from root attributes. The IDs are resolved
 * as a chain through ContentManager, and each step fails fast when nothing matches. The preview
 * image is taken from nahled.jpg inside a directory named after the file. After construction the
 * object only reads its state: the getters return the resolved values and getPopis combines them
 * into an HTML label.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.content.ContentUpgrade;

import java.io.File;
import java.io.FileInputStream;

import javax.swing.ImageIcon;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class ProjektXml implements ProjektInterface{
	protected Logger log = LoggerFactory.getLogger(getClass());
	private File file;
	private String name;
	private Nahled nahled;

	private Produkt produkt;
	private Format format;
	private Vazba vazba;
	
	public ProjektXml(File file) throws Exception {
		this.file = file;
		SAXReader reader = new SAXReader();
		// projekt se nacita ze souboru, externi entity nepovolujeme
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    Document document;
	    try (FileInputStream in = new FileInputStream(file)) {
	        document = reader.read(in);
	    }
        // The upgrade runs before any attribute is read, so every value below comes from the
        // upgraded document.
        ContentUpgrade.instance().doUpgrade(document);
	    Element root = document.getRootElement();
	    this.name = root.attributeValue("nazev");
	    String attrProdukt = root.attributeValue("produkt");
	    String attrFormat = root.attributeValue("format");
	    String attrVazba = root.attributeValue("vazba");
	    // A missing or non-numeric attribute makes Long.parseLong throw NumberFormatException. The
	    // format is looked up within the product and the binding within the format, so each lookup
	    // depends on the one before it.
	    produkt = ContentManager.instance().getProdukt(Long.parseLong(attrProdukt));
	    Assert.notNull(produkt, "product "+attrProdukt+ " not found");
	    format = produkt.getFormat(Long.parseLong(attrFormat));
	    Assert.notNull(format, "format "+attrFormat + " not found");
	    vazba = format.getVazba(Long.parseLong(attrVazba));
	    Assert.notNull(vazba, "vazba "+attrVazba + " not found");
	    				
		nahled = new Nahled(new File(getDir() + "/nahled.jpg"));
	}
	
	/**
	 * Drops the last four characters of the absolute path, so /p/kniha.xml maps to the directory
	 * /p/kniha.
	 */
	private File getDir(){
		String fileName = file.getAbsolutePath();
		return new File(fileName.substring(0, fileName.length() - 4));
	}

	@Override
	public File getFile() {
		return file;
	}
	

	@Override
	public String getNazev() {
		return name;
	}
	
	@Override
	public boolean isZamek(){
		return false;	
	}
	
	public String getPopis(){
		String ret = new StringBuilder().append("<html><b> ").append(getName()).append("</b><br>").
				append(" <small>").append(getProdukt().getNazev()).append(" ").append(getVazba().getNazev()).append(" ").append(getFormat().getNazev()).append("</small>").toString();
		// Every space becomes &nbsp;, including those in names, so Swing's HTML label does not
		// wrap the line.
		return ret.replaceAll(" ", "&nbsp;");
	}
	
	public Format getFormat(){
		return format;
	}

	public Nahled getNahled() {
		return nahled;
	}

	
	public String getName() {
		return name;
	}

	
	public Produkt getProdukt() {
		return produkt;
	}

	public Vazba getVazba() {
		return vazba;
	}


	public ImageIcon getNahledIcon() {
		return nahled.getNahledIcon();
	}


}
