package io.bidmachine.media3.common;

/**
 * Stand-in for the bundled player's media format class: its DRM init data (implements_, null when clear)
 * and its sample MIME type (volatile_, null when unknown); its container MIME type (containerMime) and subsample
 * time offset (instanceof_), encoder delay (catch_) and padding (padding; -1 when unknown) as its builder (media.FormatBuilder, throws_ starts one from this format) sets them.
 */
public final class com2_2 {
    public Object implements_;
    public String volatile_;
    public String containerMime;
    public long instanceof_ = Long.MAX_VALUE;
    public int catch_ = -1;
    public int padding = -1;

    public com2_2() {
    }

    public com2_2(media.FormatBuilder builder) {
        containerMime = builder.containerMime;
        volatile_ = builder.sampleMime;
        instanceof_ = builder.offsetUs;
        catch_ = builder.timeout;
        padding = builder.cap;
    }

    public media.FormatBuilder throws_() {
        media.FormatBuilder builder = new media.FormatBuilder();
        builder.containerMime = containerMime;
        builder.sampleMime = volatile_;
        builder.offsetUs = instanceof_;
        builder.timeout = catch_;
        builder.cap = padding;
        return builder;
    }
}
