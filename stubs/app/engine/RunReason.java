/* Stand-in for a bundled Glide internal (why a decode job runs, named so in the tree); called members only. */
package app.engine;

public enum RunReason {
    SWITCH_TO_SOURCE_SERVICE
}
