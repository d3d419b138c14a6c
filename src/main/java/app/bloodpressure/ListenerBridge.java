/*
 * One object stands in for many listener and callback interfaces: it stores a kind number and a
 * target, and each callback casts the target to the type it needs and forwards the call. Where
 * several interfaces share a signature (a(), b(), a(boolean), a(t, m), get()), a switch on kind
 * picks the cast and the call, and default covers the remaining kind. Methods without a switch
 * ignore kind. A kind paired with the wrong target throws ClassCastException only when the
 * callback fires.
 */
package app.bloodpressure;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter3.MultiRoleAdapter;
import app.device.MeasurementType;
import app.device.StringDecoder;

import app.media.seek.SeekDispatcher;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.device.ads.DTBMRAIDCloseButtonListener;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;
import com.google.common.collect.ImmutableList;
import com.my.target.InstreamResearch;
import com.my.target.a1_2;
import com.my.target.a3_2;
import com.my.target.a5;
import com.my.target.b1_2;
import com.my.target.bc_2;
import com.my.target.c8_2;
import com.my.target.common.MyTargetActivity;
import com.my.target.d8_2;
import com.my.target.d9_2;
import com.my.target.d_2;
import com.my.target.dc_2;
import com.my.target.e3_2;
import com.my.target.f1_2;
import com.my.target.f5;
import com.my.target.g5;
import com.my.target.gc_2;
import com.my.target.j0;
import com.my.target.j3_2;
import com.my.target.l;
import com.my.target.l1_2;
import com.my.target.m8_2;
import com.my.target.m_2;
import com.my.target.q6_2;
import com.my.target.q8_2;
import com.my.target.ra_2;
import com.my.target.s3;
import com.my.target.s6_2;
import com.my.target.t_2;
import com.my.target.u3_2;
import com.my.target.u7;
import com.my.target.ua_2;
import com.my.target.x0_2;
import com.my.target.x_2;
import com.my.target.y5_2;
import com.my.target.y8_2;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import content.ContentInfoSource;

import events.ErrorEventSource;

import hu.selronia.tibowa.ui.blood_pressure.BloodPressureMainFragment;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function0;

import mediautil.FlagRecord;

import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;

import org.bidon.sdk.adapter.AdEvent;
import org.bidon.sdk.ads.Ad;
import org.bidon.sdk.logs.logging.impl.LogExtKt;

import playback.PlaybackSession;

import timing.TimedEventListener;

import trackselection.SelectionParameters;
import trackselection.TrackInfo;
import trackselection.TrackInfoFactory;

import tracks.CacheEntry;

