/* Stand-in for a bundled Media3 internal (a playlist's input, named so in the tree); called members only. */
package app.path;

public interface SleepRecord {
}
