package app.ads2;

/**
 * A loader's listener: the view state its impression reached, plus start and completion notifications.
 */
public interface Listener {

    void onResult(ViewState result);

    void onStart2();

    void onComplete();
}
