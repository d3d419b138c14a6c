/*
 * Defines the rewarded ad option as a singleton AbstractOptions, built with the rewarded get and
 * show request types and id 8.
 */
package app.ads2;

import adtype.AdRequestType;
import androidx.annotation.NonNull;

public final class RewardedType extends AbstractOptions {

    public static final RewardedType REWARDED = new RewardedType(
            "Rewarded",
            AdRequestType.REWARDED_GET,
            AdRequestType.REWARDED_SHOW,
            8
    );

    @Override
    public final boolean equals(Object o) {
        // Any two RewardedType instances compare equal whatever their constructor arguments, which
        // keeps equals consistent with the constant hashCode.
        if (this == o) {
            return true;
        }
        if (!(o instanceof RewardedType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1735897263;
    }

    @Override
    public final String toString() {
        // Returns this fixed label even when an instance was constructed with a different name.
        return "Rewarded";
    }

    public RewardedType(
            @NonNull String name,
            @NonNull AdRequestType requestType,
            @NonNull AdRequestType showType,
            int intId
    ) {
        super(name, requestType, showType, intId);
    }

}
