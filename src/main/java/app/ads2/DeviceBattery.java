/*
 * Immutable value pairing a battery level with a charging flag; equality, hashing and text are all
 * built from both fields.
 */
package app.ads2;

public final class DeviceBattery {
    public final int batteryLevel;
    public final boolean isCharging;

    public DeviceBattery(int batteryLevel, boolean isCharging) {
        this.batteryLevel = batteryLevel;
        this.isCharging = isCharging;
    }

    @Override
    public final int hashCode() {
        // Uses the same 1231/1237 values as Boolean.hashCode, e.g. level 50 while charging gives
        // 50*31+1231=2781.
        return this.batteryLevel * 31 + (this.isCharging ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object other) {
        // Identical references are equal at once; otherwise both fields must match.
        if (this != other) {
            boolean same;
            label41: {
                if (other instanceof DeviceBattery) {
                    DeviceBattery that = (DeviceBattery)other;
                    if (this.batteryLevel == that.batteryLevel && this.isCharging == that.isCharging) {
                        same = true;
                        break label41;
                    }
                }

                same = false;
            }

            if (!same) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final String toString() {
        return "DeviceBattery(batteryLevel=" + this.batteryLevel + ", isCharging=" + this.isCharging + ")";
    }
}
