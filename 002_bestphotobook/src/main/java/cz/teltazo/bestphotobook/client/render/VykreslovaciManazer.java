/*
 * Runs Vykreslovac jobs on a fixed-size thread pool that is created on first use and shares one
 * unbounded queue. request skips a job that is already waiting in that queue.
 */
package cz.teltazo.bestphotobook.client.render;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VykreslovaciManazer {
	protected Logger log = LoggerFactory.getLogger(getClass());
	private BlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
	private ThreadPoolExecutor executor;
	private Integer threads;
	private Integer delay;

	public VykreslovaciManazer(Integer threads) {
		this(threads, null);
	}

	public VykreslovaciManazer(Integer threads, Integer delay) {
		// A null thread count falls back to the number of available processors.
		this.threads = threads == null ? Runtime.getRuntime().availableProcessors() : threads;
		this.delay = delay;
	}

	public ThreadPoolExecutor getExecutor() {
		if (executor == null) {
			// The core and maximum sizes are equal and the queue is unbounded, so extra jobs wait
			// instead of adding threads.
			executor = new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS, queue);
		}
		return executor;
	}

	public void request(Vykreslovac vykreslovac) {
		// Only queued jobs are found, using equals; a job that is already running can be submitted
		// again.
		if (queue.contains(vykreslovac)) {
			return;
		}
		getExecutor().execute(vykreslovac);

	}

}
