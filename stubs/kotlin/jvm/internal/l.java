/* Stand-in for a bundled Kotlin stdlib internal (machine-made name); called members only. */
package kotlin.jvm.internal;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/** Reflection entry points: the factory (throws_) and the types of a class, plain or with one type argument. */
public final class l {
    public static final m_2 throws_ = new m_2();

    private l() {
    }

    public static KType default_(Class<?> klass) {
        return Reflection.typeOf(klass);
    }

    public static KType extends_(Class<?> klass, KTypeProjection argument) {
        return Reflection.typeOf(klass, argument);
    }
}
