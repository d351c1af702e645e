/*
 * Starts the client. main stores the arguments, creates the single instance, runs bootstrap, and
 * afterwards registers four image caches as JMX MBeans. bootstrap loads configuration, logging and
 * debug flags, then reads the brand, workspace name and server URL. It parses the --project= and
 * --test options, prepares image I/O and the workspace folders, and creates the remote services
 * and localization. Finally it starts a timestamp thread and launches either the update screen or
 * the given project in the editor. The static folder getters go through instance(), so they fail
 * until main has set it.
 */
package cz.teltazo.bestphotobook.client;

import cz.teltazo.bestphotobook.client.content.ContentFilter;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.loading.FotkaLoader;
import cz.teltazo.bestphotobook.client.loading.ImageCache;
import cz.teltazo.bestphotobook.client.loading.ResourcesLoader;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.ProjektBinder;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.CreatorLauncher;
import cz.teltazo.bestphotobook.client.ui.CreatorUpdate;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.utils.Konfigurace;
import cz.teltazo.utils.RuntimeUtils;
import cz.teltazo.utils.branding.TeltazoProject;
import cz.teltazo.utils.debug.TeltazoDebug;
import cz.teltazo.utils.logging.TeltazoLogging;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;

import javax.imageio.ImageIO;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Zavadeci trida aplikace.
 *
 */
public class CreatorMain {

	protected static Logger log = LoggerFactory.getLogger(CreatorMain.class);

	private static CreatorMain instance;
	
	/**
	 * Kept by main so that bootstrap and the update screen can read the command line.
	 */
	private static String[] arguments;
	
	private String server;
	
	private String brand;

	private String workspace;
	
	private File file;

	public static void main(String[] args) {
		arguments = args;
		instance = new CreatorMain();
		instance.bootstrap();
		registerCacheMBean(ResourcesLoader.getResourceCache());
		registerCacheMBean(ResourcesLoader.getNahledCache());
		registerCacheMBean(FotkaLoader.getNahledCache());
		registerCacheMBean(FotkaLoader.getPracovniCache());
	}
	
