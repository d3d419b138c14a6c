/*
 * Adapts the player held in an lpt4 instance and an AdController2 view to the VideoPlayerBase
 * contract. The constructor builds the player from a single-use builder, registers a
 * PlayerEventListener that routes player callbacks back into this wrapper, and attaches the player
 * to the view with its controller turned off. setSource replaces every current holder with one
 * item built from the Uri. startInternal and notifyPaused pass true and false to the same case_
 * method. replay stops progress tracking and releases the player's resources and surface, leaving
 * the view without a player. Most methods call f() on the player before reading or writing its
 * fields.
 */
package app.player;

import AudioPlayerHost.AdFragment;
import AudioPlayerHost.DeviceSettingsFragment2;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.View;

import app.config.model.DispatchTask;
import app.config.model.EventCollector;

import app.net.MainThreadDispatcher;

import app.videoplayer.ProgressTracker;
import app.videoplayer.VideoPlayerBase;

import captions.ActivitySummary;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import io.bidmachine.media3.common.IllegalSeekPositionException;
import io.bidmachine.media3.exoplayer.g_2;
import io.bidmachine.media3.exoplayer.h_2;
import io.bidmachine.media3.exoplayer.lpt3;
import io.bidmachine.media3.exoplayer.lpt4;
import io.bidmachine.media3.exoplayer.lpt6;
import io.bidmachine.media3.exoplayer.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import media.source2.MediaSourceItem;
import media.source2.SleepRecord;

import metering.BatteryDetailsViewHolder;
import metering.ListenerEntry;

import playback.AdBindingHolder;
import playback.Analytics;
import playback.AppContext2;
import playback.AppHolder;
import playback.ChartFragment;
import playback.ResourceType;
import playback.YearlySleepFragment;

import ui.AdController2;

import mediautil.BinarySearch;
import json.writer.TaskHandler;
import mediautil.Util2;

public final class ExoPlayerWrapper extends VideoPlayerBase {
    /**
     * Final and created only in the constructor, so after replay tears it down the same instance
     * stays in place.
     */
    public final lpt4 exoPlayer;
    /**
     * Returned by getView; it shows exoPlayer until replay detaches it with setPlayer(null).
     */
    public final AdController2 playerView;

    public ExoPlayerWrapper(Context context) {
        androidx.media3.exoplayer.lpt4 builder = new androidx.media3.exoplayer.lpt4(context, 1);
        // A builder may build only one player: the check fails if continue_ is already set, and
        // the next line sets it, so a second build from the same builder fails here.
        Util2.checkState(!builder.continue_);
        builder.continue_ = true;
        this.exoPlayer = new lpt4(builder);
        // The listener keeps a reference to this wrapper, so errors, play state, playback state,
        // volume and position changes from the player land in this wrapper's methods.
        PlayerEventListener listener = new PlayerEventListener(this);
        this.exoPlayer.strictfp_.throws_(listener);
        this.playerView = new AdController2(context);
        this.playerView.setPlayer(this.exoPlayer);
        this.playerView.setUseController(false);
    }

    @Override
    public final void startPlayback() {
        this.exoPlayer.final_();
    }

    @Override
    public final void prepareMedia() {
        lpt4 player = this.exoPlayer;
        player.f();
        player.a(null);
        ActivitySummary emptyCues = ActivitySummary.EMPTY;
        ImmutableList cues = ImmutableList.of();
        long position = player.x.instanceof_;
        // r gets a fresh ActivitySummary over an empty list; replay later resets the same field to
        // ActivitySummary.EMPTY.
        player.r = new ActivitySummary(cues);
    }

    @Override
    public final View getView() {
        return this.playerView;
    }

