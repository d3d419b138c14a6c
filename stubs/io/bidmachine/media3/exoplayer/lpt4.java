/* Stand-in for the ad SDK's copy of Media3's player (ExoPlayerImpl) under minified names, as the tree reaches into it: the skip-silence flag (q), the listener set (strictfp_), the playback info (x), the playlist (protected_, c), the playback thread (continue_) and the timeline/ad-position reads. There is no renderer: the player keeps the state it is told. */
package io.bidmachine.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import app.config.model.EventCollector;
import app.tracks.TrackParams;

import captions.ActivitySummary;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import media.source2.MediaSourceItem;
import media.source2.SleepRecord;

import metering.BatteryDetailsViewHolder;
import metering.ListenerEntry;

import playback.ResourceType;

public final class lpt4 implements config.Request, app.media.PlayerHandle, app.scheduler.Scheduler {
    public boolean q;
    public final androidx.media3.exoplayer.MessageQueue strictfp_ = new androidx.media3.exoplayer.MessageQueue();
    /** The playback info; the player holds no media until a playlist is set, so its timeline starts empty. */
    public h_2 x = new h_2();
    /** Builds the media source of an item. */
    public final SourceFactory implements_ = new SourceFactory();
    /** The playlist entries, their shuffle order and whether entries are prepared lazily. */
    public final ArrayList protected_ = new ArrayList();
    public SleepRecord c = new SleepRecord(new int[0], new Random());
    public boolean transient_;
    public boolean else_;
    /** Operations not yet acknowledged by the playback thread. */
    public int goto_;
    /** The playback thread, its looper's handler and the analytics collector: set up when built from a builder. */
    public lpt8_2 continue_;
    public PlaybackLooper private__2;
    public final BatteryDetailsViewHolder break_ = new BatteryDetailsViewHolder();
    public EventCollector instanceof_;
    public final Switch return_ = new Switch();
    public final Switch static_ = new Switch();
    public final Switch for_ = new Switch();
    /** The video surface, the volume and the cues on screen. */
    public Surface h;
    public float p = 1f;
    public ActivitySummary r = ActivitySummary.EMPTY;
    public boolean playWhenReady;
    /** The window shown while the timeline is empty, and the commands the player takes (29: track selection). */
    public int maskingWindowIndex;
    public final HashSet<Integer> availableCommands = new HashSet<>();
    public TrackParams trackParams;
    /** The player's context and the component that owns its audio session. */
    public android.content.Context super_;
    public layout.MainLayoutBinding try_;
    /** The size of the video output, once the renderer reports one. */
    public video.VideoDimensions v;
    /** The media metadata of what is playing (none until media brings some). */
    public app.config.ParseResult f;

    public lpt4() {
        availableCommands.add(29);
    }

    /** Built from a builder (androidx.media3.exoplayer.lpt4), on the calling thread's looper or else the main one, as the builder's default. */
    public lpt4(Object builder) {
        this();
        Looper looper = Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper();
        this.private__2 = new PlaybackLooper(new Handler(looper));
        this.continue_ = new lpt8_2(looper);
        Handler handler = private__2.throws_;
        this.instanceof_ = new EventCollector(handler::post);
        instanceof_.g = this;
        break_.eventDispatcher.listeners.add(new ListenerEntry(instanceof_));
    }

    /** The current timeline. */
    public config.ConfigValue private__2() {
        return x.throws_;
    }

    /** Thread check of the calls; the stand-in player is not bound to a thread. */
    public void f() {
    }

    /** Whether an ad is playing. */
    public boolean synchronized_() {
        return x.default_.adGroup != -1;
    }

    /** The ad group of the playing ad, or -1. */
    public int super_() {
        return synchronized_() ? x.default_.adGroup : -1;
    }

    /** The ad of the playing ad in its group, or -1. */
    public int throw_() {
        return synchronized_() ? x.default_.adIndex : -1;
    }

    /** The content position in ms. */
    public long import_() {
        return mediautil.BinarySearch.usToMs(x.instanceof_);
    }

    /** The playing period's uid (throws_) and, in an ad, its ad group and ad. */
    public static final class PeriodId {
        /** The period's uid; a placeholder one stands for the period of an empty timeline. */
        public Object throws_ = new Object();
        public int adGroup = -1;
        public int adIndex = -1;
    }

    /** The surface the player renders video to; null when it has none. */
    public android.view.Surface videoSurface;

    /** Sets the surface the player renders video to (null clears it). */
    public void this_(android.view.Surface surface) {
        videoSurface = surface;
    }

    /** Prepares the player: from idle it buffers, or ends at once with nothing to play. */
    public void final_() {
        if (x.super_ == 1) {
            x = break_(x, x.throws_.isEmpty() ? 4 : 2);
        }
    }

    /** The messages sent to the renderers (track type, message type, payload), in order; there is no renderer to take them. */
    public final ArrayList<Object[]> rendererMessages = new ArrayList<>();

