/* Stand-in for a bundled Media3 internal (the callback of a loader, named so in the tree); no member of it is called. */
package app.media;

public interface LoaderCallback {
}
