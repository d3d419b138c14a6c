package yads;

/**
 * Stand-in for the Yandex ads SDK's internal one-argument event callback (the SDK is not in the app).
 */
public interface xd1 {
    void invoke(Object argument);
}
