/*
 * Holds a ratio and hands back that same Float from resolve, even when it is null.
 */
package rule;

import zi.AdDataSignal;

public final class FixedRatioRule extends AdDataSignal {
    public final Float ratio;

    public FixedRatioRule(Float f, SplitMode splitMode, RuleDefaults defaults) {
        this.ratio = f;
    }

    @Override
    public final Object resolve() {
        return this.ratio;
    }
}
