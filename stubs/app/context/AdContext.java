/* Stand-in for a bundled Appodeal VAST adapter internal (machine-made name); called members only. */
package app.context;

/** The lock a VAST callback holder guards its callback with; kind tells the holder's lock apart. */
public final class AdContext {
    public final int kind;

    public AdContext(int kind) {
        this.kind = kind;
    }
}
