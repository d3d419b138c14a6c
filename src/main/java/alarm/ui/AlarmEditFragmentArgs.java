/*
 * Reads the alarmEntityId navigation argument from a Bundle into a map, storing -1 when the key is
 * absent. Equality, hashing and the string form all go through that single id.
 */
package alarm.ui;

import android.os.Bundle;

import java.util.HashMap;

public final class AlarmEditFragmentArgs {
    public final HashMap values = new HashMap();

    public static AlarmEditFragmentArgs fromBundle(Bundle bundle) {
        AlarmEditFragmentArgs alarmEditFragmentArgs = new AlarmEditFragmentArgs();
        // Sets the class loader before reading so that any parcelable contents of the bundle
        // unmarshal with this app's loader.
        bundle.setClassLoader(AlarmEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("alarmEntityId")) {
            alarmEditFragmentArgs.values.put("alarmEntityId", Long.valueOf(bundle.getLong("alarmEntityId")));
        } else {
            alarmEditFragmentArgs.values.put("alarmEntityId", Long.valueOf(-1));
        }
        return alarmEditFragmentArgs;
    }

    public final long getAlarmEntityId() {
        return ((Long) this.values.get("alarmEntityId")).longValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AlarmEditFragmentArgs alarmEditFragmentArgs = (AlarmEditFragmentArgs) obj;
        // Instances built by fromBundle always hold the key, so for them equality comes down to
        // comparing the two ids.
        return this.values.containsKey("alarmEntityId") == alarmEditFragmentArgs.values.containsKey("alarmEntityId") && getAlarmEntityId() == alarmEditFragmentArgs.getAlarmEntityId();
    }

    @Override
    public final int hashCode() {
        long alarmEntityId = getAlarmEntityId();
        // Folds the 64-bit id into an int as Long.hashCode does, then adds 31. For example, id 5
        // gives 5 ^ 0 = 5, so the hash is 36. Id -1 folds to 0, so the hash is 31.
        return 31 + ((int) (alarmEntityId ^ (alarmEntityId >>> 32)));
    }

    @Override
    public final String toString() {
        return "AlarmEditFragmentArgs{alarmEntityId=" + getAlarmEntityId() + "}";
    }
}
