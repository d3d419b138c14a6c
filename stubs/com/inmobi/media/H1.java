/* Stand-in for a bundled InMobi internal (machine-made name): the suspend block that loads a lazy delegate's value,
   asks its initializer for it and then lets the next load start; called members only. */
package com.inmobi.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class H1 implements Function2<Object, Object, Object> {
    public final LazyDelegate delegate;

    public H1(LazyDelegate delegate, Object continuation) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            delegate.value = delegate.initializer.invoke();
        } finally {
            delegate.loading.set(false);
        }
        return Unit.INSTANCE;
    }
}
