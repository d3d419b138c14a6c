/* Stand-in for a bundled Media3 internal (a load's facts, named so in the tree); called members only. */
package app.media;

public final class LoadInfo {
}
