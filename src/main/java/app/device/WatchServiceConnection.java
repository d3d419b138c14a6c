package app.device;

/**
 * The device service's connection to a watch: once the service is connected, the watch's bond is
 * set off and on again (RunnableTask kind 27).
 */
public final class WatchServiceConnection {
    /** The watch the service serves. */
    public WatchModel watch;
}
