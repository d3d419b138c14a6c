package yads;

/**
 * Stand-in for the Yandex ads SDK's internal consumer interface (the SDK is not in the app).
 */
public interface mj0 {
    void accept(Object input);
}
