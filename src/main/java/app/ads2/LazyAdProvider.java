package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.annotation.NonNull;

public final class LazyAdProvider {

    public final Lazy lazyValue;

    public LazyAdProvider(
            @NonNull AdEventHandler2 eventHandler,
            @NonNull ConfigProvider2 optionsProvider
    ) {
        // AdViewManagerFactory is created now but runs only on the first lazyValue read.
        lazyValue = LazyKt.lazy(new AdViewManagerFactory(eventHandler, optionsProvider));
    }

}
