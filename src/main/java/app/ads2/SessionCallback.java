package app.ads2;

/** Passed along with a JS bridge callback; the listeners hand it on as it is. */
public final class SessionCallback {
}
