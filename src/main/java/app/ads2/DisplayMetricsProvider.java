package app.ads2;

import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function0;

/**
 * Builds the display metrics of the provider's context (PreferencesProvider's deviceInfoProvider).
 */
public final class DisplayMetricsProvider implements Function0<DisplayMetrics> {
    public final PreferencesProvider owner;

    public DisplayMetricsProvider(PreferencesProvider owner) {
        this.owner = owner;
    }

    @Override
    public DisplayMetrics invoke() {
        return owner.context.getResources().getDisplayMetrics();
    }
}
