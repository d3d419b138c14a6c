package format;

/**
 * The media format built for a track once its entry is complete.
 */
public final class FormatInfo {
}
