/*
 * Stand-in of the dock server, for running and testing the client here: discount coupons, read from
 * <data>/kupony.properties (code = name).
 */
package stubs.dock;

import cz.teltazo.bestphotobook.dock.model.KuponInfoVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.KuponVO;
import cz.teltazo.bestphotobook.dock.services.objednavka.KuponService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

public class KuponServiceStub implements KuponService {

	private final Properties kupony = new Properties();

	public KuponServiceStub(File data) throws IOException {
		File file = new File(data, "kupony.properties");
		if (file.exists()) {
			Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
			try {
				kupony.load(r);
			} finally {
				r.close();
			}
		}
	}

	/**
	 * The valid coupon of this code, or null for an unknown code.
	 */
	public KuponVO get(String kod) {
		String nazev = kupony.getProperty(kod);
		if (nazev == null) {
			return null;
		}
		return new KuponVO(kod, nazev, false, true, new KuponInfoVO(nazev));
	}

	public List overit(Collection kupony) {
		throw new UnsupportedOperationException();
	}
}
