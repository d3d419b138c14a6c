/*
 * Sets QUIET as the default SplitMode, which makes RatioRangeRule resolve to null instead of
 * throwing.
 */
package rule;

public abstract class RuleConstants {
    public static final SplitMode defaultMode = SplitMode.QUIET;
}
