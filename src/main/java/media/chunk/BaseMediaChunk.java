/*
 * Abstract chunk base that stores its spec, format, track and timing values, wraps the given
 * PathReader in a new PathDataSource, and gives each instance the next id from the shared
 * LoadInfo.nextId counter.
 */
package media.chunk;

import app.media.LoadInfo;
import app.path.ConnectionConfig;
import app.path.PathDataSource;
import app.path.PathReader;
import app.sort.AdResponse2;

import androidx.media3.common.com2_2;

public abstract class BaseMediaChunk implements AdResponse2 {

  public final PathDataSource dataSource;
  public final ConnectionConfig dataSpec;
  public final long startTimeUs;
  public final long endTimeUs;
  public final com2_2 format;
  public final long chunkUid;
  public final int selectionReason;
  public final Object trackData;
  public final int trackType;

  /**
   * Parameters map by position, not by name: layout is the track type, resolution the selection
   * reason, and sizeBytes and timeLeft the start and end times.
   */
  public BaseMediaChunk(PathReader adResponse, ConnectionConfig connectionConfig, int layout, com2_2 format, int resolution, Object data, long sizeBytes, long timeLeft) {
    this.dataSource = new PathDataSource(adResponse);
    this.dataSpec = connectionConfig;
    this.trackType = layout;
    this.format = format;
    this.selectionReason = resolution;
    this.trackData = data;
    this.startTimeUs = sizeBytes;
    this.endTimeUs = timeLeft;
    this.chunkUid = LoadInfo.nextId.getAndIncrement();
  }

}
