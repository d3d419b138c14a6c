/*
 * Holds a singleton and a default serializer that is built from AllRegistryEntries on first
 * access.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;


public final class DefaultHolder {

    public static final Lazy defaultSerializer = LazyKt.lazy(AllRegistryEntries.INSTANCE);

    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
