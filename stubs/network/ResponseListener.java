/* Stand-in: Volley's Response.Listener under the name the weather provider gives it. */
package network;

public interface ResponseListener {
    void onResponse(Object response);
}
