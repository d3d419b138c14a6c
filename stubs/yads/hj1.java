package yads;

/**
 * Stand-in for the Yandex ads SDK's internal int-returning callback interface (the SDK is not in the app).
 */
public interface hj1 {
    int a(Object openable);
}
