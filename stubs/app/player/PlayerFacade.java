/* Stand-in for Media3's Player interface (a bundled internal, named so in the tree); called members only. */
package app.player;

/** The player as the analytics collector holds it; the player stand-in (androidx.media3.exoplayer.f_2) is one. */
public interface PlayerFacade {
}
