/*
 * Resumes a suspended App Set ID lookup from a callback. invoke reads its argument as AppSetIdInfo
 * when callbackType is 0, or as a Throwable for any other type, and resumes the held
 * CancellableContinuationImpl either way. The same continuation object is shared with whoever
 * created the callback.
 */
package com.appodeal.advertising;

import com.google.android.gms.appset.AppSetIdInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppSetIdCallback implements Function1 {
    /**
     * Picks the branch in invoke: 0 takes the success path, and every other value takes the
     * failure path.
     */
    public final int callbackType;
    public final kotlinx.coroutines.CancellableContinuationImpl continuation;

    public AppSetIdCallback(kotlinx.coroutines.CancellableContinuationImpl continuation, int callbackType) {
        this.callbackType = callbackType;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        switch (callbackType) {
            case 0: {
                // success: resume with the received info
                AppSetIdInfo info = (AppSetIdInfo) value;
                kotlinx.coroutines.CancellableContinuationImpl continuation = this.continuation;
                // Resumes only while the coroutine is still active, so a cancelled waiter is not
                // resumed; Unit is returned in both cases.
                if (continuation.isActive()) {
                    info.getId();
                    // The scope is handed to AppSetIdReceiver before resumeWith, so that call
                    // finishes before the waiting coroutine sees the info.
                    AppSetIdReceiver._access$isDeveloperScope(AppSetIdReceiver.INSTANCE, info.getScope());
                    continuation.resumeWith(info);
                }
                return Unit.INSTANCE;
            }
            default: {
                Unit unit;
                Throwable error = (Throwable) value;
                kotlinx.coroutines.CancellableContinuationImpl continuation = this.continuation;
                // The cast Throwable is not passed on; the continuation is resumed with Unit,
                // without an isActive check.
                continuation.resumeWith(Unit.INSTANCE);
                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
