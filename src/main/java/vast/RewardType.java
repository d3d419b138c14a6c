/*
 * Separates rewarded from non-rewarded cases with two constants.
 */
package vast;

public enum RewardType
{
    NonRewarded,
    Rewarded
}
