/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.platform;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityManager;

import java.util.Collections;
import java.util.List;

/**
 * The accessibility delegate of a compose view (throws_): the platform's accessibility manager
 * (finally_), the services enabled (import_, kept by the state (throw_) and touch exploration
 * (while_) listeners), the handler (package__2) that runs the semantics check (else_), and whether a
 * check is queued (try_).
 */
public class w {
    public final AndroidComposeView throws_;
    public final AccessibilityManager finally_;
    public List<AccessibilityServiceInfo> import_ = Collections.emptyList();
    public final AccessibilityManager.AccessibilityStateChangeListener throw_ = enabled -> readEnabledServices();
    public final AccessibilityManager.TouchExplorationStateChangeListener while_ = enabled -> readEnabledServices();
    public final Handler package__2 = new Handler(Looper.getMainLooper());
    public final Runnable else_;
    public boolean try_;

    public w(AndroidComposeView view, Context context) {
        this.throws_ = view;
        this.finally_ = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.else_ = () -> {
            view.transient_(true);
            finally_();
            try_ = false;
        };
    }

    private void readEnabledServices() {
        import_ = finally_.isEnabled() ? finally_.getEnabledAccessibilityServiceList(-1) : Collections.emptyList();
    }

    /** Checks the semantics for changes and reports them; the stand-in view holds no semantics tree, so none are found. */
    public void finally_() {
    }
}
