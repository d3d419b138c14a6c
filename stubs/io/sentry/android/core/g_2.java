/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.android.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Watches the process's lifecycle: how often it came to the foreground. */
public class g_2 implements DefaultLifecycleObserver {
    public int foregroundCount;

    @Override
    public void onStart(LifecycleOwner owner) {
        foregroundCount++;
    }
}
