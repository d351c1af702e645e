/*
 * Reads the shipped branding through TeltazoProject.instance(): the project's coordinates as text,
 * a named XML document, the name with version, the icon and the feedback map.
 */
package cz.teltazo.utils.branding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.FileNotFoundException;

import org.dom4j.Element;
import org.junit.Test;

/**
 * The shipped branding as the updater and the frame read it.
 */
public class TeltazoProjectTest {

	@Test
	public void brandingGivesUpdaterItsCoordinatesAndDocument() throws Exception {
		MavenProject project = TeltazoProject.instance().getMavenProject();
		assertEquals("cz.teltazo:bestphotobook:1.0", project.toString());
		// The shipped branding sets no ts value.
		assertNull(project.getTs());

		Element root = TeltazoProject.instance().getDocument("freshen").getRootElement();
		assertEquals("http://127.0.0.1:8090/freshen", root.elementText("url"));

		// The version is appended to the name after a single space.
		assertEquals(TeltazoProject.instance().getName() + " 1.0", TeltazoProject.instance().getNamePlusVersion());
		assertEquals(32, TeltazoProject.instance().getIcon().getIconWidth());
		assertEquals("cz.teltazo:bestphotobook:1.0", TeltazoProject.instance().getFeedback().get("maven"));

		// An unknown document name fails with FileNotFoundException rather than returning null.
		try {
			TeltazoProject.instance().getDocument("missing");
			throw new AssertionError("missing document accepted");
		} catch (FileNotFoundException expected) {
			// FreshenClient logs this as a warning
		}
	}
}
