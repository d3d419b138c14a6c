/*
 * Holds a table indexed by CreativeLoadingMethod ordinal: Stream maps to 1, PartialLoad to 2, and
 * other entries stay 0. NoSuchFieldError is ignored, so the class still loads when a constant is
 * absent.
 */
package ads4;

import io.bidmachine.protobuf.CreativeLoadingMethod;

public abstract class LoadingMethodSwitchMap {
    public static final int[] $SwitchMap$io$bidmachine$protobuf$CreativeLoadingMethod = new int[CreativeLoadingMethod.values().length];

    static {
        try {
            $SwitchMap$io$bidmachine$protobuf$CreativeLoadingMethod[CreativeLoadingMethod.Stream.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$bidmachine$protobuf$CreativeLoadingMethod[CreativeLoadingMethod.PartialLoad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
