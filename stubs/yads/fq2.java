package yads;

/**
 * Stand-in for the Yandex ads SDK's internal event interface (the SDK is not in the app).
 */
public interface fq2 {}
