package app.ads2;

import app.ads.util.AdHelper;
import app.lazy.Lazy2;

public final class DefaultHolder {

    /**
     * Lazy holder over AllRegistryEntries.INSTANCE, shared as one static field.
     */
    public static final Lazy2 defaultSerializer = AdHelper.synchronizedLazy(AllRegistryEntries.INSTANCE);

    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
