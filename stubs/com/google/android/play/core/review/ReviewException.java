/* Stand-in for the Play In-App Review library: no Play Store here. */
package com.google.android.play.core.review;

/** Why a review request failed, by its error code. */
public class ReviewException extends Exception {
    private final int errorCode;

    public ReviewException(int errorCode) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
