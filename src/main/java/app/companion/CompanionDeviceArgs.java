/*
 * Wraps a map of arguments whose equality, hash and text form depend only on the "macAddress"
 * entry; these methods ignore every other key.
 */
package app.companion;

import java.util.HashMap;

/**
 * Class representing the arguments passed to {@code CompanionDeviceActivity}.
 */
public final class CompanionDeviceArgs {

    public final HashMap<String, Object> values = new HashMap<>();

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CompanionDeviceArgs that = (CompanionDeviceArgs) object;
        // A key mapped to null and an absent key are unequal here, yet both hash alike, which
        // still keeps the hashes of equal objects equal.
        if ((values.containsKey("macAddress")) != (that.values.containsKey("macAddress"))) {
            return false;
        }
        if (getMacAddress() != null ? !getMacAddress().equals(that.getMacAddress()) : that.getMacAddress() != null) {
            return false;
        }

        return true;
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public int hashCode() {
        int result = 1;
        // For example, no MAC gives 31*1+0 = 31; otherwise the result is 31 plus the string's
        // hash.
        result = 31 * result + (getMacAddress() != null ? getMacAddress().hashCode() : 0);
        return result;
    }

    public String getMacAddress() {
        // Throws ClassCastException if the entry holds something other than a String.
        return (String) values.get("macAddress");
    }

    @SuppressWarnings({"MethodDoesntCallSuperMethod"})
    @Override
    public String toString() {
        return "CompanionDeviceActivityArgs{"
                + "macAddress=" + getMacAddress()
                + "}";
    }

}
