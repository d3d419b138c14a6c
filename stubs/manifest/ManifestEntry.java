/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package manifest;

/** One entry of a streaming manifest. */
public interface ManifestEntry {
}
