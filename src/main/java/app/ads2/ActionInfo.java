package app.ads2;

/** What the JS bridge passes along with its actions; the listeners hand it on as it is. */
public final class ActionInfo {
}
