/*
 * Runs a single update check from the console, for a project named by a preset or typed in, and
 * never relaunches afterwards. The first argument picks a preset group and artifact, and the
 * second gives the version. Missing values are read from standard input. The client still parses
 * every argument, but its URL comes from the freshen.url system property and its project from
 * these inputs, both replacing whatever the constructor found.
 */
package cz.teltazo.freshen.client;

import cz.teltazo.utils.branding.MavenProject;
import cz.teltazo.utils.logging.TeltazoLogging;

import java.io.File;
import java.util.Scanner;

public class FreshenClientMain {
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        TeltazoLogging.instance();
        
        // init
        MavenProject mavenProject = null;

        System.out.println("path: " + new File(".").getAbsolutePath());

        Scanner scanner = new Scanner(System.in);
        if(args.length > 0) {
            String gid = null;
            String aid = null;
            if("creator-eu".equals(args[0])) {
                gid = "cz.teltazo.bestphotobook";
                aid = "creator";
            }
            else if ("creator-sk".equals(args[0])) {
                gid = "cz.teltazo.bestphotobook";
                aid = "creator-sk";
            }
            else if ("freetime".equals(args[0])) {
                gid = "cz.teltazo.freetime";
                aid = "freetime-client";
            }
            else {
                // An unknown preset ends the program before anything is read from input.
                throw new IllegalArgumentException("unknown preset "+args[0]);
            }
            
            String ver;
            if (args.length > 1) {
                ver = args[1];
            } else {
                System.out.print("ver:");
                ver = scanner.nextLine();
            }
            mavenProject = new MavenProject(gid, aid, ver);
        }
        else {
            // user input
            String gid, aid, ver;

            System.out.print("gid:");
            gid = scanner.nextLine();
            System.out.print("aid:");
            aid = scanner.nextLine();
            System.out.print("ver:");
            ver = scanner.nextLine();
            mavenProject = new MavenProject(gid, aid, ver);
        }
        // Passing false as restart keeps fireOpRestart from relaunching. No listener is
        // registered, so progress shows only in the log, and run executes on the main thread.
        FreshenClient freshenClient = new FreshenClient(args, false);
        freshenClient.setUrl(System.getProperty("freshen.url", "http://dev.example/freshen"));
        freshenClient.setProject(mavenProject);
        freshenClient.run();
    }
    
}
