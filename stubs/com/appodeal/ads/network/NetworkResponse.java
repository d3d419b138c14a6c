/* Stand-in for the Appodeal SDK core (not in the tree): a network answer as the SDK's response processors take it;
 * called members only (none). */
package com.appodeal.ads.network;

public abstract class NetworkResponse {
    NetworkResponse() {
    }

    /** An answer whose body is a JSON object. */
    public static final class JsonResult extends NetworkResponse {
    }
}
