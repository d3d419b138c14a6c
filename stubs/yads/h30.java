package yads;

/**
 * Stand-in for the Yandex ads SDK's internal error record: a readable text, when there is one,
 * and the underlying value.
 */
public final class h30 {
    public final Object a;
    public final String h;

    public h30(Object a, String h) {
        this.a = a;
        this.h = h;
    }
}
