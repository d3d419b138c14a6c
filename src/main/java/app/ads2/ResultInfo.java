package app.ads2;

/** What the JS bridge passes along with its results; the listeners hand it on as it is. */
public final class ResultInfo {
}
