/*
 * Turns media load and track-selection notifications into event objects and fans them out to
 * registered listeners. Each dispatch method packs its arguments into a TrackInfo, converting
 * microsecond times to milliseconds through BinarySearch.usToMs, wraps it in an event and calls
 * dispatchEvent. dispatchEvent posts one task per listener through BinarySearch.post, pairing the
 * event with that listener. All three fields are fixed at construction.
 */
package media.source;

import app.media.TrackInfo;

import com.google.android.exoplayer2.analytics.CompositeCallback;
import com.google.android.exoplayer2.analytics.LoadErrorEvent;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import media.source2.AdRequest2;

import mediautil.BinarySearch;
import mediautil.MediaEvent;

/** Manages a set of event listeners, and handles dispatching events to these listeners. */
public final class EventDispatcher {

  /**
   * Each element is cast to AdRequest2 in dispatchEvent, which reads its handler and listener
   * fields; an element of another type fails that cast.
   */
  public final CopyOnWriteArrayList listeners;
  public final int windowIndex;
  /**
   * Of the three fields, only parentSource is read in this class, by dispatchUpstreamDiscarded.
   */
  public final media.source2.ParamsHolder parentSource;

  public EventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, media.source2.ParamsHolder parentSource) {
    this.listeners = listeners;
    this.windowIndex = windowIndex;
    this.parentSource = parentSource;
  }

  public void dispatchTrackSelected(
      int trackType, io.bidmachine.media3.common.com2_2 format,
      int selectionReason, Object selectionData, long mediaTimeUs) {
    // dataType is fixed at 1, and the end-time slot takes the constant -9223372036854775807L; only
    // mediaTimeUs is converted.
    TrackInfo info = new TrackInfo(1, trackType,
        format, selectionReason, selectionData,
        BinarySearch.usToMs(mediaTimeUs),
        -9223372036854775807L);
    dispatchEvent(new io.sentry.android.core.cache.Com1_2(5, this, info));
  }

  public void dispatchLoadStarted(
      events.Analytics analytics, int dataType, int trackType,
      io.bidmachine.media3.common.com2_2 format, int selectionReason, Object selectionData,
      long startTimeUs, long endTimeUs) {
    TrackInfo info = new TrackInfo(dataType, trackType,
        format, selectionReason, selectionData,
        BinarySearch.usToMs(startTimeUs),
        BinarySearch.usToMs(endTimeUs));
    // The trailing int separates this event from completed (0) and canceled (caller's code), which
    // are built with the same CompositeCallback type.
    dispatchEvent(new CompositeCallback(this, analytics, info, 1));
  }

  public void dispatchLoadCompleted(
      events.Analytics analytics, int dataType, int trackType,
      io.bidmachine.media3.common.com2_2 format, int selectionReason, Object selectionData,
      long startTimeUs, long endTimeUs) {
    TrackInfo info = new TrackInfo(dataType, trackType,
        format, selectionReason, selectionData,
        BinarySearch.usToMs(startTimeUs),
        BinarySearch.usToMs(endTimeUs));
    dispatchEvent(new CompositeCallback(this, analytics, info, 0));
  }

  public void dispatchUpstreamDiscarded(int trackType, long startTimeUs, long endTimeUs) {
    // Discarded data carries no format or selection data, a fixed dataType of 1 and selection
    // reason 3.
    TrackInfo info = new TrackInfo(1, trackType, null, 3, null,
        BinarySearch.usToMs(startTimeUs),
        BinarySearch.usToMs(endTimeUs));
    media.source2.ParamsHolder parent = this.parentSource;
    dispatchEvent(new androidx.work.Com1_2(this, parent, info, 18));
  }

  public void dispatchLoadError(
      events.Analytics analytics, int dataType, int trackType,
      io.bidmachine.media3.common.com2_2 format, int selectionReason, Object selectionData,
      long startTimeUs, long endTimeUs,
      IOException error, boolean wasCanceled) {
    TrackInfo info = new TrackInfo(dataType, trackType,
        format, selectionReason, selectionData,
        BinarySearch.usToMs(startTimeUs),
        BinarySearch.usToMs(endTimeUs));
    dispatchEvent(new LoadErrorEvent(this, analytics, info, error, wasCanceled, 1));
  }

  public void dispatchLoadErrorSimple(
      events.Analytics analytics, int dataType, IOException error, boolean wasCanceled) {
    // Fills the track fields with -1, null, 0 and null, and both times with -9223372036854775807L,
    // bypassing usToMs.
    dispatchLoadError(analytics, dataType, -1,
        null, 0, null,
        -9223372036854775807L, -9223372036854775807L,
        error, wasCanceled);
  }

  public void dispatchEvent(MediaEvent event) {
    // CopyOnWriteArrayList iterates over a snapshot, so a listener added or removed during this
    // loop does not change who receives this event.
    for (AdRequest2 handler : (CopyOnWriteArrayList<AdRequest2>) this.listeners) {
      BinarySearch.post(
          handler.handler,
          new io.sentry.cache.com7(15, event, handler.listener));
    }
  }

  public void dispatchLoadCanceled(
      events.Analytics analytics, int dataType, int trackType,
      io.bidmachine.media3.common.com2_2 format, int selectionReason, Object selectionData,
      long startTimeUs, long endTimeUs, int code) {
    TrackInfo info = new TrackInfo(dataType, trackType,
        format, selectionReason, selectionData,
        BinarySearch.usToMs(startTimeUs),
        BinarySearch.usToMs(endTimeUs));
    // The code comes from the caller; passing 1 or 0 builds a CompositeCallback with the same
    // arguments as the started or completed event.
    dispatchEvent(new CompositeCallback(this, analytics, info, code));
  }
}
