package yads;

/**
 * Stand-in for the Yandex ads SDK's internal function interface (the SDK is not in the app).
 */
public interface ix0 {
    Object apply(Object input);
}
