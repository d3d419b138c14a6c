/*
 * Immutable value that holds an object, a long and a float, all set by the constructor from its
 * first three arguments.
 */
package androidx.media3.exoplayer;

public final class n_2 {
    public final Object extends_;
    public final long throws_;
    public final float default_;

    public n_2(Object client, long timeoutMs, float volume, boolean clearPadding, long clearStart) {
        this.extends_ = client;
        this.throws_ = timeoutMs;
        this.default_ = volume;
    }
}
