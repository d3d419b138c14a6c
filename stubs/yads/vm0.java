package yads;

/**
 * Stand-in for a Yandex ads SDK internal (the SDK is not in the tree): the lambda body that the minifier
 * merged into app.callbacks2.CallbackAdapter. No file of the program builds that adapter, so it refuses.
 */
public final class vm0 {
    private vm0() {
    }

    public static void b(oc2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    /** The SDK is not in the app: the step has nothing to act on and does nothing. */
    public void a(ym0 event) {
    }

    /** The position-change event body merged into androidx.media3.exoplayer.prn_2; no file builds that kind, so it refuses. */
    public static void a(int reason, pc2 oldPosition, pc2 newPosition, oc2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    /** The surface-size event body merged into androidx.media3.exoplayer.lpt8_2; no file builds that kind, so it refuses. */
    public static void a(int width, int height, oc2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    /** The player event bodies merged into app.callbacks2.IndexedInvoker; no file builds that invoker, so they refuse. */
    public static void a(ec2 owner, oc2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void b(ec2 owner, oc2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void c(ec2 owner, oc2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void d(ec2 owner, oc2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void e(ec2 owner, oc2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void f(ec2 owner, oc2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void g(ec2 owner, oc2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void h(ec2 owner, oc2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void i(ec2 owner, oc2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    /** The indexed event bodies merged into app.callbacks2.IndexedPayloadInvoker; they refuse likewise. */
    public static void a(ec2 owner, int index, oc2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void b(ec2 owner, int index, oc2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    /** The volume event body merged into androidx.media3.exoplayer.lpt7_2; no file builds that kind, so it refuses. */
    public static void a(float volume, oc2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    /** The SDK is not in the app: the handler's steps have nothing to act on and do nothing. */
    public void a(oc2 listener, pu0 extra) {
    }

    public void c(oc2 listener) {
    }

    public void b(ym0 result) {
    }

    /** The saved-state event body merged into androidx.media3.exoplayer.nul; no file builds that kind, so it refuses. */
    public static void a(rk1 state, int value, oc2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }
}
