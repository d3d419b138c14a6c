/*
 * Declares the operations of a media source: preparing on a looper, checking format compatibility,
 * mapping a format to a track type, creating periods against an EventDispatcher, and release.
 * DEFAULT_INSTANCE is one AdEventHandler shared through the interface.
 */
package media.source;

import android.os.Looper;

import app.ads2.AdEventHandler;
import app.adapter2.ListenerAdapter;
import app.config.model.PlayerInfo;

public interface MediaSource2 {

  AdEventHandler DEFAULT_INSTANCE = new AdEventHandler();

  EmptyResult checkCompatibility(
    EventDispatcher listener,
    io.bidmachine.media3.common.com2_2 format);

  void prepare();

  int getTrackType(io.bidmachine.media3.common.com2_2 format);

  void prepareSource(Looper looper, PlayerInfo response);

  void release();

  ListenerAdapter createPeriod(
      EventDispatcher listener,
      io.bidmachine.media3.common.com2_2 format);
}
