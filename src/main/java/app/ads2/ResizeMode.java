package app.ads2;

/** How a video is fitted into its view. */
public enum ResizeMode {
    FILL,
    ASPECT,
    FIXED
}
