package yads;

/**
 * Stand-in for the Yandex ads SDK's internal five-int check. The SDK is not in the app, so
 * nothing it would accept is there: every check answers false.
 */
public final class f11 {
    private f11() {
    }

    public static boolean b(int flags, int a, int b, int c, int d) {
        return false;
    }
}
