/* Stand-in for Media3's player-side message sender under its minified name (it only hands messages on). */
package androidx.media3.exoplayer;

public final class m_2 {
}
