/* Stand-in for the Amazon APS SDK's background task helper: the completion callback type. */
package com.amazon.aps.shared.util;

public final class ApsAsyncUtil {
    private ApsAsyncUtil() {
    }

    public interface ApsExecutionListener {
        void onExecutionCompleted(ApsResult result, Object value);
    }

    /** The posted completion: hands the result and its value to the listener. */
    public static void throws_(ApsExecutionListener listener, ApsResult result, Object value) {
        listener.onExecutionCompleted(result, value);
    }
}
