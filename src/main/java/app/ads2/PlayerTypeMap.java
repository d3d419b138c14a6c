/*
 * Gives PlayerType constants case numbers by ordinal, MEDIA_PLAYER 1 and EXO_PLAYER 2. Any other
 * constant keeps 0, and a constant missing at run time is skipped through the caught
 * NoSuchFieldError.
 */
package app.ads2;

/**
 * Switch lookup table for {@link PlayerType}.
 */
public abstract class PlayerTypeMap {
    public static final int[] $SwitchMap$app$ads2$PlayerType;

    static {
        int[] mapping = new int[PlayerType.values().length];
        try {
            mapping[PlayerType.MEDIA_PLAYER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayerType.EXO_PLAYER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ads2$PlayerType = mapping;
    }
}
