/*
 * Chunk base that fixes the track type to 1 and adds a trackId; a null format throws
 * NullPointerException, though only after the superclass constructor has already stored it.
 */
package media.chunk;

import app.path.ConnectionConfig;
import app.path.PathReader;

import androidx.media3.common.com2_2;

import java.util.Objects;

public abstract class SingleChunkTrack extends BaseMediaChunk {

  public final long trackId;

  public SingleChunkTrack(
      PathReader adResponse,
      ConnectionConfig connectionConfig,
      com2_2 format,
      int resolution,
      Object data,
      long sizeBytes,
      long timeLeft,
      long trackId) {
    super(adResponse, connectionConfig, 1, format, resolution, data, sizeBytes, timeLeft);
    Objects.requireNonNull(format);
    this.trackId = trackId;
  }
}
