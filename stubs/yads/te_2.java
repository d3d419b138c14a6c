package yads;

/**
 * Stand-in for a Yandex ads SDK internal value type (the SDK is not in the app); no members are called.
 */
public final class te_2 {
    private te_2() {
    }
}
