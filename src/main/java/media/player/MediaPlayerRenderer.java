/*
 * Renderer contract: attach to a looper and listener, rate support for a format, create or select
 * a track from a cache entry and format, prepare and release, with a shared DEFAULT instance.
 */
package media.player;

import app.media.CacheEntry;

import android.os.Looper;

import androidx.media3.common.com2_2;

import app.listener.PlayerListener;

import com.appodeal.ads.adapters.iab.unified.com8_2;
import com.yandex.div2.e1_2;

public interface MediaPlayerRenderer {
  
  e1_2 DEFAULT = new e1_2();
  
  void attach(Looper looper, PlayerListener listener);

  com8_2 createTrack(CacheEntry layout, com2_2 format);

  int getSupportLevel(com2_2 format);

  void prepare();

  DefaultInstance selectTrack(CacheEntry parameters, com2_2 format);

  void release();
}
