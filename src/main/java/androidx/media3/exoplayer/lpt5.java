/*
 * Stateless type that exposes one shared instance, throws_, created at class load.
 */
package androidx.media3.exoplayer;

public final class lpt5 {
    public static final lpt5 throws_ = new lpt5();
}
