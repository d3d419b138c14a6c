/*
 * Lists the three modes RatioRangeRule switches on: STRICT throws, while LOG and QUIET return
 * null.
 */
package rule;

public enum SplitMode {
    STRICT, LOG, QUIET;
}
