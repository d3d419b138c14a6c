/*
 * Holds the two navigation arguments of the color bottom sheet, the watch face color being edited
 * and the list of colors already in use, in a string-keyed map, and gives them value semantics.
 * Equality, hash code and text form all read through the two getters, so two instances are equal
 * only when each key is present in both or absent from both and the values match.
 */
package hu.selronia.tibowa.ui.watch_face;

import hu.selronia.tibowa.model.WatchFaceColor;

import java.util.ArrayList;
import java.util.HashMap;

public final class BottomSheetWatchFaceColorDialogFragmentArgs {
    /**
     * Keys are "watchFaceColor" and "usedWatchFaceColors"; a key that was never put reads back as
     * null through its getter.
     */
    public final HashMap arguments = new HashMap<>();

    public final WatchFaceColor getWatchFaceColor() {
        return (WatchFaceColor) this.arguments.get("watchFaceColor");
    }

    public final ArrayList getUsedWatchFaceColors() {
        return (ArrayList) this.arguments.get("usedWatchFaceColors");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BottomSheetWatchFaceColorDialogFragmentArgs bottomSheetWatchFaceColorDialogFragmentArgs = (BottomSheetWatchFaceColorDialogFragmentArgs) object;
        // Key presence is compared before the values, so a key stored with a null value differs
        // from an absent key even though both getters return null.
        if (this.arguments.containsKey("watchFaceColor") != bottomSheetWatchFaceColorDialogFragmentArgs.arguments.containsKey("watchFaceColor")) {
            return false;
        }
        if (getWatchFaceColor() != null ? !getWatchFaceColor().equals(bottomSheetWatchFaceColorDialogFragmentArgs.getWatchFaceColor()) : bottomSheetWatchFaceColorDialogFragmentArgs.getWatchFaceColor() != null) {
            return false;
        }
        if (this.arguments.containsKey("usedWatchFaceColors") != bottomSheetWatchFaceColorDialogFragmentArgs.arguments.containsKey("usedWatchFaceColors")) {
            return false;
        }
        return getUsedWatchFaceColors() != null ? getUsedWatchFaceColors().equals(bottomSheetWatchFaceColorDialogFragmentArgs.getUsedWatchFaceColors()) : bottomSheetWatchFaceColorDialogFragmentArgs.getUsedWatchFaceColors() == null;
    }

    @Override
    public final int hashCode() {
        // Null values hash as 0; for example, with both values null the result is (0 + 31) * 31 +
        // 0 = 961.
        return (((getWatchFaceColor() != null ? getWatchFaceColor().hashCode() : 0) + 31) * 31) + (getUsedWatchFaceColors() != null ? getUsedWatchFaceColors().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BottomSheetWatchFaceColorDialogFragmentArgs{watchFaceColor=" + getWatchFaceColor() + ", usedWatchFaceColors=" + getUsedWatchFaceColors() + "}";
    }

}
