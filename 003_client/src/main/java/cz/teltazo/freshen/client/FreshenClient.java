/*
 * Asks an update server whether the current project has newer artifacts, downloads them into the
 * lib directory and relaunches the application. The constructors gather the server URL, flags and
 * project from command-line arguments and the TeltazoProject configuration. run then posts the
 * project coordinates, reads a plain-text reply and reports each stage to the registered
 * FreshenClientListener instances through the fireOp methods. Listeners are called on whichever
 * thread executes run: this thread after start, or the direct caller. The setters let a caller
 * replace the URL, project and flags between construction and run.
 */
package cz.teltazo.freshen.client;

import cz.teltazo.utils.branding.MavenProject;
import cz.teltazo.utils.branding.TeltazoProject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FreshenClient extends Thread {

    protected Logger log =  LoggerFactory.getLogger(this.getClass());

    /**
     * Cleared by a --nofreshen argument or by setEnabled. When false, run only reports opContinue.
     */
    private boolean enabled = true;
    
    /**
     * When true, the request also carries the project timestamp.
     */
    private boolean snapshot = false;
    
    /**
     * Only when true does fireOpRestart relaunch the application after downloads.
     */
    private boolean reboot = false;
    
    /**
     * The original command-line arguments, passed again to the relaunched process.
     */
    private List<String> args = new ArrayList<String>();

    private String key;

    /**
     * adresa service (including project path)
     */
    private String url = null;

    /**
     * aktualni verze projektu
     */
    private MavenProject project;

    public FreshenClient(boolean restart) {
        this(null, restart);
        // Without arguments, snapshot mode follows the version: 1.4-SNAPSHOT turns it on and 1.4
        // leaves it off. It stays off when project could not be loaded.
        snapshot = project != null && project.getVer().endsWith("-SNAPSHOT");
    }

    public FreshenClient(String[] args, boolean restart) {
        super("Freshen Client");
        reboot = restart;
        
        // args
        if (args != null) {
            // Only --freshen= must start an argument; the other flags match anywhere as
            // substrings. A later --freshen= overrides an earlier one.
            this.args = Arrays.asList(args);
            for (String s : args) {
                if (s.startsWith("--freshen=")) {
                    url = s.substring("--freshen=".length());
                }
                if(s.contains("--snapshot")) {
                    snapshot = true;
                }
                if(s.contains("--nofreshen")) {
                    enabled = false;
                }
            }
        }
        
        // project
        try {
            project = TeltazoProject.instance().getMavenProject();
            
            Element root = TeltazoProject.instance().getDocument("freshen").getRootElement();
            // A URL given on the command line wins over the configured one.
            if (url == null) {
                url = root.elementText("url");
            }
            key = root.elementText("key");
            
            log.debug("Freshen client project:"+project.toString() + " url: " + url);
        }
        catch(FileNotFoundException ex) {
            // A missing configuration only warns. url may then stay null, which run treats as not
            // configured.
            log.warn(ex.getMessage());
        }
        catch (Throwable ex) {
            log.error("Error configuring freshen", ex);
        }
    }

    @Override
    public void run() {
        if(!enabled) {
            log.warn("Freshen disabled!");
            
            fireOpContinue();
            return;
        }        
        if(url==null) {
            log.warn("Freshen not configured!");
            
            fireOpContinue();
            return;
        }
            
        try {
            // kontrola aktualizace
            HttpClient http = new HttpClient();
            PostMethod post = new PostMethod(url + "/update");
            post.addParameter("protocol", "2");
            post.addParameter("gid", project.getGid());
            post.addParameter("aid", project.getAid());
            post.addParameter("version", project.getVer());
            if(snapshot) {
                Long ts = project.getTs();
                // Snapshot requests send the build timestamp, or 0 when the project has none.
                post.addParameter("snapshot", ts==null ? "0" : ts.toString());
            }
            log.info("check updates " + project.getGid() + ":" + project.getAid() + ":" + project.getVer() + ":" + project.getTs());
            fireOpCheck();
            try {
                http.executeMethod(post);
            } catch (IOException ex) {
                // Connection failures are wrapped so the outer handler treats an unreachable
                // server as no update and continues.
                throw new FreshenServiceUnavilable(ex);
            }

            // parsovani odezvy
            if (post.getStatusCode() == HttpStatus.SC_OK) {
                BufferedReader br;
                // The whole body is buffered before the connection is released, so reading the
                // lines afterwards does not depend on the connection.
                br = new BufferedReader(new StringReader(post.getResponseBodyAsString()));
                post.releaseConnection();
                ArrayList<String> updates = new ArrayList<String>();
                String line = br.readLine();
                // The first line decides the outcome. "update" is followed by one artifact
                // identifier per line, "latest" means there is nothing to do, and anything else
                // ends in opError.
                if ("update".equals(line)) {
                    // update
                    line = br.readLine();
                    while (line != null) {
                        updates.add(line);
                        line = br.readLine();
                    }
                    log.debug("update size: " + updates.size());

                    // update files
                    if (updates.size() > 0) {
                        // Listeners learn the total before the first opDownload, which then counts
                        // from 1 up to this total.
                        fireOpUpdateCount(updates.size());
                    }
                    for (int i = 0; i < updates.size(); i++) {
                        String update = updates.get(i);
                        log.info("download update " + update);
                        fireOpDownload(i + 1);

                        // download
                        GetMethod get = new GetMethod(url + "/update?m2jar=" + update);
                        http.executeMethod(get);
                        // A failed download aborts the loop. Jars already written stay on disk and
                        // no restart follows.
                        if (get.getStatusCode() != HttpStatus.SC_OK) {
                            log.warn("status: " + get.getStatusText());
                            get.releaseConnection();
                            throw new Exception("Unable to download " + updates.get(i));
                        }

                        // write to disk
                        String path = "lib/";
                        // The project's own artifact, recognised by gid:aid: inside the line, is
                        // saved under a fixed name. For example, gid cz.x, aid app and line
                        // cz.x:app:2.0 give lib/app.jar. Other artifacts take the name the server
                        // sends in Content-Disposition.
                        if (updates.get(i).contains(project.getGid() + ":" + project.getAid() + ":")) {
                            // aid
                            path += project.getAid() + ".jar";
                        }
                        else {
                            // other
                            path += get.getResponseHeader("Content-Disposition").getValue();
                        }

                        // save jar
                        log.debug("write: " + path);
                        File target = new File(path);
                        // Rejects any name that resolves outside lib, such as ../x.jar coming from
                        // the header.
                        if (!isInside(new File("lib"), target)) {
                            get.releaseConnection();
                            throw new Exception("Invalid file name " + path);
                        }
                        InputStream is = get.getResponseBodyAsStream();
                        FileOutputStream os = null;
                        try {
                            // openOutputStream creates missing parent directories, such as lib,
                            // before writing.
                            os = FileUtils.openOutputStream(target);
                            IOUtils.copy(is, os);
                            os.close();
                        } finally {
                            // Closing quietly again in finally covers a failed copy, and the
                            // connection is released in every case.
                            IOUtils.closeQuietly(os);
                            IOUtils.closeQuietly(is);
                            get.releaseConnection();
                        }
                    }

                    // restart
                    fireOpRestart();
                }
                else if ("latest".equals(line)) {
                    // latest
                    fireOpContinue();
                }
                else {
                    throw new Exception("Unknown respond error (line=" + line + ")");
                }
            }
            else {
                log.warn("status: " + post.getStatusText());
                post.releaseConnection();
                fireOpContinue();
            }
        }
        catch(FreshenServiceUnavilable ex) {
            // A network failure during the check is not an error for listeners: they simply get
            // opContinue.
            log.warn("freshen service not avilable", ex);
            fireOpContinue();
        }
        catch (Throwable ex) {
            // Any other failure, such as an unknown reply or a failed download, reaches listeners
            // through opError with the exception message, which may be null.
            log.error("freshen exception", ex);
            fireOpError(ex.getMessage());
        }
    }

    private static boolean isInside(File base, File file) throws IOException {
        // Compares canonical paths, so .. segments and links are resolved first. The trailing
        // separator stops lib2 from counting as inside lib, and the base itself does not count as
        // inside.
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(basePath + File.separator);
    }

    private class FreshenServiceUnavilable extends Exception {
        public FreshenServiceUnavilable(Throwable cause) {
            super(cause);
        }
    }

    // listeners
    public boolean addFreshenClientListener(FreshenClientListener e) {
        // Listeners should be added before run starts. They are called in the order they were
        // added.
        return listeners.add(e);
    }

    private ArrayList<FreshenClientListener> listeners = new ArrayList<FreshenClientListener>();

    private void fireOpCheck() {
        for(FreshenClientListener l : listeners) {
            l.opCheck();
        }
    }

    private void fireOpUpdateCount(int c) {
        for(FreshenClientListener l : listeners) {
            l.opUpdateCount(c);
        }
    }

    private void fireOpDownload(int i) {
        for(FreshenClientListener l : listeners) {
            l.opDownload(i);
        }
    }

    private void fireOpContinue() {
        for(FreshenClientListener l : listeners) {
            l.opContinue();
        }
    }

    private void fireOpRestart() {
        // With reboot off nothing is fired, so after an update listeners hear neither opRestart
        // nor opContinue.
        if(reboot) {
            log.info("restarting application");
            // When the JVM is started with -jar, java.class.path holds just that jar, which is why
            // the relaunch is only attempted when the path ends in .jar.
            String cp = System.getProperty("java.class.path");
            String java = System.getProperty("java.home") + System.getProperty("file.separator") + "bin" + System.getProperty("file.separator") + "java";
            log.debug("java: " + java);
            // The command is the same JVM binary, a fixed heap limit, -jar with the current jar,
            // then the original arguments.
            ArrayList<String> arr = new ArrayList<String>();
            arr.add(java);
            arr.add("-Xmx480m");
            arr.add("-jar");
            arr.add(cp);
            arr.addAll(args);
            for(String s : arr) {
                log.debug("parameter: " + s);
            }
            if(cp.endsWith(".jar")) {
                try {
                    for(FreshenClientListener l : listeners) {
                        l.opRestart();
                    }
                    // Listeners are told first, and the half-second pauses around exec give them
                    // and the new process time before this JVM exits with status 0.
                    sleep(500);
                    Runtime.getRuntime().exec(arr.toArray(new String[arr.size()]));
                    sleep(500);
                    System.exit(0);
                    log.info("done");
                }
                catch(Throwable t) {
                    // If relaunching fails, the user is asked to restart manually and this process
                    // keeps running.
                    JOptionPane.showMessageDialog(null, "Please restart application manually.", "Freshen", JOptionPane.WARNING_MESSAGE);
                    log.error("error restarting application", t);
                }
            }
        }
    }

    private void fireOpReboot() {

    }

    private void fireOpError(String m) {
        for(FreshenClientListener l : listeners) {
            l.opError(m);
        }
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public MavenProject getProject() {
        return project;
    }

    public void setProject(MavenProject project) {
        this.project = project;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSnapshot() {
        return snapshot;
    }

    public void setSnapshot(boolean snapshot) {
        this.snapshot = snapshot;
    }
    
    
}
