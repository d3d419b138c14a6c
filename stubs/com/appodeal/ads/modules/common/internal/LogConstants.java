/* Stand-in for a bundled Appodeal internal (its log event names); called members only. */
package com.appodeal.ads.modules.common.internal;

/** The names of the events the SDK logs; each value is the constant's own name. */
public final class LogConstants {
    private LogConstants() {
    }

    public static final String EVENT_NOTIFY_LOADED = "EVENT_NOTIFY_LOADED";
}