    @Override
    public final void setSource(Uri uri) {
        DeviceSettingsFragment2 settings = new DeviceSettingsFragment2();
        ImmutableMap.of();
        ImmutableList.of();
        List emptyList = Collections.EMPTY_LIST;
        ImmutableList emptyImmutableList = ImmutableList.of();
        AdFragment adFragment = new AdFragment();
        Analytics analytics = Analytics.DEFAULT;

        AppHolder appHolder;
        // A null Uri leaves appHolder null, so the ResourceType is still built and set, just
        // without an AppHolder.
        if (uri != null) {
            appHolder = new AppHolder(uri, null, null, emptyList, null, emptyImmutableList, -9223372036854775807L);
        } else {
            appHolder = null;
        }

        // This ResourceType, with an empty id string and the defaults built above, is the only
        // entry in the list handed to the player.
        ResourceType resource = new ResourceType("", new ChartFragment(settings), appHolder, new AdBindingHolder(adFragment), YearlySleepFragment.EMPTY, analytics);
        lpt4 player = this.exoPlayer;
        List resources = ImmutableList.of(resource);
        player.f();
        ArrayList sources = new ArrayList<>();
        boolean discontinuity = false;
        // Each ResourceType is turned into a source by implements_.extends_, and the cast to
        // MediaSourceItem further down relies on what that call returns.
        for (int i = 0; i < resources.size(); i++) {
            sources.add(player.implements_.extends_((ResourceType) resources.get(i)));
        }

        player.f();
        player.continue_(player.x);
        player.import_();
        ++player.goto_;
        ArrayList holders = player.protected_;
        // Drop all current holders and rebuild the shuffle order without their indices.
        if (!holders.isEmpty()) {
            int size = holders.size();

            // Removing from the end avoids shifting the remaining entries; every holder goes, so
            // the number removed equals size.
            for (int i = size - 1; i >= 0; --i) {
                holders.remove(i);
            }

            SleepRecord oldOrder = player.c;
            int[] order = oldOrder.shuffled;
            int[] newOrder = new int[order.length - size];
            int removed = 0;

            // Entries below size pointed at removed holders and are dropped; the rest move down by
            // size and keep their relative order. With size 3 and shuffled [2, 4, 0, 3, 1], the 2,
            // 0 and 1 are dropped, 4 becomes 1 and 3 becomes 0, giving [1, 0]. Negative entries
            // are copied unchanged. newOrder has order.length - size slots, so shuffled must hold
            // each index below size exactly once.
            for (int i = 0; i < order.length; ++i) {
                int index = order[i];
                if (index >= 0 && index < size) {
                    ++removed;
                } else {
                    int target = i - removed;
                    if (index >= 0) {
                        index -= size;
                    }

                    newOrder[target] = index;
                }
            }

            // The new Random is seeded from the old one, so the order's random sequence continues
            // from the old generator instead of starting afresh.
            player.c = new SleepRecord(newOrder, new Random(oldOrder.random.nextLong()));
        }

        ArrayList holderList = new ArrayList<>();

        // holders was emptied above, so inserting each lpt3 at index i keeps holders and
        // holderList aligned by position, each lpt3 built from the matching g_2's default_ and
        // throws_.
        for (int i = 0; i < sources.size(); ++i) {
            g_2 holder = new g_2((MediaSourceItem) sources.get(i), player.transient_);
            holderList.add(holder);
            holders.add(i, new lpt3(holder.default_, holder.throws_));
        }

        player.c = player.c.insert(holderList.size());
        m_2 timeline = new m_2(holders, player.c);
        boolean empty = timeline.protected_();
        int count = timeline.finally_;
        if (!empty && -1 >= count) {
            throw new IllegalSeekPositionException(timeline, -1, -9223372036854775807L);
        }

        int startIndex = timeline.throws_(player.else_);
        h_2 info = player.catch_(player.x, timeline, player.class_(timeline, startIndex, -9223372036854775807L));
        int state = info.super_;
        // A startIndex of -1 or a state of 1 leaves the state from info untouched. Otherwise
        // startIndex 0 with count 1 on a non-empty timeline gives 2, while startIndex 1 with count
        // 1 gives 4.
        if (startIndex != -1 && state != 1) {
            if (!timeline.protected_() && startIndex < count) {
                state = 2;
            } else {
                state = 4;
            }
        }

        h_2 newInfo = lpt4.break_(info, state);
        io.bidmachine.media3.exoplayer.lpt8_2 internalPlayer = player.continue_;
        long startPosition = BinarySearch.msToUs(-9223372036854775807L);
        SleepRecord shuffleOrder = player.c;
        // The new holders, the order, start index and start position travel together in one lpt6
        // message, so all of them must be settled before this send.
        internalPlayer.h.throws_(17, new lpt6(holderList, shuffleOrder, startIndex, startPosition)).default_();
        // The flag is true only when the old and new info differ in default_.throws_ and the old
        // throws_ is not protected_(); otherwise it stays false.
        player.d(newInfo, 0, !player.x.default_.throws_.equals(newInfo.default_.throws_) && !player.x.throws_.protected_() ? true : discontinuity, 4,
                player.package__2(newInfo), -1, false);
    }

    @Override
    public final boolean isPlayingNow() {
        boolean playing = false;
        lpt4 player = this.exoPlayer;
        // Any failing check leaves playing false; f() and the x.volatile_ read happen only once
        // the first two checks pass.
        if (player.interface_() == 3 && player.volatile_()) {
            player.f();
            if (player.x.volatile_ == 0) {
                playing = true;
            }
        }

        return playing;
    }

