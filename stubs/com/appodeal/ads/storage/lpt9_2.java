/* Stand-in for a bundled Appodeal internal (a store write as a coroutine, machine-made name); called members only. */
package com.appodeal.ads.storage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Writes the value under the key into the store. */
public final class lpt9_2 implements Function2<Object, Object, Object> {
    public final b_2 store;
    public final String key;
    public final String value;

    public lpt9_2(b_2 store, String key, String value, Continuation continuation) {
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        store.values.put(key, value);
        return Unit.INSTANCE;
    }
}
