/* Stand-in for the Amazon APS SDK's task result: whether it succeeded and its message. */
package com.amazon.aps.shared.util;

public final class ApsResult {
    public final boolean success;
    public final String message;

    public ApsResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
