/*
 * Converts help pages between XML and objects. readFromXML turns each child element of the root
 * into a Napoveda, taking its id and title attributes and its text as the page body. writeToXML
 * builds such a document under a help root, writing one page element per value of each key with
 * the body in CDATA. It then saves the document as pretty-printed UTF-8.
 */
package cz.teltazo.bestphotobook.client.lokalizace;

import cz.teltazo.bestphotobook.client.content.ContentInvalidException;
import cz.teltazo.bestphotobook.client.model.Napoveda;
import cz.teltazo.bestphotobook.dock.model.lokalizace.NapovedaHodnotaVO;
import cz.teltazo.bestphotobook.dock.model.lokalizace.NapovedaKlicVO;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

public class NapovedaBinder
{
	public static ArrayList<Napoveda> readFromXML(InputStream is) throws ContentInvalidException
	{
		try {
		    SAXReader reader = new SAXReader();
		    // external entities and DTDs are not resolved
		    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		    Document document = reader.read(is);
		    Element root = document.getRootElement();
			ArrayList<Napoveda> napoveda = new ArrayList<Napoveda>();
			for ( Iterator i = root.elements().iterator(); i.hasNext(); )
			{
			  Element e1 = (Element)i.next();

			  // A missing attribute gives null rather than an error, and the element name is not
			  // checked.
			  String id = e1.attributeValue("id");
			  String title = e1.attributeValue("title");
			  String html = e1.getText();

			  napoveda.add(new Napoveda(id, title, html));
			}
			return napoveda;
		} catch (Throwable ex)
		{
			// Any failure, including parse and cast errors, becomes ContentInvalidException
			// without the original cause attached.
			throw new ContentInvalidException("Error reading help");
		}
	}

	public static void writeToXML(Collection collection, String file) throws Exception
	{
		if (collection == null)
                    {
			return;
                    }
	    OutputFormat format = OutputFormat.createPrettyPrint();
        format.setEncoding("UTF-8");

		// create the root element
		Document document = DocumentHelper.createDocument();
		Element root = document.addElement( "help");

		for (Object object : collection)
		{
			NapovedaKlicVO klic = (NapovedaKlicVO)object;
			for (NapovedaHodnotaVO hodnota : klic.getHodnoty())
			{
				Element elm = root.addElement( "page" );
				// The id joins the key's id and the value's language with an underscore, so each
				// key yields one page per language.
				elm.addAttribute("id", klic.getId()+"_"+hodnota.getJazyk());
				elm.addAttribute("title", hodnota.getNadpis());
				elm.addCDATA(hodnota.getDokument());
			}
		}
	    // The file is created or truncated only after the document is built.
	    XMLWriter writer = new XMLWriter(new FileOutputStream(file), format );
	    try {
	        writer.write(document);
	    } finally {
	        writer.close();
	    }
	}

}
