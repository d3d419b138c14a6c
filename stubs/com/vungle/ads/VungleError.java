/* Stand-in for the Vungle (Liftoff) ads SDK: the SDK is not here, so no ad loads and none of its errors is raised. */
package com.vungle.ads;

/** An error of the SDK: a code and a message. Its subclasses name the kind. */
public class VungleError extends Exception {
    private final int code;

    public VungleError(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public final String getErrorMessage() {
        return getMessage();
    }
}
