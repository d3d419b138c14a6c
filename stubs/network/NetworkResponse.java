/* Stand-in for an ad SDK's bundled copy of Volley's response (renamed package); called members only. */
package network;

import com.android.volley.VolleyError;

/** A parsed result, or the error (then result is null); an intermediate response is followed by another. */
public final class NetworkResponse {
    public final Object result;
    public final VolleyError error;
    public boolean intermediate;

    public NetworkResponse(Object result, VolleyError error) {
        this.result = result;
        this.error = error;
    }
}
