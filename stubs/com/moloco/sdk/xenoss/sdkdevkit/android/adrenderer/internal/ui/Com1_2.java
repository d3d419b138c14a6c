/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Opens a page (kind 0: through the privacy handler). */
public final class Com1_2 implements Function1<Object, Unit> {
    private final com.moloco.sdk.service_locator.com9_2.PrivacyHandler handler;
    private final int kind;

    public Com1_2(Object handler, int kind) {
        this.handler = (com.moloco.sdk.service_locator.com9_2.PrivacyHandler) handler;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object url) {
        handler.open(String.valueOf(url));
        return Unit.INSTANCE;
    }
}
