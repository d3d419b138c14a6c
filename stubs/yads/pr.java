package yads;

/**
 * Stand-in for the Yandex ads SDK's internal releasable interface (the SDK is not in the app).
 */
public interface pr {
    void release();
}
