package app.ads2;

/**
 * The video player that a BannerScope reports progress for.
 */
public interface ScopeSettings {

    /** Playback position in milliseconds. */
    long currentPosition();
}
