package app.ads2;

/** A network request's priority: asset downloads the shown ad waits for go HIGH, the rest NORMAL. */
public enum AdBindingHolder {
    NORMAL,
    HIGH
}
