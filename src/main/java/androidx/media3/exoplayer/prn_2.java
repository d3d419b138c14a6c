/*
 * Packs a kind code, an integer and two object slots into one callback object that serves several
 * unrelated interfaces, and each method casts the slots to the types it needs. The kind code set
 * at construction picks the branch in invoke and onViewInflated, while execute ignores it. A
 * caller must build each instance with the slot types its chosen kind expects, or the casts throw
 * ClassCastException. The view branches form a self-renewing chain: each delivered row is queued
 * in a fragment's pool and, while the count stays positive, a new instance is registered for the
 * next row.
 */
package androidx.media3.exoplayer;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

import app.viewmodel.Task2;

import app.device.AppContext;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.ui.app_chooser.AppChooserFragment;
import hu.selronia.tibowa.ui.main.MainFragmentSetting;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditResourceFragment;

import io.ktor.client.plugins.api.com3_2;

import Lpte.ViewListener;

import mediautil.Callback;

import session.ConfigConsumer;
import session.SessionItem;

import yads.oc2;
import yads.pc2;
import yads.re_2;
import yads.rk1;
import yads.te_2;
import yads.vm0;
import yads.xa0;
import yads.xd1;

public final class prn_2 implements
        Task2,
        SynchronizationGuard.CriticalSection,
        ListenerSet.Event,
        ViewListener,
        Callback,
        xd1 {

    /**
     * Branch selector read by invoke and onViewInflated; its value decides which types c and d
     * must hold.
     */
    public final int final_;

    public final Object c;
    /**
     * Number passed through to the callee; in the view branches it is how many rows remain,
     * counting the one being delivered.
     */
    public final int b;
    public final Object d;

    /**
     * The three constructors differ only in parameter order; each stores its four arguments into
     * the same four fields.
     */
    public prn_2(
            int index,
            Object target,
            Object argument,
            int kind) {
        this.final_ = kind;
        this.b = index;
        this.c = target;
        this.d = argument;
    }

    public prn_2(
            AdFragment target,
            int index,
            com3_2 argument,
            int kind) {
        this.final_ = kind;
        this.c = target;
        this.b = index;
        this.d = argument;
    }

    public prn_2(
            Object target,
            Object argument,
            int index,
            int kind) {
        this.final_ = kind;
        this.c = target;
        this.d = argument;
        this.b = index;
    }

    @Override
    public final Object execute() {
        // Ignores final_, so the slots must hold an Uploader and a TransportContext whenever this
        // method is used.
        Uploader uploader = (Uploader) this.c;
        TransportContext transportContext = (TransportContext) this.d;
        // Passes the stored number plus one, so an instance built with 2 schedules with 3.
        int num = this.b + 1;

        uploader.finally_.schedule(transportContext, num);
        return null;
    }

    @Override
    public final void invoke(Object t) {
        // Kinds 0, 2, 5 and 7 have their own branches; every other kind reaches the default casts,
        // so a mismatched kind fails at a cast instead of being skipped.
        switch (this.final_) {
            case 0: {
                SessionItem w1 = (SessionItem) this.c;
                SessionItem w2 = (SessionItem) this.d;
                AudioPlayerHost.PositionListener listener = (AudioPlayerHost.PositionListener) t;
                int i = f_2.v;

                // Notifies the listener twice: first through the one-argument overload, then with
                // both session items, passing the same integer both times.
                listener.onPositionDiscontinuity(this.b);
                listener.onPositionDiscontinuity(w1, w2, this.b);
                return;
            }
            case 2: {
                DefaultAnalyticsCollector.this_(
                        (AnalyticsListener.EventTime) this.c,
                        (MediaItem) this.d,
                        this.b,
                        (AnalyticsListener) t
                );
                return;
            }
            case 5: {
                SessionItem w1 = (SessionItem) this.c;
                SessionItem w2 = (SessionItem) this.d;
                ConfigConsumer configConsumer = (ConfigConsumer) t;

                int i2 = this.b;

                // Throws NullPointerException here when the consumer is null, before accept runs.
                configConsumer.getClass();
                configConsumer.accept(w1, w2, i2);
                return;
            }
            case 7: {
                // The integer goes first here, ahead of the two pc2 slots and the listener, unlike
                // the other branches.
                vm0.a(
                        this.b,
                        (pc2) this.c,
                        (pc2) this.d,
                        (oc2) t
                );
                return;
            }
            default: {
                xa0.a(
                        (re_2) this.c,
                        (rk1) this.d,
                        this.b,
                        (te_2) t
                );
                return;
            }
        }
    }

    @Override
    public final void onViewInflated(View view) {
        // Each branch stops once the fragment's pool or binding is null, so a torn-down screen
        // drops the delivered view and ends the chain.
        switch (this.final_) {
                case 3:
                        WatchFaceEditFragment fragment = (WatchFaceEditFragment) this.c;
                        int index = this.b;
                        com3_2 holder = (com3_2) this.d;

                        // This branch has no try block, so an exception here reaches the caller of
                        // onViewInflated.
                        if (fragment.pendingActions != null && fragment.binding != null) {
                                fragment.pendingActions.offer(view);
                                // Worked example: starting with b of 3, the first view is queued
                                // and 2 is passed on, the second leaves 1, and the third reaches 0
                                // with no further request, giving three queued views.
                                index--;

                                if (index > 0) {
                                        int layoutResId = R.layout.row_watch_face_edit;
                                        // Registers a new instance with the reduced count as
                                        // listener, so the next delivered row repeats this branch.
                                        holder.else_(layoutResId, fragment.binding.elementList, AppContext.INSTANCE.getExecutor(),
                                                new prn_2(fragment, index, holder, 3));
                                }
                        }
                        return;

                case 4:
                        WatchFaceEditResourceFragment fragment2 = (WatchFaceEditResourceFragment) this.c;
                        int index2 = this.b;
                        com3_2 holder2 = (com3_2) this.d;

                        // Exceptions while queuing or requesting are logged here and end the chain
                        // without reaching the caller.
                        try {
                                if (fragment2.pendingTasks != null && fragment2.getBinding() != null) {
                                        // The queue holds the cached rows (WatchFaceResourceAdapter polls Views from it),
                                        // whatever element type the page declares for it.
                                        ((java.util.Queue) fragment2.pendingTasks).offer(view);
                                        index2--;

                                        if (index2 > 0) {
                                                int layoutResId2 = R.layout.row_watch_face_edit_resource_image;
                                                // These rows belong to the tool list (WatchFaceResourceAdapter on monthlyList).
                                                holder2.else_(layoutResId2, fragment2.getBinding().monthlyList, AppContext.INSTANCE.getExecutor(),
                                                        new prn_2(fragment2, index2, holder2, 4));
                                        }
                                }
                        } catch (Exception e) {
                                Log.e("TiBoWa", "WatchFaceEditResourceFragment.rowCache() ", e);
                        }
                        return;

                case 6:
                        AppChooserFragment fragment3 = (AppChooserFragment) this.c;
                        int index3 = this.b;
                        com3_2 holder3 = (com3_2) this.d;

                        try {
                                if (fragment3.viewPool != null && fragment3.binding != null) {
                                        fragment3.viewPool.offer(view);
                                        index3--;

                                        if (index3 > 0) {
                                                int layoutRes = R.layout.row_app_chooser;
                                                RecyclerView parentView = fragment3.binding.recyclerView;
                                                // Uses the index-first constructor, yet the fields
                                                // are set the same way as in the other branches.
                                                holder3.else_(layoutRes, parentView, AppContext.INSTANCE.getExecutor(),
                                                        new prn_2(index3, fragment3, holder3, 6));
                                        }
                                }
                        } catch (Exception e) {
                                Log.e("TiBoWa", "AppChooserFragment.rowCache() ", e);
                        }
                        return;

                // Reached by kind 9 among others; the instance created below also uses kind 9, so
                // the chain stays in this branch.
                default:
                        MainFragmentSetting fragment4 = (MainFragmentSetting) this.c;
                        int index4 = this.b;
                        com3_2 holder4 = (com3_2) this.d;

                        try {
                                if (fragment4.cachedRows != null && fragment4.binding != null) {
                                        fragment4.cachedRows.offer(view);
                                        index4--;

                                        if (index4 > 0) {
                                                int layoutResId4 = R.layout.row_main_setting;
                                                RecyclerView recyclerView4 = (RecyclerView) fragment4.binding.recyclerView;
                                                holder4.else_(layoutResId4, recyclerView4, AppContext.INSTANCE.getExecutor(),
                                                        new prn_2(fragment4, index4, holder4, 9));
                                        }
                                }
                        } catch (Exception e) {
                                Log.e("TiBoWa", "MainFragmentSetting.rowCache() ", e);
                        }
        }
    }
}
