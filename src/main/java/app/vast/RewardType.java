/*
 * Two-valued flag: NonRewarded has ordinal 0 and Rewarded has ordinal 1.
 */
package app.vast;

public enum RewardType {
    NonRewarded,
    Rewarded
}
