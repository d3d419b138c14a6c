/* Stand-in for a bundled AndroidX Preference internal (machine-made name); called members only. */
package androidx.preference;

import java.util.ArrayList;
import java.util.List;

/** A preference group's adapter: the shown preferences are synced with the group's (static_). */
public class com4_2 {
    public final List<Preference> group = new ArrayList<>();
    public final List<Preference> visible = new ArrayList<>();

    public void static_() {
        visible.clear();
        for (Preference preference : group) {
            if (preference.isVisible()) {
                visible.add(preference);
            }
        }
    }
}
