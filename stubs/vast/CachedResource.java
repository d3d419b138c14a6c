/* Stand-in for a bundled VAST player internal renamed into the tree (ActionRunnable's constructor takes one and keeps only the callback holder); no member of it is called. */
package vast;

public final class CachedResource {
}
