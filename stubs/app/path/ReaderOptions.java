/* Stand-in for a bundled Media3 internal (the HTTP request properties, named so in the tree); called members only. */
package app.path;

/** Request settings handed on to a reader; holds the value it was made with. */
public final class ReaderOptions {
    public final int flags;

    public ReaderOptions(int flags) {
        this.flags = flags;
    }
}
