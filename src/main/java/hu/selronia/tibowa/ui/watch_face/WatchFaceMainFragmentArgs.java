/*
 * Arguments for WatchFaceMainFragment, kept in a map under the keys label and tabIndex as boxed
 * Integers. The getters unbox the stored values, and toString, equals and hashCode are all built
 * on those getters.
 */
package hu.selronia.tibowa.ui.watch_face;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public final class WatchFaceMainFragmentArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public final int getLabel() {
        return (Integer) this.arguments.get("label");
    }

    @SuppressWarnings("unchecked")
    public final int getTabIndex() {
        return (Integer) this.arguments.get("tabIndex");
    }

    @Override
    @NonNull
    public String toString() {
        return "WatchFaceMainFragmentArgs{label=" + this.getLabel() + ", tabIndex=" + this.getTabIndex() + "}";
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            WatchFaceMainFragmentArgs that = (WatchFaceMainFragmentArgs) object;
            // Two instances are equal only when each key is present in both or absent in both, and
            // the values match.
            if (this.arguments.containsKey("label") != that.arguments.containsKey("label")) {
                return false;
            } else {
                if (this.getLabel() != that.getLabel()) {
                    return false;
                }

                return this.arguments.containsKey("tabIndex") == that.arguments.containsKey("tabIndex") && this.getTabIndex() == that.getTabIndex();
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: label 5 and tabIndex 2 give 31 + 5 = 36, then 36 * 31 + 2 = 1118.
        result = 31 * result + this.getLabel();
        result = 31 * result + this.getTabIndex();
        return result;
    }
}
