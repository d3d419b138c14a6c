/* Stand-in for a bundled Media3 internal (the track groups of a period, named so in the tree); no member of it is called. */
package app.media;

public final class TrackGroupArray {
}
