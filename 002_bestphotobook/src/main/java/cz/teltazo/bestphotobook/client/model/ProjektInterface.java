/*
 * Minimal view of a project: its name, its file and the isZamek flag.
 */
package cz.teltazo.bestphotobook.client.model;

import java.io.File;

public interface ProjektInterface {

	public boolean isZamek();

	public File getFile();

	public String getNazev();
}
