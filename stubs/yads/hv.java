package yads;

/**
 * Stand-in for the Yandex ads SDK's internal value interface (the SDK is not in the app).
 */
public interface hv {}
