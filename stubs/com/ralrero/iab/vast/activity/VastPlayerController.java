/* Stand-in for the bundled VAST library's player view (not in the tree); called members only.
 * The app's VAST requests never fill (see app.vast.TaggedSession), so no player is shown: it holds no
 * media player, is never ready, and its playback, tracking and click steps do nothing. */
package com.ralrero.iab.vast.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.vast.TaggedSession;
import app.vast.TrackingEvent;
import load.LoadResult;
import model.AppodealExtension;
import progress.ProgressListener;

public class VastPlayerController extends FrameLayout {
    public final String logTag = "VastPlayerController";
    public VastView$PlayerState state = new VastView$PlayerState();
    public TaggedSession session;
    public MediaPlayer mediaPlayer;
    public boolean prepared;
    public boolean companionShown;
    public int hangCount;
    public float lastProgressPercent;
    public int videoWidth;
    public int videoHeight;
    public final LinkedList progressPositions = new LinkedList();
    public final List<View> touchedViews = new ArrayList<>();
    public final ProgressTicker playbackTracker = new ProgressTicker(this, 1);
    public ProgressListener skipProgressListener;
    public ProgressListener quartileProgressListener;
    public ProgressListener playbackProgressListener;

    public VastPlayerController(Context context) {
        super(context);
    }

    /** Ready once a media player is prepared; none is made here. */
    public boolean isPlaybackReady() {
        return mediaPlayer != null && prepared;
    }

    public boolean hasMediaFile() {
        return false;
    }

    /** No ad is shown, so there is nowhere to click through to. */
    public boolean performClickThrough() {
        return false;
    }

    public void closePlayer() {
    }

    public void updateMuteState() {
    }

    public void stopPlayback() {
    }

    public void startPlayback(String reason) {
    }

    public void showCompanion() {
    }

    public void trackEvent(TrackingEvent event) {
    }

    public void trackUrls(List<String> urls) {
    }

    public void updateControls() {
    }

    public void updateVolume() {
    }

    public void updateVideoLayout() {
    }

    public void finishPlayback(boolean completed) {
    }

    public void handlePlaybackError(LoadResult error) {
    }

    public void applyAppodealExtension(AppodealExtension extension) {
    }

    public static void handleComplete(VastPlayerController player) {
    }

    public static void handleCtaClick(VastPlayerController player) {
    }

    public static void hideLoading(VastPlayerController player) {
    }
}
