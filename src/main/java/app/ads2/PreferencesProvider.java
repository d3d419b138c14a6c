/*
 * Implements AdEventHandler2 as a holder of an Application, a Context and twelve lazily built
 * values, among them shared preferences, a window manager and display metrics. Nine initializers
 * receive this provider, so on first build they can read its context or other Lazy values. Four
 * getters read a Lazy value and cast it to the type they return.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.WindowManager;


public final class PreferencesProvider implements AdEventHandler2 {
    public final Context context;

    public final Application application;

    public final Lazy sharedPreferences;

    public final Lazy trackingPrefsProvider;

    public final Lazy defaultValueProvider;

    public final Lazy sessionFactory;

    public final Lazy objectFactory;

    public final Lazy resourcesProvider;

    public final Lazy sessionProviderLambda;

    public final Lazy windowManagerProvider;

    public final Lazy deviceInfoProvider;

    public final Lazy screenSizeFactory;

    public final Lazy configProvider;
    public final Lazy contextProvider2;

    public PreferencesProvider(Application application, Context context) {
        // Neither argument is null-checked.
        this.context = context;
        this.application = application;

        this.sharedPreferences =
                LazyKt.lazy(new PrefsProvider(this));
        this.trackingPrefsProvider =
                LazyKt.lazy(new TrackingPrefsProvider(this));
        // Singleton initializer; like sessionFactory and objectFactory, it does not receive this
        // provider.
        this.defaultValueProvider =
                LazyKt.lazy(
                        DefaultValueProvider.INSTANCE);
        this.sessionFactory =
                LazyKt.lazy(
                        DefaultSessionFactory.INSTANCE);

        this.objectFactory =
                LazyKt.lazy(
                        ObjectFactory.INSTANCE);
        this.resourcesProvider =
                LazyKt.lazy(new ResourcesProvider(this));
        this.sessionProviderLambda =
                LazyKt.lazy(new SessionProviderLambda(this));

        this.windowManagerProvider =
                LazyKt.lazy(new WindowManagerProvider(this));
        this.deviceInfoProvider =
                LazyKt.lazy(new DisplayMetricsProvider(this));
        this.screenSizeFactory =
                LazyKt.lazy(new ScreenSizeFactory(this));

        this.configProvider =
                LazyKt.lazy(new ConfigProvider(this));
        this.contextProvider2 =
                LazyKt.lazy(new ContentResolverProvider(this));
    }

    public final SharedPreferences getPreferences() {
        // getValue builds the preferences on the first call. getClass() then throws
        // NullPointerException if the initializer produced null, and the cast throws
        // ClassCastException for any other type.
        Object value = sharedPreferences.getValue();
        value.getClass();
        return (SharedPreferences) value;
    }

    public final ServiceProvider2 getRemoteConfig() {
        // Unlike getPreferences, this getter does no null check before the cast.
        return (ServiceProvider2) sessionFactory.getValue();
    }

    /**
     * Reads windowManagerProvider; the value is built on the first call.
     */
    public final WindowManager getWindowManager() {
        // The cast throws ClassCastException if the initializer returns a different type.
        return (WindowManager) windowManagerProvider.getValue();
    }

    /**
     * Reads deviceInfoProvider: the context's display metrics.
     */
    public final DisplayMetrics getDisplayMetrics() {
        return (DisplayMetrics) deviceInfoProvider.getValue();
    }
}
