/*
 * Runs one named timing test against the remote services. The constructor prints the server URL,
 * finds the public method "test" plus the given name by reflection and invokes it. It then prints
 * the total elapsed time, whether the test succeeded or not. testUpdate calls each service fetch
 * in turn and uses time() to report how long each one took.
 */
package cz.teltazo.bestphotobook.client;

import java.text.DecimalFormat;

public class CreatorTest {
    
    public CreatorTest(String testName) {
        System.out.println("Server: " + CreatorServices.instance().getUrlRemoting());
        
        long t = System.currentTimeMillis();
        
        try {
            // The name is appended as given, so "Update" reaches testUpdate; getMethod finds only
            // public methods without parameters.
            getClass().getMethod("test"+testName).invoke(this);
        } catch (NoSuchMethodException ex) {
            System.err.println("No such test");
        } catch (Exception ex) {
            ex.printStackTrace();
            System.err.println("Test "+testName+" failed");
        }

        CreatorTest.time("Time", t);
    }
    
    public void testUpdate() {
        long t = System.currentTimeMillis();
        CreatorServices.getProduktyService().getProdukty();
        t = CreatorTest.time("produkty", t);
        CreatorServices.getSkupinySablonService().getSkupinySablon();
        t = CreatorTest.time("sablony", t);
        CreatorServices.getLokalizaceService().getNapoveda();
        t = CreatorTest.time("napoveda", t);
        CreatorServices.getLokalizaceService().getKlice();
        t = CreatorTest.time("lokaliza", t);
        CreatorServices.getContentService().getRamecky();
        t = CreatorTest.time("ramecky", t);
        CreatorServices.getContentService().getPozadi();
        t = CreatorTest.time("pozadi", t);
        CreatorServices.getContentService().getKategorie();
        t = CreatorTest.time("kagego", t);
        CreatorServices.getLokalizaceService().getJazyky();
        t = CreatorTest.time("jazyky", t);
        CreatorServices.getKlientService().getStaty();
        t = CreatorTest.time("staty", t);
        CreatorServices.getKlientService().getMeny();
        t = CreatorTest.time("meny", t);
    }
        
    /**
     * Prints the time since start in seconds with one decimal, so 1234 ms becomes "1.2 seconds".
     * It returns a fresh timestamp, so the next call measures only the following step.
     */
    private static long time(String info, long start) {
        System.out.println(info + ": " + new DecimalFormat("0.0").format( (System.currentTimeMillis()-start) / 1000f) + " seconds");
        return System.currentTimeMillis();
    }
    
}
