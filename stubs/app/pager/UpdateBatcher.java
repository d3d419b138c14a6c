/* Stand-in for a bundled AndroidX internal (the name the code gives it); called members only. */
package app.pager;

import java.util.ArrayList;
import java.util.List;

/** Collects a pager's page updates and runs them together when the update finishes. */
public class UpdateBatcher {
    public boolean isFinishing;
    public final List<Runnable> pending = new ArrayList<>();

    public void finishUpdate() {
        List<Runnable> updates = new ArrayList<>(pending);
        pending.clear();
        for (Runnable update : updates) {
            update.run();
        }
    }
}
