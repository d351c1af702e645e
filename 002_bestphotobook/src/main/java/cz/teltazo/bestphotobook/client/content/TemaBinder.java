/*
 * Reads theme definitions from the "system" element of a themes XML file into Tema objects, and
 * writes a themes file skeleton. Each "tema" element gives a name, a category id and a background,
 * plus optional frame and text decorations that loadDekoraceRamecek and loadDekoraceText parse. A
 * theme that fails to parse is printed and skipped. A failure to open or parse the file as a whole
 * becomes a ContentInvalidException.
 */
package cz.teltazo.bestphotobook.client.content;

import cz.teltazo.bestphotobook.client.model.Barva;
import cz.teltazo.bestphotobook.client.model.BinderUtils;
import cz.teltazo.bestphotobook.client.model.Tema;
import cz.teltazo.bestphotobook.dock.model.produkty.TemaVO;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TemaBinder extends ModelBinder {

    protected static Logger log = LoggerFactory.getLogger(TemaBinder.class);


    public static ArrayList<Tema> readTemataFromXML(String file) throws ContentInvalidException {
        try {
            SAXReader xmlReader = new SAXReader();
            // externi entity se nenacitaji
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc;
            try (FileInputStream fis = new FileInputStream(file)) {
                doc = xmlReader.read(fis);
            }
            // If the root has no "system" child, rootSystem is null and the loop below throws,
            // which fails the whole read.
            Element rootSystem = doc.getRootElement().element("system");

            ArrayList<Tema> temata = new ArrayList<Tema>();
            for (Object obj : rootSystem.elements("tema")) {
                // Each theme has its own try, so one bad element, such as one with a missing or
                // non-numeric kategorie, is printed and left out while the remaining themes are
                // still read.
                try {
                    Element e = (Element)obj;
                    Tema polozka = new Tema();
                    polozka.setNazev(e.attributeValue("nazev"));
                    polozka.setKategorieId(Long.valueOf(e.attributeValue("kategorie")));

                    // The pozadi element is required, because without it the next line throws and
                    // the theme is skipped; its content id and barva colour are each optional.
                    Element elementPozadi = e.element("pozadi");
                    if (elementPozadi.attributeValue("content") != null) {
                        polozka.setPozadiContent(Long.parseLong(elementPozadi.attributeValue("content")));
                    }

                    if (elementPozadi.element("barva") != null) {
                        polozka.setPozadiBarva(Barva.newInstance(BinderUtils.getColor(elementPozadi.element("barva"))));
                    }

                    if (e.element("ramecek") != null) {
                        polozka.setDekoraceRamecek(loadDekoraceRamecek(e.element("ramecek")));
                    }

                    if (e.element("textText") != null) {
                        polozka.setDekoraceTextText(loadDekoraceText(e.element("textText")));
                    }

                    if (e.element("textFotka") != null) {
                        polozka.setDekoraceTextFotka(loadDekoraceText(e.element("textFotka")));
                    }

                    temata.add(polozka);
                }
                catch (Exception err) {
                    err.printStackTrace();
                }
            }
            return temata;
        }
        catch (Throwable e) {
            e.printStackTrace();
            // The original exception is passed on as the cause, so callers can inspect it.
            throw new ContentInvalidException(e);
        }
    }


    public static void writeToXML(TemaVO[] temata, String file) throws Exception {

	    OutputFormat outputFormat = OutputFormat.createPrettyPrint();
	    outputFormat.setEncoding("UTF-8");

	    Document document = DocumentHelper.createDocument();
	    // The document is a "themes" root holding one empty "system" element.
	    Element rootElement = document.addElement("themes");

	    // system
	    rootElement.addElement("system");

	    // The file is created or truncated only after the document is built.
	    XMLWriter xmlWriter = new XMLWriter(new FileOutputStream(file), outputFormat);
	    try {
	        xmlWriter.write(document);
	    } finally {
	        xmlWriter.close();
	    }
    }
}
