package app.device;

/** The kind of file sent to the watch (Transport's transfer, the watch-face check before an upload). */
public enum FileType {
    WATCH_FACE
}