	protected static void registerCacheMBean(ImageCache imageCache) {
		MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
		String pn = ImageCache.class.getPackage().getName();
		try {
			// The object name uses the ImageCache package as its domain and the cache name as its
			// type key; registration failures, such as a duplicate name, are printed and skipped.
			mbs.registerMBean(imageCache, new ObjectName(pn, "type", imageCache.getName()));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static CreatorMain instance() {
		// Throws until main has assigned the instance; this also guards the static folder getters
		// above.
		if (instance == null) throw new IllegalStateException("Instance not initialized");
		return instance;
	}
	
	public static File getWorkspace() {
		return instance().getWorkspaceSubdirectory("Projects");
	}
	
	public static File getContent() {
		return instance().getWorkspaceSubdirectory("Content");
	}
	
	public static File getTemp() {
		return instance().getWorkspaceSubdirectory("Temp");
	}

	public String getBrand() {
		return brand;
	}

	public String getServer() {
		// Rejects both a missing and an empty dockurl setting.
		if (server==null || server.isEmpty()) throw new IllegalArgumentException("Server not defined");
		return server;
	}
	
	public File getWorkspaceSubdirectory(String path) {
		File subdir = new File(getWorkspaceFile(),path);
		if (!subdir.exists()) subdir.mkdirs();
		return subdir;
	}
	
	public File getWorkspaceFile() {
		// The resolved directory is cached in file, so the move and the logging below run only on
		// the first call.
		if (file!=null) return file;
		if (workspace==null || workspace.isEmpty()) throw new RuntimeException("Workspace not defined");
		// On Unix the hidden directory is preferred; an existing unhidden one is moved there, and
		// if the move fails the unhidden location stays in use.
		if (RuntimeUtils.isUnix()) {
			file = new File(getWorkspacePath(true));
			if (!file.exists()) {
				File fileOld = new File(getWorkspacePath(false));
				if (fileOld.exists()) {
					try {
						log.warn("Moving workspace "+fileOld+" to "+file);
						FileUtils.moveDirectory(fileOld, file);
					} catch (IOException ex) {
						log.error("Error moving old directory");
						file = fileOld;
					}
				}
			}
		} else {
			file = new File(getWorkspacePath(false));
		}
		if (!file.exists()) file.mkdirs();
		log.info("Workspace path "+file.getAbsolutePath());
		return file;
	}
	
	public String getWorkspacePath(boolean dot) {
		// With user.home /home/user and workspace photobook, dot true gives /home/user/.photobook
		// and dot false gives /home/user/photobook.
		return System.getProperty("user.home")+(dot ? "/." : "/")+workspace;
	}

	public void bootstrap() {
		// Inicializace
		Konfigurace.instance().loadFile("config.properties");
		TeltazoLogging.instance();
		TeltazoDebug.instance().parseArguments(arguments);

		brand = TeltazoProject.instance().getName();
		workspace = Konfigurace.instance().getProperty("workspace");
		server = Konfigurace.instance().getProperty("dockurl");	
		
		String openProject = null;
		// Only arguments starting with -- are examined. --project=name takes the text after the
		// first '=', and a later --project overrides an earlier one. Without '=', indexOf returns
		// -1, so the whole argument becomes the project name.
		for (String string : arguments) {
			if (string.startsWith("--")) {
				if (string.startsWith("--project")) {
					openProject = string.substring(string.indexOf('=')+1);
				} else if (string.equals("--test")) {
					ContentFilter.setTest(true);
				}
			}
		}

		// Image settings and workspace folders are prepared before the services and GUI that use
		// them.
		initImageloader();
		
		initWorkspace();
		
		// Passes the raw dockurl value, bypassing the empty check in getServer.
		CreatorServices.createInstance(server);
		
		Lokalizace.instance();
		
		new TimestampChangeThread().start();

		// Without --project the update screen is shown; otherwise the named project opens directly
		// in the editor phase.
		if (openProject==null) {
			startGui();
		} else {
			startProjekt(openProject);
		}
	}

	@SuppressWarnings("serial")
	private boolean startTest() {
		// Launches the frame with a TestVykreslovani container and always returns true.
		new CreatorLauncher() {

			@Override
			public void finish() throws Exception {
				CreatorFrame.instance().setContainer(new TestVykreslovani());
			}
		}.launch();
		
		return true;
	}

	@SuppressWarnings("serial")
	private void startGui() {
		new CreatorLauncher() {

			@Override
			public void finish() throws Exception {
				CreatorFrame.instance().setContainer(new CreatorUpdate(arguments));
			}
		}.launch();
	}

	@SuppressWarnings("serial")
	protected void startProjekt(final String projekt) {
		new CreatorLauncher() {

			@Override
			public void finish() throws Exception {
				// Content is loaded before the project, which is read from Projects/<name>.xml in
				// the workspace, and only then is the editor phase entered.
				ContentManager.instance().load();
				ProjektManager.setGlobal(ProjektBinder.loadFromXML(new File(getWorkspace(),projekt+".xml")));
				new ProjektManager().setPhase(ProjektManager.PHASE_EDITOR);
			}
		}.launch();
		
	}
	
	private void initWorkspace() {
		try {
			// Any failure while resolving or creating the folders is logged and rethrown
			// unchecked, which stops bootstrap before the services start.
			getWorkspaceFile();
			getWorkspaceSubdirectory("Projects");
			getWorkspaceSubdirectory("Content");
			getWorkspaceSubdirectory("Temp");
		} catch (Exception ex) {
			log.error("error initializing workspace directory", ex);
			throw new RuntimeException("error initializing workspace directory", ex);
		}
	}

	private void initImageloader() {
		// Turns off ImageIO's disk cache, enables the OpenGL Java2D pipeline and disables JAI's
		// native media library, all before any window is created.
		ImageIO.setUseCache(false);
		System.setProperty("sun.java2d.opengl", "true");
		System.setProperty("com.sun.media.jai.disableMediaLib", "true");
	}

}
