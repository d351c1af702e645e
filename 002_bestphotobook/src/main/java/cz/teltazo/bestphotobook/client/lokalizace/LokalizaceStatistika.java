/*
 * Counts how often each localization key is looked up, acting as the GetHook of Lokalizace.
 * setString registers a key with count zero, and getString increments keys that are already known;
 * both run under the object lock. In debug mode the constructor reloads earlier counts from
 * bestStats in the home directory and starts this thread, which writes the counts back every two
 * seconds.
 */
package cz.teltazo.bestphotobook.client.lokalizace;

import cz.teltazo.utils.debug.TeltazoDebug;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.apache.commons.io.FileUtils;

/**
 * Statistika poctu nacitani lokalizace; v ladici verzi se zapise do mapy a pokud je nove, prida.
 */
public class LokalizaceStatistika
extends Thread
implements Lokalizace.GetHook
{
    private HashMap<String,Integer> usage = new HashMap<String, Integer>();
    private File fileStats = new File(System.getProperty("user.home")+"/bestStats");

    public LokalizaceStatistika()
    {
        super("Statistika");
        if (TeltazoDebug.instance().isActive())
        {
            load();
            start();
        }
    }

    protected void load()
    {
        try {
            for (Object object : FileUtils.readLines(fileStats))
            {
                // Each line has the form key=count. A line with a missing or non-numeric count is
                // reported and skipped, and any parts after the second are ignored.
                String[] split = object.toString().split("=");
                try {
                    usage.put(split[0], Integer.parseInt(split[1]));
                } catch (Exception ex)
                {
                    System.err.println("Error parsing split "+object);
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    protected void save()
    {
        ArrayList<String> listStats = new ArrayList<String>();
        ArrayList<String> listNo = new ArrayList<String>();
        ArrayList<String> listYes = new ArrayList<String>();
        // The map is copied into lists under the lock, so the slow file writing does not block
        // lookups.
        synchronized (this)
        {
            for (String string : usage.keySet())
            {
                Integer integer = usage.get(string);
                listStats.add(string+"="+integer);
                if (integer == 0)
                    listNo.add(string);
                else
                    listYes.add(string);
            }
        }

        try {
            Collections.sort(listNo);
            Collections.sort(listStats);
            // Three files are written: all key=count lines sorted, keys never looked up sorted,
            // and keys used at least once in map order.
            FileUtils.writeLines(fileStats, listStats);
            FileUtils.writeLines(new File(System.getProperty("user.home")+"/bestNo"), listNo);
            FileUtils.writeLines(new File(System.getProperty("user.home")+"/bestYes"), listYes);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void run() {
        try {
            while (!isInterrupted())
            {
                sleep(2000);
                save();
            }
        } catch (InterruptedException ex) {
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public synchronized void setString(String s)
    {
        // An existing count is left unchanged, so reloading the properties does not reset usage.
        if (usage.get(s) == null)
            usage.put(s, 0);
    }

    public synchronized void getString(String s)
    {
        // Keys that were never registered are not counted.
        if (usage.get(s) != null)
            usage.put(s, usage.get(s)+1);
    }
    
}
