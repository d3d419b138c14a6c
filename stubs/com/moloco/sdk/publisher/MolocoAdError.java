/* Stand-in for the Moloco SDK's ad error (the SDK is not in the app); called members only. */
package com.moloco.sdk.publisher;

public class MolocoAdError {
    /** The kinds of error; none is named by the app's callers. */
    public enum ErrorType {
    }
}
