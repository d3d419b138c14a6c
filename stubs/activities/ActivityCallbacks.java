/* Stand-in for a bundled AndroidX Activity internal (machine-made name); called members only. */
package activities;

import androidx.activity.ComponentActivity;

/** Keeps callbacks registered for an activity. */
public interface ActivityCallbacks {
    void register(ComponentActivity activity, Object callback);
}
