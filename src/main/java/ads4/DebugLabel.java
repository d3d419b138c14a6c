/*
 * Builds a label-plus-identity string once and caches it. For label "tile" and hash 255, toString
 * returns "tile @ff".
 */
package ads4;

public final class DebugLabel {
    public String cached;
    public final String label;

    public DebugLabel(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        if (this.cached == null) {
            this.cached = this.label + " @" + Integer.toHexString(hashCode());
        }
        return this.cached;
    }
}
