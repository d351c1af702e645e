/*
 * Reads and changes the maximum heap size stored in the launcher configuration files of the
 * working directory. Files ending in .ini hold it as vm.heapsize.preferred, and files ending in
 * .sh hold it as HEAP; both give megabytes with an m suffix. getHeapSize falls back to the running
 * JVM's maximum heap when no file gives a value. setHeapSize rewrites the first file that has the
 * setting and then restarts the application with the new size.
 */
package cz.teltazo.bestphotobook.client;

import cz.teltazo.utils.MemoryUtils;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FreshenHeapMemory {
    
    protected static Logger log = LoggerFactory.getLogger(FreshenHeapMemory.class);
    
    /**
     * Vrati hodnotu promenne z konfiguracniho souboru
     */
    protected static String getVariable(File file, String variable) {
        try {
            String value = null;
            // Scans every line without stopping, so if the variable appears more than once the
            // last value wins. A missing variable or a read error gives null.
            for(Object object : FileUtils.readLines(file) ) {
                String string = (String) object;
                if (string.startsWith(variable+"=")) {
                    // Keeps everything after the first '=', so "HEAP=\"512m\"" yields "\"512m\""
                    // with the quotes still on.
                    value = string.substring( string.indexOf('=') + 1 );
                }
            }
            return value;
        } catch(Exception ex) {
            return null;
        }
    }
    
    /**
     * Zameni hodnotu promenne v konfiguracnim souboru 
     */
    protected static boolean setVariable(File file, String variable, String value) {
        try {
            ArrayList<String> lines = new ArrayList<String>();
            // Every line that starts with "variable=" is replaced, and the file is written back
            // even when no line matched.
            for(Object object : FileUtils.readLines(file) ) {
                String string = (String) object;
                if (string.startsWith(variable+"=")) {
                    lines.add(variable + "=" + value); 
                } else {
                    lines.add(string);
                }
            }
            FileUtils.writeLines(file, lines);
            return true;
        } catch(Exception ex) {
            log.error("Error replacing variable "+variable+" in file "+file, ex);
            return false;
        }
    }
    
    protected static Integer readHeapSetting() {
        File path = new File( FreshenUtils.getApplicationPath() );
        Integer heapsize = null;
        if (!path.exists()) {
            return null;
        }
        // Every file is read, and a later match overwrites an earlier value, so with both an .ini
        // and a .sh present the result depends on listing order.
        for(File file : path.listFiles()) {
            try {
                if (file.getName().endsWith(".ini")) {
                    String variable = getVariable(file, "vm.heapsize.preferred");
                    // Removes every "m", so "1024m" becomes 1024. A file without the variable ends
                    // in the catch below and leaves heapsize as it was.
                    variable = variable.replace("m", "");
                    heapsize = Integer.parseInt( variable );
                }
                if (file.getName().endsWith(".sh")) {
                    String variable = getVariable(file, "HEAP");
                    // The .sh value is quoted, so the quotes are stripped first: "\"512m\""
                    // becomes 512.
                    variable = variable.replace("\"", "").replace("m", "");
                    heapsize = Integer.parseInt( variable );
                }
            } catch(Exception ex) {
                log.warn("Error reading heap setting", ex);
            }
        }
        return heapsize;
    }
    
    /**
     * Stops at the first .ini or .sh file that holds the variable and that setVariable rewrites.
     * Files without the variable are skipped. listFiles order is not
     * guaranteed.
     */
    protected static boolean writeHeapSetting(Integer heapsize) {
        String heapstring = heapsize + "m";
        File path = new File( FreshenUtils.getApplicationPath() );
        if (!path.exists()) {
            return false;
        }
        for(File file : path.listFiles()) {
            if (file.getName().endsWith(".ini") && getVariable(file, "vm.heapsize.preferred") != null
                    && setVariable(file, "vm.heapsize.preferred", heapstring)) {
                return true;
            }
            if (file.getName().endsWith(".sh") && getVariable(file, "HEAP") != null
                    && setVariable(file, "HEAP", "\"" + heapstring + "\"")) {
                return true;
            }
        }
        return false;
    }
    
    public static int getHeapSize() {
        Integer heapsize = readHeapSetting();
        if (heapsize == null) { // zjisti velikost
            return (int) new MemoryUtils().heapMax();
        }
        return heapsize;
    }
    
    public static boolean setHeapSize(Integer heapsize) {
        // The restart happens only after a file was actually rewritten, so the new process starts
        // with the size that is now stored.
        if (writeHeapSetting(heapsize)) {
            FreshenUtils.restartApplication(heapsize);
            return true;
        }
        return false;
    }

}
