/* Stand-in for a bundled lambda class (machine-made name; kind 28 is the media request's timeout settings); called members only. */
package com.appodeal.ads.adapters.bidon.ext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A settings block of the given kind for its owner; it sets nothing here. */
public final class com3_2 implements Function1<Object, Unit> {
    public final Object owner;
    public final int kind;

    public com3_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object target) {
        return Unit.INSTANCE;
    }
}
