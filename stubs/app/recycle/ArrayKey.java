/* Stand-in for a bundled Glide internal (the array pool's lookup key, named so in the tree); called members only. */
package app.recycle;

/** Which array is wanted: its length and its class. */
public final class ArrayKey implements Poolable {
    public int size;
    public Class arrayClass;
}
