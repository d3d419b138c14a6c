/* Stand-in for a bundled Compose internal (the path builder a vector drawable parser fills, named so in the tree):
   its scratch buffer of path numbers; called members only. */
package ProgressApi;

public final class VectorBuilder {
    public float[] buffer;
}
