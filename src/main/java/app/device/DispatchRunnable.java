/*
 * Wraps one FeatureSupport and an int code so a single command can be run later by calling run.
 * Each run looks up the MiBandSupport instance at that moment, not at construction, and passes it
 * to the feature's handleCommand. Any Exception from the lookup or the command is caught and
 * logged inside run rather than propagated to whatever executes the runnable. The code decides the
 * log route and label: codes 0 to 2 go to Android's Log, while 3 to 7 and any other value go
 * through AppLog with a per-case label.
 */
package app.device;

import android.util.Log;

import app.logging.AppLog;

/**
 * Runs one command of the given FeatureSupport against the connected watch (MiBandSupport). Every branch
 * makes the same handleCommand call with a null second argument. action only chooses how a failure
 * is logged and which label the log carries.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Read only in run's switch; any value outside 0 to 7, negatives included, takes the default
     * branch.
     */
    public final int action;
    /**
     * Its featureType supplies the name put in front of every failure label.
     */
    public final FeatureSupport service;

    public DispatchRunnable(FeatureSupport service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                FeatureSupport featureSupport = this.service;
                try {
                    // Fetched on each run, so a runnable built earlier still uses whatever
                    // instance is current when it executes; a failure in this lookup is caught
                    // below just like a failure in the command.
                    MiBandSupport gattServer = MiBandSupport.requireInstance();
                    featureSupport.handleCommand(gattServer, null);
                } catch (Exception e) {
                    // Cases 0, 1 and 2 all use the same .onHandleIntent() label under tag TiBoWa,
                    // so their log lines don't show which code ran.
                    Log.e("TiBoWa", featureSupport.featureType.name() + ".onHandleIntent()", e);
                }
                // Each case returns on its own, so no case falls through into the next.
                return;
            case 1:
                FeatureSupport featureSupport1 = this.service;
                try {
                    MiBandSupport gattServer1 = MiBandSupport.requireInstance();
                    featureSupport1.handleCommand(gattServer1, null);
                } catch (Exception e) {
                    Log.e("TiBoWa", featureSupport1.featureType.name() + ".onHandleIntent()", e);
                }
                return;
            case 2:
                FeatureSupport featureSupport2 = this.service;
                try {
                    MiBandSupport gattServer2 = MiBandSupport.requireInstance();
                    featureSupport2.handleCommand(gattServer2, null);
                } catch (Exception e) {
                    Log.e("TiBoWa", featureSupport2.featureType.name() + ".onHandleIntent()", e);
                }
                return;
            case 3:
                FeatureSupport featureSupport3 = this.service;
                try {
                    MiBandSupport gattServer3 = MiBandSupport.requireInstance();
                    featureSupport3.handleCommand(gattServer3, null);
                } catch (Exception e) {
                    AppLog appLog3 = AppLog.INSTANCE;
                    StringBuilder builder3 = new StringBuilder();
                    // Passes the feature type, a fresh empty StringBuilder, the label suffix, the
                    // shared AppLog instance and the exception to this helper; only the suffix
                    // differs between cases 3 to 7 and default.
                    androidx.media3.exoplayer.hls.con_2.native__2(featureSupport3.featureType, builder3,
                            ".onCharacteristicChangedSearchPhoneStart()", appLog3, e);
                }
                return;
            case 4:
                FeatureSupport featureSupport4 = this.service;
                try {
                    MiBandSupport gattServer4 = MiBandSupport.requireInstance();
                    featureSupport4.handleCommand(gattServer4, null);
                } catch (Exception e) {
                    AppLog appLog4 = AppLog.INSTANCE;
                    StringBuilder builder4 = new StringBuilder();
                    androidx.media3.exoplayer.hls.con_2.native__2(featureSupport4.featureType, builder4,
                            ".onCharacteristicChangedSearchPhoneStop()", appLog4, e);
                }
                return;
            case 5:
                FeatureSupport featureSupport5 = this.service;
                try {
                    MiBandSupport gattServer5 = MiBandSupport.requireInstance();
                    featureSupport5.handleCommand(gattServer5, null);
                } catch (Exception e) {
                    AppLog appLog5 = AppLog.INSTANCE;
                    StringBuilder builder5 = new StringBuilder();
                    androidx.media3.exoplayer.hls.con_2.native__2(featureSupport5.featureType, builder5,
                            ".onCharacteristicChangedHeartRate()", appLog5, e);
                }
                return;
            case 6:
                FeatureSupport featureSupport6 = this.service;
                try {
                    MiBandSupport gattServer6 = MiBandSupport.requireInstance();
                    featureSupport6.handleCommand(gattServer6, null);
                } catch (Exception e) {
                    AppLog appLog6 = AppLog.INSTANCE;
                    StringBuilder builder6 = new StringBuilder();
                    // Uses the same suffix as case 3, so a logged failure from code 6 reads the
                    // same as one from code 3.
                    androidx.media3.exoplayer.hls.con_2.native__2(featureSupport6.featureType, builder6,
                            ".onCharacteristicChangedSearchPhoneStart()", appLog6, e);
                }
                return;
            case 7:
                FeatureSupport featureSupport7 = this.service;
                try {
                    MiBandSupport gattServer7 = MiBandSupport.requireInstance();
                    featureSupport7.handleCommand(gattServer7, null);
                } catch (Exception e) {
                    AppLog appLog7 = AppLog.INSTANCE;
                    StringBuilder builder7 = new StringBuilder();
                    // Code 7 is the only case labelled with the isMusicControlValue suffix.
                    androidx.media3.exoplayer.hls.con_2.native__2(featureSupport7.featureType, builder7,
                            ".isMusicControlValue()", appLog7, e);
                }
                return;
            // Catches every code not listed above and labels failures with the call-reject suffix.
            default:
                FeatureSupport featureSupport8 = this.service;
                try {
                    MiBandSupport gattServer8 = MiBandSupport.requireInstance();
                    featureSupport8.handleCommand(gattServer8, null);
                } catch (Exception e) {
                    AppLog appLog8 = AppLog.INSTANCE;
                    StringBuilder builder8 = new StringBuilder();
                    androidx.media3.exoplayer.hls.con_2.native__2(featureSupport8.featureType, builder8,
                            ".onCharacteristicChangedCallReject()", appLog8, e);
                }
                return;
        }
    }
}
