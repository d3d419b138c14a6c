/* Stand-in for a bundled AndroidX Preference internal (machine-made name); called members only. */
package androidx.preference;

import androidx.recyclerview.widget.RecyclerView;

/** A preference screen whose preferences are put into its list when the posted bind runs (finally_). */
public class c_2 {
    public RecyclerView list;
    public PreferenceScreen screen;

    public void finally_() {
        if (list != null && screen != null) {
            list.setAdapter(new PreferenceGroupAdapter(screen));
            screen.onAttached();
        }
    }
}
