/* Stand-in for a bundled Glide internal (a source key, named so in the tree); called members only. */
package key;

public interface SourceKey {
}
