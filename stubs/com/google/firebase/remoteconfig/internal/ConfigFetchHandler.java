/* Stand-in for a bundled Firebase Remote Config internal (machine-made name); called members only. */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.HashMap;

/** Fetches the config from the server (none here: every fetch fails) and keeps its state (import_). */
public class ConfigFetchHandler {
    public final ConfigSharedPrefsClient import_;

    public ConfigFetchHandler(ConfigSharedPrefsClient prefsClient) {
        import_ = prefsClient;
    }

    /** Fetches once the previous task is done, unless the cache is younger than the given age. */
    public Task default_(Task previous, long minimumFetchIntervalSeconds, HashMap customHeaders) {
        return Tasks.forException(new FirebaseRemoteConfigException("No config server here.",
                FirebaseRemoteConfigException.Code.CONFIG_UPDATE_UNAVAILABLE));
    }
}
