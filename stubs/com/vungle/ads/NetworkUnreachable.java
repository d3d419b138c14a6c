/* Stand-in for the Vungle (Liftoff) ads SDK: the SDK is not here, so no ad loads and none of its errors is raised. */
package com.vungle.ads;

public final class NetworkUnreachable extends VungleError {
    public NetworkUnreachable(int code, String message) {
        super(code, message);
    }
}
