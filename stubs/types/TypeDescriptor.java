/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package types;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/** A runtime type: its class and, where known, its full Kotlin type. */
public final class TypeDescriptor {
    public final KClass<?> type;
    public final KType kotlinType;

    public TypeDescriptor(KClass<?> type, KType kotlinType) {
        this.type = type;
        this.kotlinType = kotlinType;
    }
}
