/* Stand-in for the Appodeal SDK core (not in the tree): activity lifecycle states and their callbacks; called members only. */
package com.appodeal.ads.modules.common.internal.context;

import android.app.Activity;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

public interface ActivityProvider {

    /** Told of each lifecycle change. */
    interface LifecycleCallback {
        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityDestroyed(Activity activity);

        void onAppConfigurationChanged(Configuration newConfig);
    }

    /** One lifecycle change. */
    abstract class State {
        State() {
        }

        public static final class Resumed extends State {
            private final WeakReference<Activity> activity;

            public Resumed(WeakReference<Activity> activity) {
                this.activity = activity;
            }

            public WeakReference<Activity> getActivity() {
                return activity;
            }
        }

        public static final class Paused extends State {
            private final WeakReference<Activity> activity;

            public Paused(WeakReference<Activity> activity) {
                this.activity = activity;
            }

            public WeakReference<Activity> getActivity() {
                return activity;
            }
        }

        public static final class Destroyed extends State {
            private final WeakReference<Activity> activity;

            public Destroyed(WeakReference<Activity> activity) {
                this.activity = activity;
            }

            public WeakReference<Activity> getActivity() {
                return activity;
            }
        }

        public static final class ConfigurationChanged extends State {
            private final Configuration newConfig;

            public ConfigurationChanged(Configuration newConfig) {
                this.newConfig = newConfig;
            }

            public Configuration getNewConfig() {
                return newConfig;
            }
        }
    }
}
