/*
 * Builds, once at class load, a table from DownloadStrategy ordinals to the case numbers 1 to 3
 * that switches over that enum read.
 */
package app.ads2;

public abstract class DownloadActionMap {
    // Maps each DownloadStrategy ordinal to its switch case; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$app$ads2$DownloadStrategy;

    static {
        // Sized from values(), so any constant without an entry stays 0, which a switch sends to
        // its default branch.
        int[] ordinals = new int[DownloadStrategy.values().length];
        try {
            ordinals[DownloadStrategy.CAN_NOT_DOWNLOAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DownloadStrategy.CREATE_ASSET_AND_DOWNLOAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DownloadStrategy.BRING_TO_FRONT_QUEUE_AND_DOWNLOAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ads2$DownloadStrategy = ordinals;
    }
}
