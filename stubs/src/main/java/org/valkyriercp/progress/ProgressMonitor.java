/*
 * Stand-in for the Valkyrie RCP progress monitor interface, which no registry serves.
 * It holds only the methods that FreshenBean calls; the host application hands in the implementation.
 */
package org.valkyriercp.progress;

public interface ProgressMonitor {

	void taskStarted(String name, int totalWork);

	void worked(int work);

	void setCanceled(boolean b);
}
