/* Stand-in for a bundled Glide internal (a pooled lookup key, named so in the tree); no member of it is called. */
package app.recycle;

public interface Poolable {
}
