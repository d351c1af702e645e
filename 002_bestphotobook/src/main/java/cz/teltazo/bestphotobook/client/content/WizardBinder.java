/*
 * Turns a wizard definition XML stream into Wizard objects, one for each child of the root
 * element. Each wizard's child elements become WizardItem instances chosen by element name, and
 * the steps are numbered in order. The stream is only read here; the caller closes it.
 */
package cz.teltazo.bestphotobook.client.content;

import cz.teltazo.bestphotobook.client.model.Wizard;
import cz.teltazo.bestphotobook.client.model.WizardItem;

import java.io.InputStream;
import java.util.ArrayList;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WizardBinder {

    protected static Logger log = LoggerFactory.getLogger(TablesBinder.class);

    public static ArrayList<Wizard> readFromXML(InputStream is) throws ContentInvalidException {
        try {
            SAXReader xmlReader = new SAXReader();
            Document doc = xmlReader.read(is);
            Element root = doc.getRootElement();

            ArrayList<Wizard> wizards = new ArrayList<Wizard>();

            for (Object obj1 : root.elements()) {
                Element e1 = (Element)obj1;
                Wizard wizard = new Wizard(e1.attributeValue("id"), e1.attributeValue("text"), e1.attributeValue("info"));

                ArrayList<WizardItem> items = new ArrayList<WizardItem>();
                // The count restarts at 1 for each wizard and rises only on step elements: for
                // step, br, step, line, step, the steps get 1, 2 and 3.
                int step = 1;
                for (Object obj2 : e1.elements()) {
                    Element e2 = (Element)obj2;
                    WizardItem item = null;
                    String type = e2.getName();

                    if ("step".equals(type)) {
                        item = new WizardItem.Step(e2.attributeValue("text"), step++);
                    }
                    else if ("br".equals(type)) {
                        item = new WizardItem.BR();
                    }
                    else if ("line".equals(type)) {
                        item = new WizardItem.Line(e2.attributeValue("text"));
                    }
                    else if ("button1".equals(type)) {
                        item = new WizardItem.Button1(e2.attributeValue("text"), e2.attributeValue("icon"));
                    }
                    else if ("button2".equals(type)) {
                        item = new WizardItem.Button2(e2.attributeValue("text"), e2.attributeValue("icon"));
                    }
                    else if ("button3".equals(type)) {
                        item = new WizardItem.Button3(e2.attributeValue("text"), e2.attributeValue("icon"));
                    }

                    // Elements with any other name are logged and skipped without failing the
                    // read.
                    if (item != null) {
                        items.add(item);
                    } else {
                        log.warn("Unknown item type: " + type);
                    }
                }
                wizard.setItems(items);
                wizards.add(wizard);
            }

            return wizards;
        }
        catch (Throwable e) {
            log.error("Error reading wizards", e);
            throw new ContentInvalidException("Wizard uncomplete");
        }
    }
}
