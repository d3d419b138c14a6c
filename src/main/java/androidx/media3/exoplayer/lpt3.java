/*
 * Supplies small values per kind: fresh objects, random session identifiers, a session manager
 * from a static call, or video frame processor factories loaded by reflection. The kind is fixed
 * at construction, and each get call evaluates it again. Kind 5 always throws
 * IllegalStateException.
 */
package androidx.media3.exoplayer;

import adsessionids.AdSessionIds;

import advideoframes.AdFrameProcessorFactory;

import android.util.Base64;

import app.callbacks2.MultiHandler;

import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.common.base.Supplier;

import sessionids.SessionIds;

import videoframes.FrameProcessorFactory;

public final class lpt3 implements Supplier {
    public final int final_;

    public lpt3(int kind) {
        this.final_ = kind;
    }

    @Override
    public final Object get() {
        switch (this.final_) {
            case 0:
                return new com9_2(0);
            case 1:
                // Twelve random bytes encode to exactly sixteen Base64 characters with no padding,
                // since 12 is a multiple of 3. Flags 10 are URL_SAFE plus NO_WRAP, so the id has
                // no line break and no + or / characters.
                byte[] idBytes = new byte[12];
                SessionIds.RANDOM.nextBytes(idBytes);
                return Base64.encodeToString(idBytes, 10);
            case 2:
                byte[] adIdBytes = new byte[12];
                AdSessionIds.RANDOM.nextBytes(adIdBytes);
                return Base64.encodeToString(adIdBytes, 10);
            case 3:
                try {
                    // The effect classes are looked up by name at run time, so if they are absent
                    // the exception is caught below instead of breaking class loading.
                    Object builder = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder").getConstructor(new Class[0]).newInstance(new Object[0]);
                    Object factory = builder.getClass().getMethod("build", new Class[0]).invoke(builder, new Object[0]);
                    factory.getClass();
                    return (FrameProcessorFactory) factory;
                } catch (Exception e) {
                    // Any reflection failure goes to the handler and produces a null result, which
                    // callers must be ready for.
                    MultiHandler.handle(e);
                    return null;
                }
            case 4:
                return DefaultPlaybackSessionManager.throws_();
            case 5:
                throw new IllegalStateException();
            case 6:
                return new com9_2(1);
            default:
                try {
                    // Performs the same lookup for the ad-side builder, with the same null result
                    // on failure.
                    Object builder = Class.forName("io.bidmachine.media3.effect.DefaultVideoFrameProcessor$Factory$Builder").getConstructor(new Class[0]).newInstance(new Object[0]);
                    Object factory = builder.getClass().getMethod("build", new Class[0]).invoke(builder, new Object[0]);
                    factory.getClass();
                    return (AdFrameProcessorFactory) factory;
                } catch (Exception e) {
                    MultiHandler.handle(e);
                    return null;
                }
        }
    }
}
