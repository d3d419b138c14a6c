/* Stand-in for Media3's media format (Format) under its minified name: the sample MIME type. */
package androidx.media3.common;

public final class com2_2 {
    public String strictfp_;
    /** The bitrate that the format ranking orders by, highest first. */
    public int package__2;
}
