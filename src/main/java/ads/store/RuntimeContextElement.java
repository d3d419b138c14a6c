/*
 * Coroutine context element that wraps an lpt8_2 runtime under one shared key and exposes that
 * runtime's children through Transport. Adding, looking up and removing keys delegate to ChannelKt
 * helpers with this element, and fold applies the operation once to the initial value and this
 * element.
 */
package ads.store;

import dispatch.Transport;

import androidx.compose.runtime.lpt8_2;

import com.appodeal.ads.utils.reflection.Com1_2;

import coroutines.ContextElement;
import coroutines.ContextKey;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import support.ChannelKt;

public final class RuntimeContextElement implements Transport, ContextElement {
    /**
     * Shared by all instances, so every instance returns the same key object.
     */
    public static final Com1_2 KEY = new Com1_2(13);

    public final lpt8_2 runtime;

    public RuntimeContextElement(lpt8_2 runtime) {
        this.runtime = runtime;
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ChannelKt.plus(coroutineContext, this);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return ChannelKt.minusKey(this, key);
    }

    /**
     * The group key is ignored; each call fetches a list from the runtime's new_ method.
     */
    @Override
    public final List getChildren(Integer groupKey) {
        return runtime.new_();
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ChannelKt.get(this, key);
    }
}
