/*
 * Gathers diagnostic context and sends it to the feedback service as a list of named blocks.
 * sendFeedback hands the message and throwable to the shared instance, which runs doFeedback on a
 * new thread. doFeedback collects, in this order: server and user data, the project's own feedback
 * map, the exception and its cause, the current project both as its saved file and as freshly
 * serialized XML, the local log file and the system properties. The user comes from setUzivatel
 * when set, otherwise from the login component.
 */
package cz.teltazo.bestphotobook.client;

import cz.teltazo.bestphotobook.client.model.ProjektBinder;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.login.CreatorLogin;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelInfoVO;
import cz.teltazo.bestphotobook.dock.services.feedback.FeedbackBlock;
import cz.teltazo.bestphotobook.dock.services.feedback.FeedbackBlockData;
import cz.teltazo.bestphotobook.dock.services.feedback.FeedbackBlockMap;
import cz.teltazo.utils.branding.TeltazoProject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Feedback {
	
    protected static Logger log = LoggerFactory.getLogger(Feedback.class);

	/**
	 * Created on the first instance() call. Every static call goes through this one object, so a
	 * user set with setUzivatel applies to all later reports.
	 */
	private static Feedback instance;
	
	private UzivatelDetailVO uzivatel;
	
	public static Feedback instance() {
		if (instance == null) {
			instance = new Feedback();
		}
		return instance;
	}
	
	public static void sendFeedback(String message, Throwable th) {
		Feedback.instance().sendFeedbackInThread(message, th);
	}
	
	public void setUzivatel(UzivatelDetailVO uzivatel) {
		this.uzivatel = uzivatel;
	}
	
	/**
	 * Prefers the user set here; when none has been set, the login component's current user is
	 * used, and that may itself be null.
	 */
	public UzivatelInfoVO getUzivatel() {
    	if (uzivatel == null) {
    		return CreatorLogin.instance().getUzivatel();
    	}
    	return uzivatel;
	}
	
	protected File getLogFile() {
		return new File(CreatorMain.getTemp(), "bestphotobook.log");
	}
	
	/**
	 * Odesle feedback asynchronne ve vlastnim vlakne. K tomuto je treba pouzit toto volani a nikoliv volat primo doFeedback(...)
	 */
	protected void sendFeedbackInThread(String message, Throwable th) {
		FeedbackItem item = new FeedbackItem(message, th);
		new Thread(item, "Feedback thread").start();
	}
	
	@SuppressWarnings("unchecked")
	public void doFeedback(String msg, Throwable th) {
		try {
	        ArrayList<FeedbackBlock> blocks = new ArrayList<FeedbackBlock>();

	        // LinkedHashMap keeps insertion order, so the entries appear in the report in the
	        // order they are put.
	        Map mapBestPhoto = new LinkedHashMap();
	        blocks.add( new FeedbackBlockMap("BestPhotobook", mapBestPhoto) );
	        mapBestPhoto.put("server", CreatorServices.instance().getUrlRemoting());
	        if (getUzivatel() == null) {
		        mapBestPhoto.put("uzivatel", "null");
	        } else {
		        mapBestPhoto.put("uzivatel", getUzivatel().getLogin());

		        Map mapBestUser = new LinkedHashMap();
		        blocks.add( new FeedbackBlockMap("Uzivatel", mapBestUser) );
		        // Any failure while reading the profile, such as a missing address or language,
		        // stops the remaining puts. The fields gathered so far stay, and the exception and
		        // its cause are recorded in the same map instead.
		        try {
		            mapBestUser.put("jmeno", getUzivatel().getJmeno());
		            mapBestUser.put("prijmeni", getUzivatel().getPrijmeni());
		            mapBestUser.put("nazev", getUzivatel().getNazev());
		            mapBestUser.put("ic", getUzivatel().getIC());
		            mapBestUser.put("dic", getUzivatel().getDIC());
		            mapBestUser.put("mail", getUzivatel().getMail());
		            mapBestUser.put("tele", getUzivatel().getTelefon());

		            mapBestUser.put("adresa mesto", getUzivatel().getAdresa().getMesto());
		            mapBestUser.put("adresa psc", getUzivatel().getAdresa().getPsc());
		            mapBestUser.put("adresa ulice", getUzivatel().getAdresa().getUlice());
		            mapBestUser.put("adresa cp", getUzivatel().getAdresa().getCp());
		            mapBestUser.put("adresa stat", getUzivatel().getAdresa().getStat().getId());

		            mapBestUser.put("jazyk id", getUzivatel().getJazyk().getId());
		            mapBestUser.put("jazyk kod", getUzivatel().getJazyk().getKod());
		        } catch (Exception ex) {
		            if (ex != null) {
		                mapBestUser.put("exception", ex.getClass().getSimpleName() + " " + ex.getMessage());
		                if (ex.getCause() != null) {
		                    mapBestUser.put("cause", ex.getCause().getClass().getSimpleName() + " " + ex.getCause().getMessage());
		                }
		            }
		        }
	        }
	        blocks.add( new FeedbackBlockMap("Project", TeltazoProject.instance().getFeedback()) );
	        // The throwable and one level of cause each become a block with the message and the
	        // full stack trace.
	        if (th != null) {
	        	blocks.add( new FeedbackBlockMap("Exception", mapException(th)) );
	        	if (th.getCause() != null) {
	        		blocks.add( new FeedbackBlockMap("Cauese", mapException(th.getCause())) );
	        	}
	        }
	        // Project attachments are added only when a project is selected.
	        if (ProjektSelector.instance().getGlobal() != null) {
	        	StringWriter sw = new StringWriter();
	        	// Uses the file path of the project manager's global project when there is one,
	        	// otherwise the selector's project file. A path that does not exist yields an
	        	// empty attachment.
	        	File f = new File( ProjektManager.getGlobal() != null ? ProjektManager.getGlobal().getFilePath() : ProjektSelector.getProjektFile());
	        	appendFile(f, sw);
		        // These bytes use the platform default charset, unlike the in-memory copy below,
		        // which is encoded as UTF-8.
		        blocks.add( new FeedbackBlockData("ProjektFile.xml", sw.toString().getBytes()) );
		        // Serializing the in-memory project has its own catch, so an error here still lets
		        // the log and system properties be sent.
		        try {
		        	StringWriter psw = new StringWriter();
		            OutputFormat format = OutputFormat.createPrettyPrint();
		            format.setEncoding("UTF-8");
		            XMLWriter writer = new XMLWriter(psw, format);
		            ProjektBinder.saveToXML(ProjektSelector.instance().getGlobal(), writer);
	        		blocks.add( new FeedbackBlockData("ProjektRam.xml", psw.toString().getBytes("UTF-8")) );
		        } catch(Throwable ex) {
	                log.error("error sending feedback", ex);
		        }
	        }
	        if ( getLogFile().exists() ) {
	        	StringWriter sw = new StringWriter();
	        	appendFile(getLogFile(), sw);
	        	blocks.add( new FeedbackBlockData("Log.txt", sw.toString().getBytes()) );
	        }
	        blocks.add( new FeedbackBlockMap("System", System.getProperties()) );
			// The subject is the application name and version followed by the message.
			CreatorServices.getFeedbackService().sendFeedback(TeltazoProject.instance().getNamePlusVersion() + ": " + msg, blocks.toArray( new FeedbackBlock[blocks.size()]) );
		} catch(Throwable ex) {
            log.error("error sending feedback", ex);
		}
	}
	
	@SuppressWarnings("unchecked")
	private static Map mapException(Throwable th) {
		Map map = new LinkedHashMap();
		map.put("message", th.getMessage());
		StringWriter sw = new StringWriter();
		th.printStackTrace( new PrintWriter(sw, true) );
		map.put("stacktrace", sw.toString());
		
		return map;
	}
	
	/**
	 * Copies the whole file into writer. A missing file leaves writer unchanged; on a read error
	 * the error is logged and whatever was copied before it stays.
	 */
	private static void appendFile(File file, StringWriter writer) {
		if (!file.exists()) {
			return;
		}
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			IOUtils.copy(reader, writer);
		} catch(Throwable ex) {
            log.error("error sending feedback", ex);
		}
	}
	
	/**
	 * An inner class, so run can call the enclosing instance's doFeedback with the captured
	 * message and throwable.
	 */
	private class FeedbackItem implements Runnable {
		
		private String msg;
		private Throwable t;
		
		FeedbackItem(String msg, Throwable t) {
			this.msg = msg;
			this.t = t;
		}

		public void run() {
			doFeedback(msg, t);
		}
		
	}
	
}
