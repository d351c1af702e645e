/*
 * Connects the update client to a Spring context. The constructor registers this bean as a
 * listener of its own restart-enabled FreshenClient, and afterPropertiesSet runs the whole check
 * once Spring has set the properties. Each callback passes progress to the injected
 * ProgressMonitor. getProgressMonitor throws when no monitor was set, and every callback that uses
 * it swallows that exception, so without a monitor only the download notice appears.
 */
package cz.teltazo.freshen.client;

import javax.swing.JOptionPane;

import org.springframework.beans.factory.InitializingBean;
import org.valkyriercp.progress.ProgressMonitor;

public class FreshenBean implements InitializingBean, FreshenClientListener {

    /**
     * Restart is enabled, so after an update the application is relaunched when it was started
     * from a jar.
     */
    private FreshenClient freshenClient = new FreshenClient(true);
    private ProgressMonitor progressMonitor;

    public FreshenBean() {
        freshenClient.addFreshenClientListener(this);
    }

    public void setProgressMonitor(ProgressMonitor progressMonitor) {
        this.progressMonitor = progressMonitor;
    }
    
    public ProgressMonitor getProgressMonitor() throws IllegalStateException {
        if(progressMonitor==null) {
            throw new IllegalStateException();
        }
        return progressMonitor;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Calls run directly rather than start, so checking, downloading and any relaunch all
        // happen on the thread that initializes this bean, before Spring goes on.
        freshenClient.run();
    }

    // freshen callbacks
    @Override
    public void opCheck() {
        try {
            getProgressMonitor().taskStarted("Kontrola aktualizace...",0);
        } catch (IllegalStateException ex) {}
    }
    
    @Override
    public void opUpdateCount(int count) {
        if(count>0) {
            // The notice gets its own thread because showMessageDialog blocks until it is
            // dismissed, which would stall the downloads that follow. It appears even when no
            // monitor is set.
            new Thread("Info") {
                @Override
                public void run() {
                    JOptionPane.showMessageDialog(null, "Downloading update, please wait.");
                }
            }.start();
        }
        try {
            getProgressMonitor().taskStarted("Stahování aktualizace...",count);
        } catch (IllegalStateException ex) {}
    }

    @Override
    public void opDownload(int c) {
        try {
            getProgressMonitor().worked(c);
        } catch (IllegalStateException ex) {}
    }

    @Override
    public void opContinue() {}

    @Override
    public void opRestart() {
        try {
            // Without a monitor the exception also skips the restart dialog below.
            getProgressMonitor().taskStarted("Restart aplikace...",0);
            JOptionPane.showMessageDialog(null, "Aplikace bude restartovana");
        } catch (IllegalStateException ex) {}
    }

    @Override
    public void opReboot() {}

    @Override
    public void opError(String message) {
        try {
            getProgressMonitor().setCanceled(true);
        } catch (IllegalStateException ex) {}
    }
    
}
