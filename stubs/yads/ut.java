package yads;

/**
 * Stand-in for the Yandex ads SDK's internal marker interface (the SDK is not in the app).
 */
public interface ut {}
