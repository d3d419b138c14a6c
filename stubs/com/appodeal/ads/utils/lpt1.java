/* Stand-in for a bundled Appodeal internal (machine-made name); called members only. */
package com.appodeal.ads.utils;

import android.view.ViewTreeObserver;

import app.ads2.PreDrawAttachment;
import app.ads2.VisibilityCheckCoroutineKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * A pre-draw listener whose kind picks the owner. Kind 2: a banner's pre-draw attachment; a draw
 * starts its visibility check on the main thread unless one runs or the banner already counts as
 * shown. The draw always goes ahead.
 */
public final class lpt1 implements ViewTreeObserver.OnPreDrawListener {
    public final Object owner;
    public final int kind;

    public lpt1(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onPreDraw() {
        if (kind == 2) {
            final PreDrawAttachment attachment = (PreDrawAttachment) owner;
            if (attachment.job == null && !attachment.isAttached) {
                attachment.job = kotlinx.coroutines.BuildersKt.launch(
                        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object>() {
                            @Override
                            public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
                                return VisibilityCheckCoroutineKt.checkVisibility(scope, attachment, continuation);
                            }
                        });
            }
        }
        return true;
    }
}
