/*
 * Supplies context-bound playback components on demand; final_ decides what each get call builds.
 * Kinds 0 to 3 and 5 to 8 are the supplier sets used by lpt4's two configurations, and kind 4
 * comes from DisplayUtils. Kind 3 and the default branch return process-wide trackers that are
 * created lazily under a class lock. Kinds 0 to 2 and 5 to 7 build a fresh object on every call.
 */
package androidx.media3.exoplayer;

import android.content.Context;

import bandwidth.BandwidthTracker;

import bandwidthmeter.AdBandwidthTracker;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

import app.common.DispatchHolder;

import display.DisplayUtils;

import subtitle.webvtt.DynamicHolder;

import extraction.ExtractorSet;

import extractorconfig.ExtractorConfig;

import java.util.HashMap;

import media.AppHolder;

import mediacore.TimeSource;

import mediautil.BandwidthConfig;

import selection.TrackChooser;

import sourcefactory.SourceFactory;

import trackselection.AdTrackChooser;

public final class lpt2 implements Supplier {
    /**
     * Chooses what get builds.
     */
    public final int final_;
    public final Context b;

    public lpt2(Context context, int kind) {
        this.final_ = kind;
        this.b = context;
    }

    // Returns the shared bandwidth tracker, creating it on first use.
    private final Object throws_() {
        Context context = this.b;
        ImmutableList defaultEstimates = BandwidthTracker.DEFAULT_ESTIMATES;
        BandwidthTracker instance;
        // Locking on the class means concurrent first calls create only one tracker. The config
        // built with kind 2 supplies every constructor argument.
        synchronized (BandwidthTracker.class) {
            if (BandwidthTracker.instance == null) {
                BandwidthConfig config = new BandwidthConfig(context, 2);
                BandwidthTracker.instance = new BandwidthTracker((Context) config.context, (HashMap) config.initialEstimates, config.windowSize,
                        (TimeSource) config.timeSource, config.autoReset);
            }
            instance = BandwidthTracker.instance;
        }
        return instance;
    }

    @Override
    public final Object get() {
        switch (this.final_) {
            case 0:
                Context context = this.b;
                return new DynamicHolder(context, 27);
            case 1:
                Context context2 = this.b;
                ExtractorSet playerComponent = new ExtractorSet();
                DynamicHolder p_manager = new DynamicHolder(context2, 3);
                // Kind 1 pairs a DynamicHolder of kind 3 with a new ExtractorSet.
                return new AppHolder(p_manager, playerComponent);
            case 2:
                Context context3 = this.b;
                return new TrackChooser(context3);
            case 3:
                return throws_();
            case 4:
                return DisplayUtils.from(this.b);
            case 5:
                Context context4 = this.b;
                return new DispatchHolder(context4);
            case 6:
                Context context5 = this.b;
                ExtractorConfig config = new ExtractorConfig();
                // Kind 6 sets a factory of kind 26 and turns the config on before building the
                // source factory.
                config.factory = new io.ktor.client.engine.lpt2(26);
                config.enabled = true;
                return new SourceFactory(context5, config);
            case 7:
                Context context6 = this.b;
                return new AdTrackChooser(context6);
            default:
                Context context7 = this.b;
                ImmutableList defaultEstimates = AdBandwidthTracker.DEFAULT_ESTIMATES;
                AdBandwidthTracker instance;
                // Creates the shared instance on first use.
                synchronized (AdBandwidthTracker.class) {
                    if (AdBandwidthTracker.instance == null) {
                        // Long.MIN_VALUE + 1, the value this code calls unset, fills every key
                        // except 0.
                        Long unset = -9223372036854775807L;
                        // A null context is tolerated and yields a null application context.
                        Context appContext = context7 == null ? null : context7.getApplicationContext();
                        HashMap map = new HashMap<>(8);
                        // Only key 0 gets a concrete starting value, 1,000,000.
                        map.put(0, 1000000L);
                        map.put(2, unset);
                        map.put(3, unset);
                        map.put(4, unset);
                        map.put(5, unset);
                        map.put(10, unset);
                        map.put(9, unset);
                        map.put(7, unset);
                        AdBandwidthTracker.instance = new AdBandwidthTracker(appContext, map);
                    }
                    instance = AdBandwidthTracker.instance;
                }
                return instance;
        }
    }
}
