/*
 * A Runnable with two more hooks, onRun and onError, that each implementer supplies.
 */
package io.bidmachine.util;

public interface RunnableTask extends Runnable {
	void onError(Throwable error);
    void onRun();
}
