/*
 * Holds four services, each created on first read of its Lazy. The primary and derived factories
 * receive this holder itself. Null arguments fail at once in the constructor.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyServices2 implements FilterHost {
    public final Lazy primary;
    public final Lazy secondary;
    public final Lazy tertiary;
    public final Lazy derived;

    public LazyServices2(final AdEventHandler2 host, ConfigProvider2 configProvider) {
        host.getClass();
        configProvider.getClass();
        primary = LazyKt.lazy(new ModuleFactory(host, configProvider, this));
        secondary = LazyKt.lazy(new SharedPreferencesProvider(host));
        tertiary = LazyKt.lazy(new PreferencesFactory(host));
        derived = LazyKt.lazy(new GppSidReader(this));
    }
}
