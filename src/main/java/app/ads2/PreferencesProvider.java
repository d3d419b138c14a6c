package app.ads2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import lazy.Lazy2;

/**
 * Exposes the application context through lazily built providers. Only two of them have typed
 * getters here.
 */
public final class PreferencesProvider implements AdEventHandler2 {
    public final Context context;

    public final Application application;

    public final Lazy2 sharedPreferences;

    public final Lazy2 trackingPrefsProvider;

    public final Lazy2 defaultValueProvider;

    public final Lazy2 sessionFactory;

    public final Lazy2 objectFactory;

    public final Lazy2 resourcesProvider;

    public final Lazy2 sessionProviderLambda;

    public final Lazy2 windowManagerProvider;

    public final Lazy2 deviceInfoProvider;

    public final Lazy2 screenSizeFactory;

    public final Lazy2 configProvider;
    public final Lazy2 contextProvider2;

    /**
     * Neither argument is null-checked before being stored.
     */
    public PreferencesProvider(Application application, Context context) {
        this.context = context;
        this.application = application;

        // Each holder is only created here. Its value is not read during construction.
        this.sharedPreferences =
                app.ads.util.AdHelper.synchronizedLazy(new l6(this));
        this.trackingPrefsProvider =
                app.ads.util.AdHelper.synchronizedLazy(new n6_2(this));
        this.defaultValueProvider =
                app.ads.util.AdHelper.synchronizedLazy(
                        DefaultValueProvider.INSTANCE);
        this.sessionFactory =
                app.ads.util.AdHelper.synchronizedLazy(
                        DefaultSessionFactory.INSTANCE);

        this.objectFactory =
                app.ads.util.AdHelper.synchronizedLazy(
                        ObjectFactory.INSTANCE);
        this.resourcesProvider =
                app.ads.util.AdHelper.synchronizedLazy(new k6(this));
        this.sessionProviderLambda =
                app.ads.util.AdHelper.synchronizedLazy(new m6(this));

        this.windowManagerProvider =
                app.ads.util.AdHelper.synchronizedLazy(new p6_2(this));
        this.deviceInfoProvider =
                app.ads.util.AdHelper.synchronizedLazy(new j6_2(this));
        this.screenSizeFactory =
                app.ads.util.AdHelper.synchronizedLazy(new i6_2(this));

        this.configProvider =
                app.ads.util.AdHelper.synchronizedLazy(new h6(this));
        this.contextProvider2 =
                app.ads.util.AdHelper.synchronizedLazy(new g6(this));
    }

    /**
     * A null value throws NullPointerException, and a value that is not SharedPreferences throws
     * ClassCastException.
     */
    public final SharedPreferences getPreferences() {
        Object value = sharedPreferences.getValue();
        value.getClass();
        return (SharedPreferences) value;
    }

    /**
     * Reads sessionFactory and casts the result without a null check.
     */
    public final ServiceProvider2 getRemoteConfig() {
        return (ServiceProvider2) sessionFactory.getValue();
    }
}
