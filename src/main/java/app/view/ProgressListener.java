package app.view;

/**
 * Called on the tick that finds elapsed time at or past the duration.
 */
public interface ProgressListener {
        void onComplete(); // fired once when durationMs reached
    }
