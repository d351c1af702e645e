package cz.teltazo.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uloha na pozadi: {@link #start()} spusti {@link #doTask()} ve vlastnim vlakne a po jejim konci
 * (i pri chybe) ohlasi posluchacum done(). Posluchaci jsou volani ve vlakne Swingu, v poradi
 * registrace.
 */
public abstract class WorkerTask extends Thread {

	protected Logger log = LoggerFactory.getLogger(getClass());

	private final String info;

	private final List<WorkerListener> listeners = new CopyOnWriteArrayList<WorkerListener>();

	private volatile int operation = 0;

	/**
	 * @param info popis ulohy (zobrazi se u prubehu)
	 */
	public WorkerTask(String info) {
		super("WorkerTask " + info);
		this.info = info;
	}

	/**
	 * Vlastni prace, bezi ve vlakne ulohy.
	 */
	public abstract void doTask();

	/**
	 * @return pocet kroku ulohy; vic nez 1 znamena merny prubeh, jinak je prubeh neurcity
	 */
	public int getSize() {
		return 0;
	}

	public String getInfo() {
		return info;
	}

	/**
	 * @param listener posluchac; null se ignoruje
	 */
	public void addWorkerListener(WorkerListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	/**
	 * Ohlasi dalsi dokonceny krok (pocita od 1).
	 */
	protected void fireOperation() {
		fireOperation(operation + 1);
	}

	/**
	 * Ohlasi dokonceny krok s danym cislem.
	 */
	protected void fireOperation(final int operation) {
		this.operation = operation;
		invoke(new Runnable() {
			public void run() {
				for (WorkerListener l : listeners) {
					l.operation(operation);
				}
			}
		});
	}

	protected void fireDone() {
		invoke(new Runnable() {
			public void run() {
				for (WorkerListener l : listeners) {
					try {
						l.done();
					} catch (RuntimeException ex) {
						log.error("Error in worker listener", ex);
					}
				}
			}
		});
	}

	private void invoke(Runnable runnable) {
		if (SwingUtilities.isEventDispatchThread()) {
			runnable.run();
		} else {
			SwingUtilities.invokeLater(runnable);
		}
	}

	@Override
	public void run() {
		try {
			doTask();
		} catch (Throwable th) {
			log.error("Error in task " + info, th);
		} finally {
			fireDone();
		}
	}
}
