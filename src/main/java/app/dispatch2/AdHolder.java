package app.dispatch2;

import io.bidmachine.rendering.internal.nul;

/**
 * Runs guarded tasks.
 */
public final class AdHolder {
    private AdHolder() {
    }

    /** Runs the task's work now; an error it throws goes to its finally_. */
    public static void post(nul task) {
        try {
            task.onRun();
        } catch (Throwable t) {
            task.finally_(t);
        }
    }

    /** Parses the text with the given parser; null when it cannot be parsed. */
    public static Object parseWith(com.bumptech.glide.com5_2 parser, String text) {
        return parser.new_(text);
    }

    /** The paired model's permission flag, as the settings' status holds it (the screens' sync check). */
    public static boolean isReady(app.device.DeviceSettings settings) {
        return settings.getStatus().isReady();
    }
}
