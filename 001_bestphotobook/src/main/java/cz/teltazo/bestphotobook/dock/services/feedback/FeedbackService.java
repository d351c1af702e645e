/*
 * Declares sending a subject with an array of FeedbackBlock items, which may include
 * FeedbackBlockData or FeedbackBlockMap instances.
 */
package cz.teltazo.bestphotobook.dock.services.feedback;

public interface FeedbackService {

	void sendFeedback(String subject, FeedbackBlock[] blocks);

}
