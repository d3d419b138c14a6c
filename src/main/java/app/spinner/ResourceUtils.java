package app.spinner;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler; post always queues the task on it, even when called on the main
 * thread.
 */
public abstract class ResourceUtils {

	public static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void post(Runnable task) {
		mainHandler.post(task);
	}
}
