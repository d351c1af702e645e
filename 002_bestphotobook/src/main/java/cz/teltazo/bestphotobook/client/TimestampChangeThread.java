/*
 * A thread named "Timestamp change check" whose run method does nothing when started.
 */
package cz.teltazo.bestphotobook.client;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimestampChangeThread extends Thread {
	
	protected Logger log = LoggerFactory.getLogger(getClass());

	public TimestampChangeThread() {
		super("Timestamp change check");
	}

	public void run() {
    }
	
}
