/* Stand-in for a bundled Media3 internal (machine-made name); called members only.
 * The audio focus listener the player registers: c is what it reports to (the focus manager, or
 * the listener it wraps). */
package androidx.media3.exoplayer;

public final class com2_2 {
    public Object c;
}
