package load;

import android.text.TextUtils;

public final class LoadResult {

    /**
     * Shared instance with code 1; every caller gets the same object.
     */
    public static final LoadResult NO_CONNECTION = new LoadResult(1, "No internet connection");

    public final int code;
    public final String message;

    public LoadResult(int code, String message) {
        this.code = code;
        this.message = message;

    }

    /**
     * Create a result with the given message and code 0.
     *
     * @param msg the message
     */
    public static LoadResult fromMessage(String msg) {
        return new LoadResult(0, msg);
    }

    /**
     * Appends the throwable's class and message, with code 0. For example, "Load failed" with an
     * IOException saying "timeout" gives "Load failed - java.io.IOException: timeout".
     */
    public static LoadResult fromException(String msg, Throwable t) {
        try {
            StringBuilder sb = new StringBuilder(msg);
            sb.append(" - ");
            sb.append(t.getClass().getName());
            String ms = t.getMessage();
            // A null or empty throwable message leaves just the class name.
            if (!TextUtils.isEmpty(ms)) {
                sb.append(": ");
                sb.append(ms);
            }
            return fromMessage(sb.toString());
        } catch (Throwable ttt) {
            // Any failure while building the text, such as a null msg or throwable, falls back to
            // the bare msg.
            return fromMessage(msg);
        }
    }

    /**
     * Create a result with the given message and code 3.
     *
     * @param msg the message
     */
    public static LoadResult fromFailure(String msg) {
        return new LoadResult(3, msg);
    }

    @Override
    public final String toString() {
        return com.applovin.impl.Com1_2.package__2(code, "(", ") ", message);
    }
}
