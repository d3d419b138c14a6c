/*
 * Reads the edit screen's navigation argument: a single long stored under the empty key, or -1
 * when the bundle lacks it. Equality, hash code and text form all derive from that id.
 */
package app.dnd;

import android.os.Bundle;

import java.util.HashMap;

public final class DndEditFragmentArgs {
    public final HashMap values = new HashMap();

    public static DndEditFragmentArgs fromBundle(Bundle bundle) {
        DndEditFragmentArgs dndEditFragmentArgs = new DndEditFragmentArgs();
        bundle.setClassLoader(DndEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("")) {
            dndEditFragmentArgs.values.put("", bundle.getLong(""));
        } else {
            dndEditFragmentArgs.values.put("", -1L);
        }
        return dndEditFragmentArgs;
    }

    public final long getDndEntityId() {
        // fromBundle always stores a value, so this unboxing only fails on an instance built with
        // the no-argument constructor, whose map is empty.
        return (Long) this.values.get("");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DndEditFragmentArgs.class != obj.getClass()) {
            return false;
        }
        DndEditFragmentArgs dndEditFragmentArgs = (DndEditFragmentArgs) obj;
        if (this.values.containsKey("") != dndEditFragmentArgs.values.containsKey("") || getDndEntityId() != dndEditFragmentArgs.getDndEntityId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the long into an int. For id -1, the value xor'd with its upper 32 bits gives
        // 0xFFFFFFFF00000000, which casts to int 0, so the hash is 31.
        return ((int) (getDndEntityId() ^ (getDndEntityId() >>> 32))) + 31;
    }

    @Override
    public final String toString() {
        return "DndEditFragmentArgs{dndEntityId=" + getDndEntityId() + "}";
    }
}
