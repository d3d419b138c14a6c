// Stand-in for the mediation SDK's JSON builder (the SDK is not in the tree): collects the fields
// that the SDK's lambdas write into one JSONObject.
package org.bidon.sdk.utils.json;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectBuilder {
    public final JSONObject json = new JSONObject();

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }
}
