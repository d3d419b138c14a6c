package yads;

/**
 * Stand-in for a Yandex ads SDK internal value type (the SDK is not in the app); no members are called.
 */
public final class r43 {
    private r43() {
    }
}
