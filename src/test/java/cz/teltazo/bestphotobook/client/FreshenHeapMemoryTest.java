package cz.teltazo.bestphotobook.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The heap size of the settings' memory option: written into the start script of the working
 * directory (what setHeapSize does before it restarts a packaged program) and read back by the
 * settings screen.
 */
public class FreshenHeapMemoryTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String userDir;

	@Before
	public void setUp() {
		userDir = System.getProperty("user.dir");
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
	}

	@After
	public void tearDown() {
		System.setProperty("user.dir", userDir);
	}

	@Test
	public void sizeWrittenToTheStartScriptIsReadBack() throws Exception {
		File script = tmp.newFile("bestphotobook.sh");
		FileUtils.writeStringToFile(script, "#!/bin/sh\nHEAP=\"600m\"\nexec java -Xmx$HEAP -jar bestphotobook.jar \"$@\"\n", StandardCharsets.UTF_8);
		assertEquals(600, FreshenHeapMemory.getHeapSize());

		assertTrue(FreshenHeapMemory.writeHeapSetting(900));
		String text = FileUtils.readFileToString(script, StandardCharsets.UTF_8);
		assertTrue(text, text.contains("\nHEAP=\"900m\"\n") && text.contains("exec java -Xmx$HEAP"));
		assertEquals(900, FreshenHeapMemory.getHeapSize());
	}
}
