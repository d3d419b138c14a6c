/* Stand-in for a bundled Media3 internal (named so in the tree); called members only. */
package codec;

public interface ThreadSupplier {
    Object get();
}
