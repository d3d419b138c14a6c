// Stand-in for a bundled SDK internal (a dependency-injection factory under a machine-made name):
// the default a provider hands out (MultiplexListener.get). Called members only.
package app.defaults;

public final class Defaults {

    /** A new default instance on each call. */
    public static Defaults create() {
        return new Defaults();
    }
}
