package yads;

/**
 * Stand-in for the Yandex ads SDK's internal wrapper around one value.
 */
public final class xa0 {
    public final hv value;

    public xa0(hv value) {
        this.value = value;
    }

    /** The lambda body merged into app.callbacks2.CallbackAdapter; no file builds that adapter, so it refuses. */
    public static void a(te_2 target, pu0 extra) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    /** The queued step of the wrapper: the SDK is not in the app, so it does nothing. */
    public void d() {
    }

    /** The analytics event body merged into androidx.media3.exoplayer.prn_2; no file builds that kind, so it refuses. */
    public static void a(re_2 eventTime, rk1 state, int value, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    /** The size event body merged into exoplayer2's MarginInsetsListener; no file builds that kind, so it refuses. */
    public static void a(re_2 eventTime, int width, int height, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    /** The range event bodies merged into app.callbacks2.RangeConsumer and RangeNamedConsumer; no file builds those, so they refuse. */
    public static void a(re_2 eventTime, int index, long from, long to, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void b(re_2 eventTime, int index, long from, long to, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void a(re_2 eventTime, String name, long start, long end, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void b(re_2 eventTime, String name, long start, long end, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    /** The event bodies merged into app.callbacks2.ConditionalConsumer, NamedConsumer and TargetConsumer; no file builds those, so they refuse. */
    public static void a(re_2 eventTime, boolean flag, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void b(re_2 eventTime, boolean flag, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void c(re_2 eventTime, boolean flag, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void a(re_2 eventTime, String name, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void b(re_2 eventTime, String name, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void a(re_2 eventTime, tk1 state, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void b(re_2 eventTime, tk1 state, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    /** The position and load error bodies merged into exoplayer2's CompositeCallback and LoadErrorEvent; no file builds those kinds, so they refuse. */
    public static void a(re_2 eventTime, int reason, pc2 oldPosition, pc2 newPosition, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void a(re_2 eventTime, ge1 loadInfo, tk1 mediaLoadData, java.io.IOException error, boolean wasCanceled, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    /** The error event bodies merged into app.callbacks2.ErrorInvoker; no file builds those, so they refuse. */
    public static void a(re_2 eventTime, Exception error, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void b(re_2 eventTime, Exception error, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void c(re_2 eventTime, Exception error, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void d(re_2 eventTime, Exception error, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    /** The step bodies merged into app.callbacks2.StepConsumer; no file builds those, so they refuse. */
    public static void a(re_2 eventTime, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void b(re_2 eventTime, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void c(re_2 eventTime, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void d(re_2 eventTime, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static void e(re_2 eventTime, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    /** The event body merged into app.callbacks2.LoaderListener; no file builds that listener, so it refuses. */
    public static void a(re_2 eventTime, tg3 value, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    /** The volume event body merged into exoplayer2's FloatEvent; no file builds that kind, so it refuses. */
    public static void a(re_2 eventTime, float value, te_2 listener) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }
}
