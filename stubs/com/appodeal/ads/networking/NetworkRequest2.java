/* Stand-in for the Appodeal SDK core (not in the tree): a request to the SDK's server, as its response processors
 * take it; called members only (none). */
package com.appodeal.ads.networking;

public interface NetworkRequest2 {
}
