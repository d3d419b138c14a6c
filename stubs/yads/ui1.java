package yads;

/**
 * Stand-in for the Yandex ads SDK's internal openable interface (the SDK is not in the app).
 */
public interface ui1 {}
