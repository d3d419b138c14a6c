/* Stand-in for a bundled Media3 DASH internal (a segment's URI in the manifest); nothing is called on it. */
package manifest;

/** The location of one media segment, as a segment index hands it out. */
public final class SegmentUri {
}
