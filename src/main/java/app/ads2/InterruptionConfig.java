/*
 * Field-less value type: every instance equals every other, hashes to 3, and prints one fixed
 * string.
 */
package app.ads2;

public final class InterruptionConfig {

    @Override
    public final boolean equals(Object any) {
        if (this == any) {
            return true;
        }
        if ((any instanceof InterruptionConfig ? (InterruptionConfig) any : null) == null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 3;
    }

    @Override
    public final String toString() {
        return "InterruptionConfig(audioFocusType=3)";
    }
}
