/*
 * Declares four downloads, each taking a long id and returning a String.
 */
package cz.teltazo.bestphotobook.dock.services.download;

public interface DownloadService {

	String downloadPages(long id);

	String downloadCover(long id);

	String downloadFaktura(long id);

	String downloadSheet(long id);

}
