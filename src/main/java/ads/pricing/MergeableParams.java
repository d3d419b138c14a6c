/*
 * Combines two optional parameter objects. If the current one is null, the new one is returned;
 * otherwise the new one is merged into the current one in place, and the current one is returned.
 */
package ads.pricing;

import androidx.annotation.Nullable;

public abstract class MergeableParams {

    public static <T extends MergeableParams> T resolveParams(@Nullable T currentParams,
                                                               @Nullable T newParams) {
        if (currentParams == null) {
            return newParams;
        }
        if (newParams != null) {
            currentParams.merge(newParams);
        }
        return currentParams;
    }

    public abstract void merge(MergeableParams other);

}
