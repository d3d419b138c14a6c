/*
 * MapFunction dispatcher in which a selector fixed at construction chooses one of fifteen static
 * converters. Case 0 passes a List to WorkSpec.throws_ and case 1 passes a byte array to
 * RemoteWorkManagerClient.throws_. Cases 2 through 13 and the default branch, which takes every
 * selector outside 0 to 13, pass an h5_2 value to helpers in other classes.
 */
package androidx.work.impl.model;

import androidx.work.multiprocess.RemoteWorkManagerClient;

import com.applovin.impl.h5_2;
import com.applovin.impl.k3_2;
import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.y2;

import function.MapFunction;

import java.util.List;

public final class com3_2 implements MapFunction {
    public final int throws_;

    public com3_2(final int selector) {
        this.throws_ = selector;
    }

    @Override
    public final Object apply(final Object o) {
        // The required input type depends on the selector, and a mismatched input throws
        // ClassCastException at the cast.
        switch (this.throws_) {
            case 0: {
                return WorkSpec.throws_((List)o);
            }
            case 1: {
                return RemoteWorkManagerClient.throws_((byte[])o);
            }
            case 2: {
                return k3_2.throws_((h5_2)o);
            }
            case 3: {
                return b_2.instanceof_((h5_2)o);
            }
            case 4: {
                return b_2.extends_((h5_2)o);
            }
            case 5: {
                return b_2.package__2((h5_2)o);
            }
            case 6: {
                return b_2.class_((h5_2)o);
            }
            case 7: {
                return b_2.strictfp_((h5_2)o);
            }
            case 8: {
                return b_2.finally_((h5_2)o);
            }
            case 9: {
                return AppLovinNativeAdImpl.package__2((h5_2)o);
            }
            case 10: {
                return y2.default_((h5_2)o);
            }
            case 11: {
                return y2.extends_((h5_2)o);
            }
            case 12: {
                return y2.while_((h5_2)o);
            }
            case 13: {
                return y2.finally_((h5_2)o);
            }
            default: {
                return y2.throw_((h5_2)o);
            }
        }
    }
}
