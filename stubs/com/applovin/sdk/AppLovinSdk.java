// Stand-in for the AppLovin MAX SDK (an outside ad network that is not linked): the SDK's entry point.
// It keeps the application context it is given (or the running application's) and reports
// initialization at once, as nothing is fetched.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static Context appContext;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private final Context context;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        appContext = context.getApplicationContext();
        return new AppLovinSdk(appContext);
    }

    public void initializeSdk(SdkInitializationListener listener) {
        if (listener != null) {
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
        }
    }

    /** The context given to getInstance, else the running application's. */
    public static synchronized Context applicationContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("AppLovinSdk has no context", e);
            }
        }
        return appContext;
    }
}
