/* Stand-in for a bundled Media3 internal (machine-made role, named so in the tree); called members only. */
package codec;

/** A value cell's base: it keeps the int it is built with. */
public class ValidationResult {
    public final int kind;

    public ValidationResult(int kind) {
        this.kind = kind;
    }
}
