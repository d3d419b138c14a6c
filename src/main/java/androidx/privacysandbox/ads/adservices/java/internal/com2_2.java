/*
 * Adapts a coroutine Deferred into a ListenableFuture by passing a TaggedListener that wraps it to
 * CallbackToFutureAdapter.getFuture.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import app.media.TaggedListener;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import kotlinx.coroutines.Deferred;

public abstract class com2_2 {
    public static ListenableFuture throws_(Deferred deferred) {
        ListenableFuture future = CallbackToFutureAdapter.getFuture(new TaggedListener(deferred, 13));
        future.getClass();
        return future;
    }
}
