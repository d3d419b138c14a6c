/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to one of the ad's actions; the ad stand-in has none to run. */
public final class v_2 extends FunctionReferenceImpl implements Function0 {
    public v_2(Object ad) {
        super(0, ad, ad.getClass(), "action", "action()V", 0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
