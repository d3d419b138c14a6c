/* Stand-in for a bundled appcompat internal (machine-made name); called members only. */
package androidx.appcompat.app;

import actionmode.ConnectionConfig;

/** Hears the support action mode end. */
public interface lpt6 {
    void onSupportActionModeFinished(ConnectionConfig mode);
}
