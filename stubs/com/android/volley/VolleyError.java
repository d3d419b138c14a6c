/* Stand-in for Volley's request error (the HTTP library is not served here): an exception with its cause. */
package com.android.volley;

public class VolleyError extends Exception {
    public VolleyError() {
    }

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
