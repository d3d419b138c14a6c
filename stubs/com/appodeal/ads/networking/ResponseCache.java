/* Stand-in for an Appodeal SDK internal (not in the tree): a request whose response is kept between runs; called members only. */
package com.appodeal.ads.networking;

import org.json.JSONObject;

public interface ResponseCache
{
    /** The kept response, or null when none is kept (or it has run out). */
    JSONObject getResponse();

    void putResponse(JSONObject response);
}
