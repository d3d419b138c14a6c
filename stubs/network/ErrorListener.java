/* Stand-in: Volley's Response.ErrorListener under the name the weather provider gives it. */
package network;

import com.android.volley.VolleyError;

public interface ErrorListener {
    void onErrorResponse(VolleyError error);
}
