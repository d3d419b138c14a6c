/* Stand-in for a bundled Media3 internal (the reflective factory loader, named so in the tree); called members only. */
package app.media;

import app.path.PathSourceProvider;

public final class AppHolder {
    private AppHolder() {
    }

    /** Builds type through its constructor that takes the data source factory. */
    public static Object instantiate(Class type, PathSourceProvider factory) {
        try {
            return type.getConstructor(PathSourceProvider.class).newInstance(factory);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
