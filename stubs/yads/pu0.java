package yads;

/**
 * Stand-in for a Yandex ads SDK internal value type (the SDK is not in the app); no members are called.
 */
public final class pu0 {
    private pu0() {
    }
}
