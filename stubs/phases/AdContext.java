/* Stand-in for a bundled ktor internal (a pipeline phase, named so in the tree): a named step of a pipeline;
   called members only. */
package phases;

public final class AdContext {
    public final String name;
    public final int kind;

    public AdContext(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "Phase('" + name + "')";
    }
}
