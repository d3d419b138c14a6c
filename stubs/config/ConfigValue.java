/* Stand-in for the ad SDK's bundled copy of Media3's timeline (renamed); called members only. */
package config;

/** The periods of what the player holds, in order; the player holds nothing until media is set. */
public class ConfigValue {
    public static final ConfigValue EMPTY = new ConfigValue();

    private final ProbeConfig[] periods;

    public ConfigValue(ProbeConfig... periods) {
        this.periods = periods;
    }

    public boolean isEmpty() {
        return periods.length == 0;
    }

    /** The uid of the period at index. */
    public Object get(int index) {
        return periods[index].uid;
    }

    /** The index of the period with this uid, or -1. */
    public int indexOf(Object uid) {
        for (int i = 0; i < periods.length; i++) {
            if (periods[i].uid.equals(uid)) {
                return i;
            }
        }
        return -1;
    }

    /** Copies the period at index into period (its uid only when setIds) and returns it. */
    public ProbeConfig lookup(int index, ProbeConfig period, boolean setIds) {
        ProbeConfig source = periods[index];
        period.uid = setIds ? source.uid : null;
        period.offset = source.offset;
        period.adGroupTimesUs = source.adGroupTimesUs;
        return period;
    }

    /** The same as isEmpty, under the name the player's state is read with. */
    public boolean protected_() {
        return isEmpty();
    }

    /** The same as indexOf, under the name the player's state is read with. */
    public int default_(Object uid) {
        return indexOf(uid);
    }
}
