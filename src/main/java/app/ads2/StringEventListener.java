package app.ads2;

/** Listener for two string callbacks. */
public interface StringEventListener {
    /**
     * Paired with onFinished, and each receives only a name string.
     */
    void onStarted(String name);

    void onFinished(String name);
}
