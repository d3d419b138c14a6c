/* Stand-in for a bundled Media3 internal (a loader's loadable task, Loader.Loadable, named so in the tree) that media chunks are; called members only. */
package app.sort;

public interface AdResponse2 {
}
