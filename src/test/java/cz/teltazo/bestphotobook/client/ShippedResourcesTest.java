package cz.teltazo.bestphotobook.client;

import static cz.teltazo.bestphotobook.client.TestWorkspace.get;
import static cz.teltazo.bestphotobook.client.TestWorkspace.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.teltazo.bestphotobook.client.content.WizardBinder;
import cz.teltazo.bestphotobook.client.model.Wizard;
import cz.teltazo.bestphotobook.client.model.WizardItem;
import cz.teltazo.bestphotobook.client.render.special.DateNameNationalSource;
import cz.teltazo.bestphotobook.client.ui.components.Skin;
import cz.teltazo.bestphotobook.client.ui.skin.BestGraphiteSkin;
import cz.teltazo.bestphotobook.client.ui.skin.BestSilverSkin;
import cz.teltazo.utils.i18n.I18nUtils;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.swing.AbstractButton;

import org.junit.Test;
import org.pushingpixels.substance.api.DecorationAreaType;

/**
 * The data files shipped on the classpath, each read through the code that reads it.
 */
public class ShippedResourcesTest {

	/** Wizards the screens open; projektStrany# and projektEditor# for each product of the catalogue. */
	private static final Set<String> WIZARDS = new HashSet<String>(Arrays.asList("first1", "projektNew",
			"projektImport", "projektView", "projektStrany1", "projektEditor1", "projektStrany2", "projektEditor2",
			"projektStrany3", "projektEditor3", "projektStrany5", "projektEditor5", "projektStrany6", "projektEditor6"));

	@Test
	public void wizardsReadThroughWizardBinderWithTheirIcons() throws Exception {
		// a wizard puts the brand into its title, so the program must have started
		Object before = get(CreatorMain.class, null, "instance");
		set(CreatorMain.class, null, "instance", started("Fotostudio"));
		try {
			for (String lang : new String[] { "cs", "sk" }) {
				Set<String> ids = new HashSet<String>();
				for (Wizard wizard : WizardBinder.readFromXML(
						getClass().getResourceAsStream(CreatorResources.PATH + "wizard_" + lang + ".xml"))) {
					ids.add(wizard.getId());
					if ("first1".equals(wizard.getId())) {
						assertTrue(wizard.getText(), wizard.getText().endsWith("Fotostudio"));
					}
					int steps = 0;
					for (WizardItem item : wizard.getItems()) {
						if (item instanceof WizardItem.Step) {
							steps++;
							// the step header shows the number image at 3/4 of its height of 28
							assertNotNull(lang + " " + wizard.getId(), CreatorResources.getImage(String.valueOf(steps), 21));
						} else if (item.getComponent() instanceof AbstractButton) {
							assertNotNull(lang + " " + wizard.getId() + " " + item.getText(),
									((AbstractButton) item.getComponent()).getIcon());
						}
					}
					assertTrue(wizard.getId(), steps > 0);
				}
				assertEquals(lang, WIZARDS, ids);
			}
		} finally {
			set(CreatorMain.class, null, "instance", before);
		}
	}

	@Test
	public void skinsBuildFromTheirColourSchemes() {
		// a scheme name the skin asks for and the file lacks fails the constructor
		assertEquals("Best Silver Active", new BestSilverSkin().getActiveColorScheme(DecorationAreaType.NONE).getDisplayName());
		assertEquals("Best Graphite Background",
				new BestGraphiteSkin().getBackgroundColorScheme(DecorationAreaType.NONE).getDisplayName());
	}

	@Test
	public void fontsLoadThroughSkin() {
		Skin skin = new Skin();
		assertEquals("DejaVu Sans", skin.getFontMain().getFamily(Locale.ENGLISH));
		assertEquals("DejaVu Sans Bold", skin.getFontBold().getFontName(Locale.ENGLISH));
	}

	@Test
	public void calendarBundlesForEveryCalendarLanguage() {
		DateNameNationalSource source = new DateNameNationalSource();
		assertEquals("Den vzniku samostatného československého státu",
				source.getSvatek("cs", new GregorianCalendar(2026, 9, 28).getTime()));
		assertEquals("Adam, Eva", source.getJmeniny("sk", new GregorianCalendar(2026, 11, 24).getTime()));
		// Easter Monday 2026 is a holiday of that year only
		assertEquals("Easter Monday", source.getSvatek("en", new GregorianCalendar(2026, 3, 6).getTime()));
		assertNull(source.getSvatek("en", new GregorianCalendar(2027, 3, 6).getTime()));
		assertNull(source.getJmeniny("en", new GregorianCalendar(2026, 11, 24).getTime()));
		// each language a calendar offers has both bundles of its own, not another language's by fallback
		for (Locale locale : I18nUtils.getDictionariesLocales()) {
			String lang = locale.getLanguage();
			assertEquals(lang, CreatorResources.getResourceBundle(DateNameNationalSource.JMENINY, lang).getLocale().getLanguage());
			assertEquals(lang, CreatorResources.getResourceBundle(DateNameNationalSource.SVATKY, lang).getLocale().getLanguage());
		}
	}

	private static CreatorMain started(String brand) throws Exception {
		Constructor<CreatorMain> constructor = CreatorMain.class.getDeclaredConstructor();
		constructor.setAccessible(true);
		CreatorMain main = constructor.newInstance();
		set(CreatorMain.class, main, "brand", brand);
		return main;
	}
}
