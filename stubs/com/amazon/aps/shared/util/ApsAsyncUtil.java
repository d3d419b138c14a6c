/* Stand-in for the Amazon APS SDK's background task helper: the background work and completion callback types. */
package com.amazon.aps.shared.util;

public final class ApsAsyncUtil {
    private ApsAsyncUtil() {
    }

    /** Background work whose value goes to the completion listener. */
    public interface ApsReturnRunnable {
        Object run();
    }

    public interface ApsExecutionListener {
        void onExecutionCompleted(ApsResult result, Object value);
    }

    /** The posted completion: hands the result and its value to the listener. */
    public static void throws_(ApsExecutionListener listener, ApsResult result, Object value) {
        listener.onExecutionCompleted(result, value);
    }
}
