/* Stand-in for a bundled MyTracker SDK internal (machine-made name); called members only.
 * The SDK is not in the app: nothing is tracked or sent. */
package com.my.tracker.obfuscated;

import java.util.Map;

public class e0_2 {
    /** The tracker's deferred steps: the SDK is not in the app, so nothing is tracked or sent and they do nothing. */
    public static void new_(e0_2 owner, int priority, byte[] payload, boolean reuse, boolean urgent, long delay, Runnable callback) {
    }

    public static void strictfp_(e0_2 owner) {
    }

    public static void protected_(e0_2 owner) {
    }

    public static void extends_(e0_2 owner, Map map, long timestamp) {
    }

    public static void import_(e0_2 owner, Map map, long timestamp) {
    }

    public static void final_(e0_2 owner, Map params, String key, String label, long timestamp) {
    }

    public static void break_(e0_2 owner, Map params, String key, String label, long timestamp) {
    }

    public static void static_(e0_2 owner, long timestamp, float factor) {
    }

    public static void finally_(e0_2 owner, long timestamp, float factor) {
    }

    public static void super_(e0_2 owner, long timestamp, float factor) {
    }
}
