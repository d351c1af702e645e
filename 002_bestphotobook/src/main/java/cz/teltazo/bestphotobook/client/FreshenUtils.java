/*
 * Locates the application directory and relaunches the application with a new maximum heap.
 * restartApplication starts a fresh JVM on the same jar with -Xmx set, then exits the current one.
 */
package cz.teltazo.bestphotobook.client;

import java.util.ArrayList;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FreshenUtils {
    
    protected static Logger log = LoggerFactory.getLogger(FreshenUtils.class);

    /**
     * The working directory is taken as the application directory.
     */
    public static String getApplicationPath() {
        System.getProperty("java.class.path");
        String usr = System.getProperty("user.dir");
        return usr;
    }

    public static boolean restartApplication(Integer heapsize) {
        return restartApplication(heapsize, new String[0]);
    }

    /**
     * Spusti novou instanci aplikace se zadanymi odlisnymi parametry (napr. velikosti heap pameti). Nasledne ukonci aktualni instanci aplikace.  
     */
    public static boolean restartApplication(Integer heapsize, String[] arguments) {
        log.info("restarting application");
        String cp = System.getProperty("java.class.path");
        String sep = System.getProperty("file.separator");
        String javaCommand = System.getProperty("java.home") + sep + "bin" + sep + "java";
        log.debug("java: " + javaCommand);
        ArrayList<String> params = new ArrayList<String>();
        params.add(javaCommand);
        // The heap size is given in megabytes, so 512 becomes "-Xmx512m".
        params.add("-Xmx" + heapsize + "m");
        params.add("-jar");
        // The class path is passed as the jar to run. That works only when the application was
        // started from a single jar, which the check below requires.
        params.add( cp );
        if (arguments != null && arguments.length > 0) {
            params.addAll( Arrays.asList( arguments ) );
        }
        if (cp.endsWith(".jar")) {
            try {
                Runtime.getRuntime().exec( params.toArray( new String[params.size()] ) );
                // Gives the new process a moment to start before this JVM exits.
                Thread.sleep(400);
                log.info("system exit");
                System.exit(0);
                return true;
            } catch(Throwable t) {
                log.error("error restarting application", t);
                return false;
            }
        }
        // When the application was not started from a jar, nothing is launched and the current
        // instance keeps running.
        return false;
    }
}