public final class ListenerBridge implements SwipeRefreshLayout.OnRefreshListener, InneractiveFullScreenAdRewardedListener,
        VideoListener, TimedEventListener, TrackInfoFactory, OnDatabaseResetListener, DTBMRAIDCloseButtonListener, s3.b_2,
        a3_2.b_2, f1_2.a_2, a1_2.a_2, dc_2.a_2, l1_2, m8_2, gc_2.d_2, f5.b_2, d_2.a_2, j0.e_2.a_2, q8_2.a_2, l.b_2,
        s6_2.b_2.a_2, x_2.a_2, x0_2.a_2, ErrorEventSource {
    /**
     * Fixed at construction with target and read only by the methods that switch on it.
     */
    public final int kind;
    public final Object target;

    public ListenerBridge(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void b() {
        // Kind 11 casts target to a5; every other kind casts it to q6_2.e_2.
        switch (this.kind) {
            case 11:
                ((a5) this.target).g();
                return;
            default:
                ((q6_2.e_2) this.target).e();
                return;
        }
    }

    @Override
    public void onAdRewarded(InneractiveAdSpot inneractiveAdSpot) {
        org.bidon.dtexchange.impl.lpt2 rewardedImpl = (org.bidon.dtexchange.impl.lpt2) this.target;
        Ad ad = rewardedImpl.default_.getAd();
        // The reward event is emitted only while the ad is still available; otherwise the callback
        // does nothing.
        if (ad != null) {
            rewardedImpl.throws_.emitEvent(new AdEvent.OnReward(ad, null));
        }
    }

    @Override
    public void onRefresh() {
        BloodPressureMainFragment bloodPressureMainFragment = (BloodPressureMainFragment) this.target;
        ((SwipeRefreshLayout) bloodPressureMainFragment.binding.swipeRefreshLayout).setRefreshing(false);
        if (StringDecoder.isAvailable(bloodPressureMainFragment.requireActivity(), null)) {
            bloodPressureMainFragment.requestSync(MeasurementType.BLOOD_PRESSURE);
        }
    }

    @Override
    public void onDatabaseReset() {
        ((SessionImpressionPrefs) this.target).nukePrefs();
    }

    @Override
    public void useCustomButtonUpdated() {
        ApsInterstitialActivity.finally_((ApsInterstitialActivity) this.target);
    }

    @Override
    public ImmutableList create(int i, CacheEntry cacheEntry, int[] iArr) {
        SelectionParameters selectionParameters = (SelectionParameters) this.target;
        ImmutableList.Builder builder = ImmutableList.builder();
        // Builds one TrackInfo per index 0 to cacheEntry.length - 1, pairing index i2 with
        // iArr[i2]; iArr must be at least that long or the loop throws. Length 3 gives three
        // entries.
        for (int i2 = 0; i2 < cacheEntry.length; i2++) {
            builder.add(new TrackInfo(i, cacheEntry, i2, selectionParameters, iArr[i2]));
        }
        return builder.build();
    }

    public boolean commitContent(MultiRoleAdapter multiRoleAdapter, int i, Bundle bundle) {
        androidx.appcompat.widget.d_2 view = (androidx.appcompat.widget.d_2) this.target;
        int i2 = Build.VERSION.SDK_INT;
        // From API 25, with bit 1 of the flags set, read permission is requested before the
        // content is read; if that request throws, the content is refused with false.
        if (i2 >= 25 && (i & 1) != 0) {
            try {
                ((ContentInfoSource) multiRoleAdapter.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoSource) multiRoleAdapter.target).getContentInfo();
            // The caller's bundle is copied rather than changed, and a null bundle is replaced by
            // a new one, before the content info extra is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfoSource contentInfoSource = (ContentInfoSource) multiRoleAdapter.target;
        ClipData clipData = new ClipData(contentInfoSource.getDescription(),
                new ClipData.Item(contentInfoSource.getContentUri()));
        androidx.core.view.com5_2 builderCompat;
        // API 31 and above use one builder; older versions fill a second builder's fields directly
        // with the same clip and source value 2.
        if (i2 >= 31) {
            builderCompat = new androidx.core.view.com4_2(clipData, 2);
        } else {
            androidx.core.view.com6_2 builderCompatImpl = new androidx.core.view.com6_2();
            builderCompat = builderCompatImpl;
            builderCompatImpl.default_ = clipData;
            builderCompatImpl.extends_ = 2;
        }
        builderCompat.throws_(contentInfoSource.getLinkUri());
        builderCompat.setExtras(bundle);
        // performReceiveContent returns the part of the payload the view did not consume, so true
        // means the view took all of it.
        return ViewCompat.performReceiveContent(view, builderCompat.build()) == null;
    }

    @Override
    public void onTimedEvent(long j, FlagRecord flagRecord) {
        SeekDispatcher.dispatch(j, flagRecord, ((PlaybackSession) this.target).owner);
    }

    @Override
    public Object get() {
        // Kind 28 evaluates a Function0 target; any other kind invokes the download helper target.
        // Both results are cast to String.
        switch (this.kind) {
            case 28:
                {
                    Function0 function = (Function0) this.target;
                    return (String) function.invoke();
                }
            default:
                return (String) ((io.bidmachine.util.download.lpt1) this.target).invoke();
        }
    }

    @Override
    public void a() {
        // The seven listed kinds each cast target to their own type; any other kind hands the
        // target to the static y8_2.throws_.
        switch (this.kind) {
            case 12:
                ((b1_2) this.target).a();
                return;
            case 17:
                ((MyTargetActivity) this.target).finish();
                return;
            case 19:
                ((f5) this.target).a();
                return;
            case 21:
                ((j0) this.target).g();
                return;
            case 22:
                ((j3_2) this.target).h();
                return;
            case 25:
                s6_2.throws_((s6_2) this.target);
                return;
            case 26:
                ((u7) this.target).b();
                return;
            default:
                y8_2.throws_((y8_2) this.target);
                return;
        }
    }

    @Override
    public void a(Context context) {
        ((g5) this.target).a(context);
    }

    @Override
    public void a(Object obj) {
        ((c8_2) this.target).a((y5_2) obj);
    }

    @Override
    public void a(View view, int i) {
        ((d9_2) this.target).a(view, i);
    }

    @Override
    public void a(t_2 t, m_2 m) {
        // Kind 8 pairs an InstreamResearch target with a u3_2 argument; every other kind pairs an
        // ra_2 target with a ua_2 argument.
        switch (this.kind) {
            case 8:
                ((InstreamResearch) this.target).a((u3_2) t, m);
                return;
            default:
                ((ra_2) this.target).a((ua_2) t, m);
                return;
        }
    }

    @Override
    public void onVideoCompleted() {
        org.bidon.startio.impl.lpt3 rewardedImpl = (org.bidon.startio.impl.lpt3) this.target;
        // Logs the completion, then emits a reward event only when an ad is available, as
        // onAdRewarded does.
        LogExtKt.logInfo("StartIoRewardedImpl", "onVideoCompleted");
        Ad ad = rewardedImpl.default_.getAd();
        if (ad != null) {
            rewardedImpl.throws_.emitEvent(new AdEvent.OnReward(ad, null));
        }
    }

    @Override
    public void a(boolean z) {
        // For kind 9 the target is not the receiver: it is a CountDownLatch passed with the flag
        // to the static a3_2.a. The other kinds call a(z) on the target itself.
        switch (this.kind) {
            case 9:
                a3_2.a((CountDownLatch) this.target, z);
                return;
            case 10:
                ((a3_2) this.target).a(z);
                return;
            case 13:
                ((bc_2) this.target).a(z);
                return;
            case 15:
                ((d8_2) this.target).a(z);
                return;
            default:
                ((e3_2) this.target).a(z);
                return;
        }
    }
}
