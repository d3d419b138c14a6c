/* Stand-in for a bundled SDK marker interface (named so in the tree); it declares no members. */
package activity;

public interface ActivityRecord {
}
