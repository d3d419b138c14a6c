package yads;

/**
 * Stand-in for the Yandex ads SDK's internal player listener (the SDK is not in the app).
 */
public interface oc2 {
    void onRenderedFirstFrame();
}
