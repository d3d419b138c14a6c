/*
 * Packs a deferred call into one Runnable. kind fixes which receiver and argument types run
 * expects; run casts both and makes one call, so a mismatched pair fails only when run executes.
 * Most kinds just forward to a method on the receiver. Three kinds carry their own logic: saving
 * an edited DND entry, swapping a video output's surface, and reporting an ad load failure or a
 * paid ad value to a listener.
 */
package app.callbacks2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;

import app.dnd.DndEditAction;
import common.TaskExecutor;
import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.db.EntityDaoAction;
import hu.selronia.tibowa.ui.dnd.DndEditFragment;

import java.util.Map;

import yads.e9_2;
import yads.i5_2;
import yads.k4;
import yads.kg3;
import yads.ko;
import yads.ko2;
import yads.l7;
import yads.mr1;
import yads.nu2;
import yads.oe;
import yads.oi2;
import yads.pi2;
import yads.qc0;
import yads.qi2;
import yads.qy1;
import yads.ri2;
import yads.tg3;
import yads.th3;
import yads.ub1;
import yads.uf_2;
import yads.uk;
import yads.up;
import yads.vm0;
import yads.yo2;
import yads.yv0;
import yads.ym0;
import yads.zh2;
import yads.zl2;

public final class DispatchRunnable implements Runnable {
    public final Object argument;
    /**
     * Must match the receiver and argument the caller supplies, because the constructor checks
     * nothing.
     */
    public final int kind;
    public final Object receiver;

