package yads;

/**
 * Stand-in for the Yandex ads SDK's internal initialization listener (the SDK is not in the app).
 */
public interface xz {
    void onInitializationCompleted();
}
