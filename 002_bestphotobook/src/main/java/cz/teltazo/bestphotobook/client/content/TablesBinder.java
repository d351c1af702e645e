/*
 * Loads the currency, country and language tables from one XML file and writes all three back to
 * such a file. Each reader parses the whole file with dom4j, takes the children of one group
 * element under the root ("meny", "staty" or "jazyky") and maps their attributes into value
 * objects. Currencies must be read first, because the country reader looks up each country's
 * currency by code in the map that the currency reader returns. writeToXML produces the same
 * structure, so the three readers can read its output back.
 */
package cz.teltazo.bestphotobook.client.content;

import cz.teltazo.bestphotobook.dock.model.klient.MenaKod;
import cz.teltazo.bestphotobook.dock.model.klient.MenaVO;
import cz.teltazo.bestphotobook.dock.model.klient.StatVO;
import cz.teltazo.bestphotobook.dock.model.lokalizace.JazykVO;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TablesBinder {

    protected static Logger log = LoggerFactory.getLogger(TablesBinder.class);

    public static HashMap<MenaKod, MenaVO> readMenyFromXML(String file) throws ContentInvalidException {
        try {
            SAXReader xmlReader = new SAXReader();
            // externi entity se nenacitaji
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc;
            // Try-with-resources closes the stream as soon as parsing ends, before any element is
            // mapped.
            try (FileInputStream in = new FileInputStream(file)) {
                doc = xmlReader.read(in);
            }
            Element root = doc.getRootElement();

            HashMap<MenaKod, MenaVO> meny = new HashMap<MenaKod, MenaVO>();
            // If the root has no "meny" child, element returns null and this loop throws; like any
            // other error here, that ends in ContentInvalidException.
            for (Object obj1 : root.element("meny").elements()) {
                Element e = (Element)obj1;
                MenaVO polozka = new MenaVO();
                MenaKod kod = MenaKod.fromString(e.attributeValue("kod"));
                polozka.setKod(kod);
                polozka.setSymbol(e.attributeValue("symbol"));
                // A missing or non-numeric kurz, zaokrPolozka or zaokrSuma makes the parse throw
                // and fails the whole read, not just this currency.
                polozka.setKurz(Double.parseDouble(e.attributeValue("kurz")));
                polozka.setZaokrPolozka(Integer.parseInt(e.attributeValue("zaokrPolozka")));
                polozka.setZaokrSuma(Integer.parseInt(e.attributeValue("zaokrSuma")));
                // The map is keyed by currency code, so a code that appears twice keeps only the
                // attributes of its last element.
                meny.put(kod, polozka);
            }

            return meny;
        }
        catch (Throwable e) {
            log.error("Error reading tables", e);
            throw new ContentInvalidException("Error reading tables");
        }
    }

    public static ArrayList<StatVO> readStatyFromXML(String file, HashMap<MenaKod, MenaVO> meny) throws ContentInvalidException {
        try {
            SAXReader xmlReader = new SAXReader();
            // externi entity se nenacitaji
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc;
            try (FileInputStream in = new FileInputStream(file)) {
                doc = xmlReader.read(in);
            }
            Element root = doc.getRootElement();

            ArrayList<StatVO> staty = new ArrayList<StatVO>();
            for (Object obj : root.element("staty").elements()) {
                Element e = (Element)obj;
                StatVO polozka = new StatVO();
                polozka.setId(Long.parseLong(e.attributeValue("id")));

                // The mena attribute is optional; an absent attribute and a code missing from the
                // meny map both leave the country's currency null.
                if (e.attributeValue("mena") != null) {
                    polozka.setMena(meny.get(MenaKod.fromString(e.attributeValue("mena"))));
                }

                polozka.setKod(e.attributeValue("kod"));
                polozka.setNazev(e.attributeValue("nazev"));
                // Unlike dph, balne and doprava have no default, so a missing or malformed value
                // fails the whole read.
                polozka.setBalne(Float.parseFloat(e.attributeValue("balne")));
                polozka.setDoprava(Float.parseFloat(e.attributeValue("doprava")));

                // A missing dph attribute also makes parseFloat throw, so absent and malformed
                // values both fall back to 0.2; for example, dph="0.21" gives 0.21 and no dph
                // gives 0.2.
                try {
                    polozka.setDph(Float.parseFloat(e.attributeValue("dph")));
                }
                catch (Exception ignore) {
                    polozka.setDph(0.2f);
                }

                staty.add(polozka);
            }
            return staty;
        }
        catch (Throwable e) {
            log.error("Error reading tables", e);
            throw new ContentInvalidException("Error reading tables");
        }
    }

    public static ArrayList<JazykVO> readJazykyFromXML(String file) throws ContentInvalidException {
        try {
            SAXReader xmlReader = new SAXReader();
            // externi entity se nenacitaji
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc;
            try (FileInputStream in = new FileInputStream(file)) {
                doc = xmlReader.read(in);
            }
            Element root = doc.getRootElement();

            ArrayList<JazykVO> staty = new ArrayList<JazykVO>();
            for (Object obj : root.element("jazyky").elements()) {
                Element e = (Element)obj;
                // Languages with kod "en" or "de" are dropped here and never reach the returned
                // list, although writeToXML writes every language it is given.
                if ("en".equals(((Element)obj).attributeValue("kod"))) continue;
                if ("de".equals(((Element)obj).attributeValue("kod"))) continue;
                JazykVO polozka = new JazykVO();
                polozka.setId(Long.parseLong(e.attributeValue("id")));
                polozka.setKod(e.attributeValue("kod"));
                polozka.setNazev(e.attributeValue("nazev"));
                
                staty.add(polozka);
            }
            return staty;
        }
        catch (Throwable e) {
            log.error("Error reading tables", e);
            throw new ContentInvalidException("Error reading tables");
        }
    }


    /**
     * Builds the whole document in memory, then writes it pretty-printed in UTF-8. Each group
     * element is written even when its array or collection is null, so the readers always find it
     * and it is simply empty. jazyky is a raw Collection whose elements are cast to JazykVO, so
     * any other element type throws ClassCastException.
     */
    public static void writeToXML(MenaVO[] meny, Collection jazyky, StatVO[] staty, String file) throws Exception {

	    OutputFormat outputFormat = OutputFormat.createPrettyPrint();
	    outputFormat.setEncoding("UTF-8");

	    Document document = DocumentHelper.createDocument();
	    Element rootElement = document.addElement("tables");

	    // meny
	    Element menyGroupElement = rootElement.addElement("meny");
	    if (meny != null) {
            for (MenaVO polozka : meny) {
                Element item = menyGroupElement.addElement("mena");
                // getKod must not be null here; readMenyFromXML passes this value back to
                // MenaKod.fromString.
                item.addAttribute("kod", polozka.getKod().getValue());
                item.addAttribute("symbol", polozka.getSymbol());
                item.addAttribute("kurz", String.valueOf(polozka.getKurz()));
                item.addAttribute("zaokrPolozka", String.valueOf(polozka.getZaokrPolozka()));
                item.addAttribute("zaokrSuma", String.valueOf(polozka.getZaokrSuma()));
            }
	    }

	    // jazyky
	    Element jazykyGroupElement = rootElement.addElement("jazyky");
	    if (jazyky != null) {
	    	for (Object o : jazyky) {
		        JazykVO polozka = (JazykVO)o;
		        Element item = jazykyGroupElement.addElement("jazyk");
		        item.addAttribute("id", String.valueOf(polozka.getId()));
		        item.addAttribute("kod", polozka.getKod());
		        item.addAttribute("nazev", polozka.getNazev());
		    }
	    }

	    // staty
	    Element statyGroupElement = rootElement.addElement("staty");
	    if (staty != null) {
            for (StatVO polozka : staty) {
                Element item = statyGroupElement.addElement("stat");
                item.addAttribute("id", String.valueOf(polozka.getId()));
                item.addAttribute("kod", polozka.getKod());
                item.addAttribute("nazev", polozka.getNazev());
                // The mena attribute is written only when the country has a currency with a code,
                // which matches the reader treating it as optional.
                if (polozka.getMena() != null && polozka.getMena().getKod() != null) {
                    item.addAttribute("mena", polozka.getMena().getKod().getValue());
                }
                item.addAttribute("balne", String.valueOf(polozka.getBalne()));
                item.addAttribute("doprava", String.valueOf(polozka.getDoprava()));
                item.addAttribute("dph", String.valueOf(polozka.getDph()));
            }
	    }

	    // The file is created or truncated only after the document is built.
	    XMLWriter xmlWriter = new XMLWriter(new FileOutputStream(file), outputFormat);
	    // The finally closes the writer, and the file stream with it, even when writing fails; the
	    // exception still reaches the caller.
	    try {
	        xmlWriter.write(document);
	    } finally {
	        xmlWriter.close();
	    }
    }
}
