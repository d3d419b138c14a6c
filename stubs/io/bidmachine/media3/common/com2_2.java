package io.bidmachine.media3.common;

/**
 * Stand-in for the bundled player's media format class: its DRM init data (implements_, null when clear)
 * and its sample MIME type (volatile_, null when unknown).
 */
public final class com2_2 {
    public Object implements_;
    public String volatile_;
}
