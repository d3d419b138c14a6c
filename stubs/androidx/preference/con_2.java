/* Stand-in for a bundled AndroidX Preference internal (machine-made name); called members only. */
package androidx.preference;

import android.view.ViewGroup;

/** A preference screen whose list (c) is handed focus once it is shown. */
public class con_2 {
    public ViewGroup c;
}
