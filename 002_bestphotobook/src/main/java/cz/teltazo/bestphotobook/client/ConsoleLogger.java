/*
 * Runnable whose run method returns at once without doing any work.
 */
package cz.teltazo.bestphotobook.client;

public class ConsoleLogger implements Runnable {

	@Override
	public void run() {
	}

}
