/*
 * Exercises four utilities through their public calls: natural sorting of names with
 * StringUtils.compareNatural, MD5 digests as hex text, the added, removed and changed events of
 * ActiveArrayList, and loading Konfigurace from the classpath or from a file.
 * Konfigurace.instance() keeps its values across loads, so the last test reloads the shipped
 * configuration before it ends.
 */
package cz.teltazo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Natural order of photo names, the password digest, list events and reading the configuration.
 */
public class UtilsBasicsTest {

	/**
	 * JUnit creates a fresh folder before each test and deletes it afterwards, so the properties
	 * file written below does not outlive the test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void naturalOrderComparesNumbersByValue() {
		List<String> names = new ArrayList<String>(Arrays.asList("img10.jpg", "IMG2.jpg", "img1.jpg", "img02b.jpg", "img", "a100"));
		Collections.sort(names, new Comparator<String>() {
			public int compare(String a, String b) {
				return StringUtils.compareNatural(a, b, false, null);
			}
		});
		// Digit runs compare by value, so img10.jpg comes after IMG2.jpg although '1' is below
		// '2'. "img" sorts before "img1.jpg" because it is its prefix. With the third argument
		// false, upper and lower case mix, as IMG2.jpg standing between img names shows.
		assertEquals(Arrays.asList("a100", "img", "img1.jpg", "IMG2.jpg", "img02b.jpg", "img10.jpg"), names);
		// With the third argument true the comparison sees case: 'B' (66) is below 'a' (97), so
		// "B1" sorts first.
		assertTrue(StringUtils.compareNatural("B1", "a1", true, null) < 0);
		// Both numbers are beyond the range of a long (20 nines against a 21-digit value), so this
		// checks that the order still follows the value when the digits cannot be held in a long.
		assertTrue(StringUtils.compareNatural("x99999999999999999999", "x100000000000000000000", false, null) < 0);
	}

	@Test
	public void md5IsLowerCaseHexOfUtf8() {
		assertEquals("955db0b81ef1989b4a4dfeae8061a9a6", new MD5().digest("heslo"));
		// The escaped non-ASCII letters make the digest depend on the UTF-8 bytes of the string.
		assertEquals("0f486573aa85062f6ef7108b608b5f39", new MD5().digest("P\u0159\u00edli\u0161"));
	}

	@Test
	public void activeListReportsAddedAndRemovedElements() {
		final List<String> events = new ArrayList<String>();
		final ActiveArrayList<String> list = new ActiveArrayList<String>();
		list.addCollectionListener(new CollectionListener<String>() {
			public void elementsAdded(Collection<String> collection, Collection<String> elements) {
				events.add("+" + elements);
			}

			public void elementsRemoved(Collection<String> collection, Collection<String> elements) {
				events.add("-" + elements);
			}

			public void collectionChanged(Collection<String> collection) {
				// a listener may re-register itself during an event
				list.removeCollectionListener(this);
				list.addCollectionListener(this);
				events.add("*" + collection);
			}
		});
		list.add("a");
		list.addAll(Arrays.asList("b", "c", "d"));
		list.remove("b");
		list.remove("x");
		list.set(0, "e");
		list.removeAll(Arrays.asList("c", "x"));
		list.fireCollectionChanged();
		list.clear();
		// Traced: remove("x") and the absent "x" in removeAll fire nothing. set(0, "e") reports
		// the replaced "a" as removed before "e" as added. removeAll reports only the "c" it
		// actually removed, and clear reports the last contents [e, d].
		assertEquals(Arrays.asList("+[a]", "+[b, c, d]", "-[b]", "-[a]", "+[e]", "-[c]", "*[e, d]", "-[e, d]"), events);
		assertTrue(ActiveArrayList.isImplementedBy(list));
	}

	@Test
	public void configurationIsReadFromClasspathOrFile() throws Exception {
		// A bare name is looked up on the test classpath.
		Konfigurace.instance().loadFile("config.properties");
		assertEquals("bestphotobook", Konfigurace.instance().getProperty("workspace"));
		assertEquals("CZK", Konfigurace.instance().getProperty("defaultMena"));

		File file = tmp.newFile("other.properties");
		OutputStream out = new FileOutputStream(file);
		out.write("shopurl=http://127.0.0.1:1/shop\n".getBytes(StandardCharsets.ISO_8859_1));
		out.close();
		// An absolute path is read from the file system, and its keys are merged into the values
		// already held.
		Konfigurace.instance().loadFile(file.getAbsolutePath());
		assertEquals("http://127.0.0.1:1/shop", Konfigurace.instance().getProperty("shopurl"));
		// values loaded before stay
		assertEquals("CZ", Konfigurace.instance().getProperty("defaultStat"));
		// Reloads the shipped file so that later tests using the shared instance see its values
		// again.
		Konfigurace.instance().loadFile("config.properties");

		try {
			// A missing file must make loadFile throw IllegalArgumentException; reaching the next
			// line means the file was accepted.
			Konfigurace.instance().loadFile(new File(tmp.getRoot(), "missing.properties").getAbsolutePath());
			throw new AssertionError("missing configuration accepted");
		} catch (IllegalArgumentException expected) {
			// the program cannot start without it
		}
	}
}
