package app.ads2;

/** Listener that receives plain string messages. */
public interface StringListener {
    /**
     * The only method, so a lambda can implement this interface.
     */
    void onMessage(String message);
}
