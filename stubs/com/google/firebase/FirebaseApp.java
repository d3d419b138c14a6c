/* Stand-in for Firebase's app object (the SDK is not in the app); called members only. */
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One initialized Firebase app: its context and options, kept by name. */
public final class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> APPS = new LinkedHashMap<>();

    private final Context applicationContext;
    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(Context applicationContext, String name, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.name = name;
        this.options = options;
    }

    public static List<FirebaseApp> getApps(Context context) {
        synchronized (APPS) {
            return new ArrayList<>(APPS.values());
        }
    }

    /** Initializes the default app; without options (the app declares no project) nothing is initialized. */
    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        if (options == null) {
            return null;
        }
        synchronized (APPS) {
            if (APPS.containsKey(DEFAULT_APP_NAME)) {
                throw new IllegalStateException("FirebaseApp name " + DEFAULT_APP_NAME + " already exists!");
            }
            FirebaseApp app = new FirebaseApp(context.getApplicationContext(), DEFAULT_APP_NAME, options);
            APPS.put(DEFAULT_APP_NAME, app);
            return app;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return name;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    /** A key that tells this app's stored data apart from other apps'. */
    public String getPersistenceKey() {
        return name + "+" + options.getApplicationId();
    }
}
