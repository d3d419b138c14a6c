/*
 * Maps each SyncPhase ordinal to a case number, START 1, DATA 2, END 3, so code can switch on a
 * phase by array lookup; any other phase, or a constant absent at run time, leaves its slot at 0.
 */
package app.device;

public abstract class PhaseSwitchMap {
    public static final int[] $SwitchMap$app$device$Phase;

    static {
        int[] map = new int[SyncPhase.values().length];
        $SwitchMap$app$device$Phase = map;
        try {
            map[SyncPhase.START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$device$Phase[SyncPhase.DATA.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            $SwitchMap$app$device$Phase[SyncPhase.END
                .ordinal()] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
    }
}
