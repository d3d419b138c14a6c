/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package util;

import app.wrappers.HeaderMap;

/** Header copies between builders. */
public final class HeaderUtils {
    private HeaderUtils() {
    }

    /** Adds every value of source to target, name by name. */
    public static void copyHeaders(HeaderMap target, HeaderMap source) {
        for (Object name : source.names()) {
            target.appendAll((String) name, source.getValues((String) name));
        }
    }
}
