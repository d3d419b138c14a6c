/* Stand-in for the Vungle (Liftoff) ads SDK: the SDK is not here, so no ad loads and none of its errors is raised. */
package com.vungle.ads;

public final class AdExpiredError extends VungleError {
    public AdExpiredError(int code, String message) {
        super(code, message);
    }
}