    @Override
    public final void notifyPaused() {
        // startInternal passes true to the same case_ method.
        this.exoPlayer.case_(false);
    }

    @Override
    public final long getDuration() {
        return this.exoPlayer.strictfp_();
    }

    @Override
    public final void replay() {
        // Clearing the ad session first means later player errors without autoDismiss are no
        // longer logged to a session.
        this.adSession = null;
        ProgressTracker tracker = this.progressTracker;
        // The tracker is both flagged as stopped and cancelled on MainThreadDispatcher.
        tracker.isRunning.set(false);
        MainThreadDispatcher.cancel(tracker);
        lpt4 player = this.exoPlayer;
        // The log line carries the player's identity hash, the device details and the registered
        // module names.
        StringBuilder builder = new StringBuilder("Release ");
        builder.append(Integer.toHexString(System.identityHashCode(player)));
        builder.append(" [AndroidXMedia3/1.7.1] [");
        // The device, model, maker and API level.
        builder.append(android.os.Build.DEVICE).append(", ").append(android.os.Build.MODEL).append(", ")
                .append(android.os.Build.MANUFACTURER).append(", ").append(android.os.Build.VERSION.SDK_INT);
        builder.append("] [");
        HashSet modules = AppContext2.registeredModules;
        String modulesString;
        // registeredModulesString is read under the AppContext2 class lock, so the read is
        // synchronized with other code that locks the same class.
        synchronized (AppContext2.class) {
            modulesString = AppContext2.registeredModulesString;
        }

        builder.append(modulesString);
        builder.append("]");
        Util2.i("ExoPlayerImpl", builder.toString());
        player.f();
        player.return_.continue_();
        player.static_.package__2(false);
        player.for_.package__2(false);
        if (!player.continue_.else_()) {
            player.strictfp_.package__2(10, new io.bidmachine.AdTaskDispatcher(27));
        }

        player.strictfp_.throw_();
        player.private__2.throws_.removeCallbacksAndMessages(null);
        BatteryDetailsViewHolder holder = player.break_;
        EventCollector collector = player.instanceof_;
        CopyOnWriteArrayList listeners = holder.eventDispatcher.listeners;
        // Removing while iterating works because a CopyOnWriteArrayList iterator walks a snapshot;
        // each entry whose listener is the player's collector is marked released before removal.
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) listeners) {
            if (entry.listener == collector) {
                entry.released = true;
                listeners.remove(entry);
            }
        }

        h_2 info = player.x;
        if (info.protected_) {
            player.x = info.throws_();
        }

        // Each of these steps builds on the x stored by the one before, so their order matters.
        h_2 idleInfo = lpt4.break_(player.x, 1);
        player.x = idleInfo;
        h_2 resetInfo = idleInfo.extends_(idleInfo.default_);
        player.x = resetInfo;
        resetInfo.transient_ = resetInfo.instanceof_;
        player.x.implements_ = 0L;
        EventCollector releasedCollector = player.instanceof_;
        TaskHandler handler = releasedCollector.handler;
        // checkNotNull fails fast if the collector has no handler, before the DispatchTask is
        // posted.
        Util2.checkNotNull(handler);
        handler.post(new DispatchTask(releasedCollector, 0));
        player.public__2();
        Surface surface = player.h;
        // The surface is released and the field nulled, so a second replay skips this release.
        if (surface != null) {
            surface.release();
            player.h = null;
        }

        player.r = ActivitySummary.EMPTY;
        // Only the constructor attaches a player to the view, so after this the view stays
        // detached.
        this.playerView.setPlayer(null);
    }

    @Override
    public final long getPosition() {
        return this.exoPlayer.import_();
    }

    @Override
    public final void applyVolume(float volume) {
        lpt4 player = this.exoPlayer;
        player.f();
        // Volume is clamped to 0..1 first, so 1.5 is stored as 1.0 and -0.2 as 0.0; if the clamped
        // value already equals p, no message is sent.
        volume = BinarySearch.clamp(volume, 0.0F, 1.0F);
        if (player.p != volume) {
            player.p = volume;
            player.continue_.h.throws_(32, volume).default_();
            player.strictfp_.package__2(22, new androidx.media3.exoplayer.lpt7_2(volume, 1));
        }
    }

    @Override
    public final void startInternal() {
        this.exoPlayer.case_(true);
    }

    @Override
    public final void seekTo(long position) {
        lpt4 player = this.exoPlayer;
        player.return_(player.while_(), position, false);
    }

    @Override
    public final float getVolume() {
        lpt4 player = this.exoPlayer;
        player.f();
        // Returns the value applyVolume last stored in p, which is already clamped to 0..1 when
        // set there.
        return player.p;
    }
}
