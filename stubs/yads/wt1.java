package yads;

/**
 * Stand-in for a Yandex ads SDK internal (the SDK is not in the tree): the lambda body that the minifier
 * merged into app.callbacks2.CallbackAdapter. No file of the program builds that adapter, so it refuses.
 */
public final class wt1 {
    private wt1() {
    }

    public static Object a(r43 value) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }
}