    /** Sends a message to the renderers of a track type (1 audio, 2 video). */
    public void new_(int trackType, int messageType, Object payload) {
        rendererMessages.add(new Object[]{trackType, messageType, payload});
    }

    /** Updates whether playback goes on when ready, for the given change reason (3: audio became noisy). */
    public void c(int reason, boolean playWhenReady) {
        case_(playWhenReady);
    }

    /** Stops the player: it goes idle and keeps its playlist; error is the error it stops with, if any. */
    public void a(Object error) {
        x = break_(x, 1);
    }

    /** The window index of the given state. */
    public int continue_(h_2 info) {
        return info.throws_.isEmpty() ? maskingWindowIndex : Math.max(0, info.throws_.indexOf(info.default_.throws_));
    }

    /** The state with the new timeline and the position (window, us) it starts at. */
    public h_2 catch_(h_2 info, config.ConfigValue timeline, Pair<Integer, Long> position) {
        h_2 next = info.copy();
        next.throws_ = timeline;
        if (position != null) {
            maskingWindowIndex = position.first;
            next.instanceof_ = position.second;
            if (timeline instanceof m_2) {
                PeriodId id = new PeriodId();
                id.throws_ = ((lpt3) ((m_2) timeline).holders.get(position.first)).uid;
                next.default_ = id;
            }
        }
        return next;
    }

    /** The start (window, us) in timeline: the given window and ms position (C.TIME_UNSET: 0). */
    public Pair<Integer, Long> class_(config.ConfigValue timeline, int windowIndex, long positionMs) {
        if (timeline.isEmpty()) {
            return null;
        }
        long positionUs = positionMs == -9223372036854775807L ? 0 : mediautil.BinarySearch.msToUs(positionMs);
        return Pair.create(Math.max(windowIndex, 0), positionUs);
    }

    /** A copy of info in the given playback state. */
    public static h_2 break_(h_2 info, int state) {
        h_2 next = info.copy();
        next.super_ = state;
        return next;
    }

    /** Takes the new state; a change of playback state goes to the listeners (event 4). */
    public void d(h_2 info, int changeReason, boolean timelineChanged, int discontinuityReason, long oldPositionUs,
            int mediaItemTransitionReason, boolean repeatCurrentMediaItem) {
        h_2 old = x;
        x = info;
        if (old.super_ != info.super_) {
            strictfp_.package__2(4, info.super_);
        }
    }

    /** The position (us) of the given state. */
    public long package__2(h_2 info) {
        return info.instanceof_;
    }

    /** The playback state (1 idle, 2 buffering, 3 ready, 4 ended). */
    public int interface_() {
        return x.super_;
    }

    public boolean volatile_() {
        return playWhenReady;
    }

    /** Sets whether playback goes on when ready; a change goes to the listeners (event 5). */
    public void case_(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            strictfp_.package__2(5, playWhenReady);
        }
    }

    /** The duration in ms; unknown (C.TIME_UNSET) as no media is loaded. */
    public long strictfp_() {
        return -9223372036854775807L;
    }

    /** Drops the video surface's callbacks: the player stops rendering to it. */
    public void public__2() {
        videoSurface = null;
    }

    /** The current window index. */
    public int while_() {
        return continue_(x);
    }

    /** Seeks to positionMs in the window windowIndex. */
    public void return_(int windowIndex, long positionMs, boolean repeatMediaItem) {
        maskingWindowIndex = windowIndex;
        x = x.copy();
        x.instanceof_ = mediautil.BinarySearch.msToUs(positionMs);
    }

    /** Whether the player takes the command now. */
    public boolean implements_(int command) {
        return availableCommands.contains(command);
    }

    /** The track selection parameters (defaults until set). */
    public TrackParams transient_() {
        if (trackParams == null) {
            trackParams = new TrackParams(new app.tracks.TrackParamsBuilder());
        }
        return trackParams;
    }

    /** Sets the track selection parameters; a change goes to the listeners (event 19). */
    public void goto_(TrackParams params) {
        if (!params.equals(transient_())) {
            trackParams = params;
            strictfp_.package__2(19, params);
        }
    }

    /** Builds the media source of an item. */
    public static final class SourceFactory {
        public MediaSourceItem extends_(ResourceType item) {
            return new MediaSourceItem(item);
        }
    }

    /** The player's looper thread's handler. */
    public static final class PlaybackLooper {
        public final Handler throws_;

        public PlaybackLooper(Handler handler) {
            this.throws_ = handler;
        }
    }

    /** A part that is on or off: the noisy-audio receiver (continue_ turns it off) and the wake and wifi locks. */
    public static final class Switch {
        public boolean on;

        public void continue_() {
            on = false;
        }

        public void package__2(boolean on) {
            this.on = on;
        }
    }
}
