package app.ads2;

/**
 * Receives a Payload result plus start and completion notifications.
 */
public interface Listener {

    void onResult(Payload result);

    void onStart2();

    void onComplete();
}
