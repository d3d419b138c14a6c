package app.ads2;

import androidx.annotation.NonNull;
import app.ads.util.AdHelper;
import lazy.Lazy2;

public final class LazyAdProvider {

    public final Lazy2 lazyValue;

    public LazyAdProvider(
            @NonNull AdEventHandler2 eventHandler,
            @NonNull ConfigProvider2 optionsProvider
    ) {
        // ToFactory is created now but runs only on the first lazyValue read.
        lazyValue = AdHelper.synchronizedLazy(new ToFactory(eventHandler, optionsProvider));
    }

}
