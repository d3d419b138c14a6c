/* Stand-in for a bundled Media3 internal (machine-made name); called members only.
 * The extractors factory (DefaultExtractorsFactory) a player's media source factory reads containers with. */
package extraction;

public final class ExtractorSet {
}
