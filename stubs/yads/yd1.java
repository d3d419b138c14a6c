package yads;

/**
 * Stand-in for the Yandex ads SDK's internal two-argument event callback (the SDK is not in the app).
 */
public interface yd1 {
    void a(Object argument, pu0 extra);
}
