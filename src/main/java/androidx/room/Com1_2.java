/*
 * Lookup table from JournalMode ordinal to a branch number: TRUNCATE maps to 1,
 * WRITE_AHEAD_LOGGING to 2, and every other mode stays 0. A NoSuchFieldError leaves that entry at
 * 0.
 */
package androidx.room;

public abstract class Com1_2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[RoomDatabase.JournalMode.values().length];
        try {
            mapping[RoomDatabase.JournalMode.TRUNCATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
