/*
 * Reads the reminderEntityId navigation argument from a Bundle into a map, using -1 when the
 * argument is absent, and gives value-based equals, hashCode and toString.
 * ReminderEditViewModel.load uses fromBundle to decide between loading a stored reminder and
 * creating a new one.
 */
package app.adapter;

import android.os.Bundle;

import java.util.HashMap;

public final class ReminderEditFragmentArgs {
    public final HashMap values = new HashMap();

    public static ReminderEditFragmentArgs fromBundle(Bundle bundle) {
        ReminderEditFragmentArgs reminderEditFragmentArgs = new ReminderEditFragmentArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(ReminderEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("reminderEntityId")) {
            reminderEditFragmentArgs.values.put("reminderEntityId", Long.valueOf(bundle.getLong("reminderEntityId")));
        } else {
            // -1 means there is no stored reminder; the view model then builds a default one.
            reminderEditFragmentArgs.values.put("reminderEntityId", -1L);
        }
        return reminderEditFragmentArgs;
    }

    public final long getReminderEntityId() {
        // Unboxing throws NullPointerException if the map has no entry, which happens for an
        // instance built directly instead of through fromBundle.
        return (Long) this.values.get("reminderEntityId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReminderEditFragmentArgs reminderEditFragmentArgs = (ReminderEditFragmentArgs) object;
        if (this.values.containsKey("reminderEntityId") != reminderEditFragmentArgs.values.containsKey("reminderEntityId")) {
            return false;
        }
        return this.getReminderEntityId() == reminderEditFragmentArgs.getReminderEntityId();
    }

    @Override
    public final int hashCode() {
        // The long is folded into an int. Id 5 gives 5 ^ 0 = 5, so the hash is 36; id -1 gives
        // 0xFFFFFFFF00000000, whose low 32 bits are 0, so the hash is 31.
        return 31 + (int) (this.getReminderEntityId() ^ this.getReminderEntityId() >>> 32);
    }

    @Override
    public final String toString() {
        return "ReminderEditFragmentArgs{reminderEntityId=" + this.getReminderEntityId() + "}";
    }
}
