package yads;

/**
 * Stand-in for a Yandex ads SDK internal (the SDK is not in the tree): the lambda body that the minifier
 * merged into app.callbacks2.CallbackAdapter. No file of the program builds that adapter, so it refuses.
 */
public final class ut1 {
    private ut1() {
    }

    public static boolean a(int first, int second, int third, int fourth, int fifth) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }
}
