/*
 * Stand-in of the dock server, for running and testing the client here: error reports of the client,
 * written to <out>/feedback-<time>.txt.
 */
package stubs.dock;

import cz.teltazo.bestphotobook.dock.services.feedback.FeedbackBlock;
import cz.teltazo.bestphotobook.dock.services.feedback.FeedbackBlockData;
import cz.teltazo.bestphotobook.dock.services.feedback.FeedbackBlockMap;
import cz.teltazo.bestphotobook.dock.services.feedback.FeedbackService;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FeedbackServiceStub implements FeedbackService {

	protected Logger log = LoggerFactory.getLogger(getClass());

	private final File out;

	private final AtomicInteger pocet = new AtomicInteger(1);

	public FeedbackServiceStub(File out) {
		this.out = out;
	}

	/**
	 * Each report is only turned into text, written to a new file under out and logged; nothing is
	 * passed on. A failed write reaches the caller as IllegalStateException.
	 */
	public void sendFeedback(String subject, FeedbackBlock[] blocks) {
		StringBuilder sb = new StringBuilder(subject).append('\n');
		for (FeedbackBlock block : blocks) {
			sb.append("\n== ").append(block.getNazev()).append('\n');
			if (block instanceof FeedbackBlockMap && ((FeedbackBlockMap) block).getMap() != null) {
				for (Object o : ((FeedbackBlockMap) block).getMap().entrySet()) {
					Map.Entry e = (Map.Entry) o;
					sb.append(e.getKey()).append(" = ").append(e.getValue()).append('\n');
				}
			} else if (block instanceof FeedbackBlockData && ((FeedbackBlockData) block).getData() != null) {
				sb.append(new String(((FeedbackBlockData) block).getData(), StandardCharsets.UTF_8)).append('\n');
			}
		}
		File file = new File(out, "feedback-" + System.currentTimeMillis() + "-" + pocet.getAndIncrement() + ".txt");
		try {
			FileUtils.writeStringToFile(file, sb.toString(), StandardCharsets.UTF_8);
		} catch (IOException ex) {
			throw new IllegalStateException("Unable to write " + file, ex);
		}
		log.info("Feedback " + file.getName() + ": " + subject);
	}
}