    public DispatchRunnable(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((kg3) this.receiver).a((tg3) this.argument);
                return;
            case 1:
                ((kg3) this.receiver).a((Exception) this.argument);
                return;
            case 2:
                ((kg3) this.receiver).b((String) this.argument);
                return;
            case 3:
                ko.a((ko) this.receiver, (e9_2) this.argument);
                return;
            case 4:
                mr1.a((mr1) this.receiver, (Map) this.argument);
                return;
            case 5:
                mr1.a((mr1) this.receiver, (Throwable) this.argument);
                return;
            case 6:
                mr1.a((mr1) this.receiver, (zl2) this.argument);
                return;
            case 7:
                oe.a((oe) this.receiver, (uf_2) this.argument);
                return;
            case 8:
                oi2.a((oi2) this.receiver, (k4) this.argument);
                return;
            case 9:
                oi2.a((oi2) this.receiver, (ub1) this.argument);
                return;
            case 10:
                pi2.a((pi2) this.receiver, (i5_2) this.argument);
                return;
            case 11:
                pi2.a((l7) this.receiver, (pi2) this.argument);
                return;
            case 12:
                ((qc0) this.receiver).b((yv0) this.argument);
                return;
            case 13:
                qi2.a((k4) this.receiver, (qi2) this.argument);
                return;
            case 14:
                qi2.a((qi2) this.receiver, (yo2) this.argument);
                return;
            case 15:
                qy1.a((qy1) this.receiver, (View) this.argument);
                return;
            case 16:
                ri2.a((ri2) this.receiver, (ko2) this.argument);
                return;
            case 17:
                ri2.a((ri2) this.receiver, (i5_2) this.argument);
                return;
            case 18:
                ri2.a((l7) this.receiver, (ri2) this.argument);
                return;
            case 19:
                th3.a((ViewGroup) this.receiver, (View) this.argument);
                return;
            case 20:
                ub1.a((ub1) this.receiver, (Activity) this.argument);
                return;
            case 21:
                ((uk) this.receiver).b((String) this.argument);
                return;
            case 22:
                up.a((up) this.receiver, (Bitmap) this.argument);
                return;
            case 23:
                ((vm0) this.receiver).a((ym0) this.argument);
                return;
            case 24:
                yo2.a((yo2) this.receiver, (Activity) this.argument);
                return;
            case 25:
                ((zh2) this.receiver).b((nu2) this.argument);
                return;
            case 26:
                DndEditFragment dndEditFragment = (DndEditFragment) this.receiver;
                AppDatabase appDatabase = (AppDatabase) this.argument;
                // Reads the view model's value when run executes, not when the runnable was built.
                // A null value would throw on the next line.
                DndEntity dndEntity = (DndEntity) dndEditFragment.viewModel.entityData.getValue();
                // On API 33 and above, the bluetooth flag is switched off before saving, so the
                // stored entity never keeps it enabled there.
                if (dndEntity.isEnableBluetooth() && Build.VERSION.SDK_INT >= 33) {
                    dndEntity.setEnableBluetooth(false);
                }
                // A positive id selects EntityDaoAction kind 1, and an id of zero or less selects
                // kind 0. Both go through performBlocking with the write and transaction flags
                // set, and the calling thread waits until the action finishes.
                if (dndEntity.getId() > 0) {
                    DataDao dndDao = appDatabase.activityDao();
                    androidx.room.util.DBUtil.performBlocking(dndDao.database, false, true,
                            new EntityDaoAction(dndDao, dndEntity, 1));
                } else {
                    DataDao dndDao = appDatabase.activityDao();
                    androidx.room.util.DBUtil.performBlocking(dndDao.database, false, true,
                            new EntityDaoAction(dndDao, dndEntity, 0));
                }
                // The service starts only after the blocking save returns. The follow-up
                // DndEditAction then runs on the database holder's secondary executor, not on this
                // thread.
                DeviceIntentService.start(dndEditFragment.getContext());
                AppDatabase.dbHolder.secondary.execute(new DndEditAction(dndEditFragment, 1));
                return;
            case 27:
                uc.com8_2 videoOutput = (uc.com8_2) this.receiver;
                SurfaceTexture newTexture = (SurfaceTexture) this.argument;
                // The old texture and surface are captured before the fields are overwritten, so
                // they can be released after the listeners move to the new surface.
                SurfaceTexture oldTexture = videoOutput.g;
                Surface oldSurface = videoOutput.h;
                Surface newSurface = new Surface(newTexture);
                videoOutput.g = newTexture;
                videoOutput.h = newSurface;
                // Every listener gets the new surface before the old one is released, so none is
                // left holding a released surface.
                for (io.bidmachine.media3.exoplayer.lpt1 playerListener : videoOutput.final_) {
                    playerListener.final_.this_(newSurface);
                }
                // Null on the first swap, when there is no earlier texture or surface.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            case 28:
                com.appodeal.ads.adapters.admobmediation.mrec.Com1_2 admobMrecListener = (com.appodeal.ads.adapters.admobmediation.mrec.Com1_2) this.receiver;
                // The declared type is AdError, but the cast requires a LoadAdError, so any other
                // argument throws here.
                AdError loadAdError = (LoadAdError) this.argument;
                app.ads6.AdUnitResultHandler resultListener = (app.ads6.AdUnitResultHandler) admobMrecListener.e;
                app.ads6.GamBaseAd adTarget = (app.ads6.GamBaseAd) admobMrecListener.d;
                // The forwarded error combines DEFAULT_ERROR with the ad error's code and message.
                // For example, code 3 and message "x" produce a new AdError2 built from the
                // default error, 3 and "x".
                ads4.AdError2 baseError = ads4.AdError2.DEFAULT_ERROR;
                resultListener.onLoadFailure(adTarget, new ads4.AdError2(baseError, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            default:
                // Every kind not listed above lands here: the ad value is converted to an
                // estimated price, and that price is reported to the listener's banner.
                ads.adapter.BannerPaidListener bannerPaidListener = (ads.adapter.BannerPaidListener) this.receiver;
                AdValue adValue = (AdValue) this.argument;
                bannerPaidListener.banner.reportPaidPrice(ads.adapter.AdUtils.toEstimatedPrice(adValue));
                return;
        }
    }
}
