/* Stand-in for a bundled Sentry internal (machine-made name: the replay recorder's settings); called members only. */
package io.sentry.android.replay;

/** Recording width (throws_) and height (default_) in pixels, scale factors, frame rate (super_) and bit rate (throw_). */
public final class h_2 {
    public final int throws_;
    public final int default_;
    public final float scaleX;
    public final float scaleY;
    public final int super_;
    public final int throw_;

    public h_2(int width, int height, float scaleX, float scaleY, int frameRate, int bitRate) {
        this.throws_ = width;
        this.default_ = height;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.super_ = frameRate;
        this.throw_ = bitRate;
    }
}
