/*
 * Declares chunk stepping through a boolean next() and start and end time getters, plus a shared
 * DEFAULT instance.
 */
package media.chunk;

import com.yandex.div2.c1_2;

public interface ChunkSource {

  c1_2 DEFAULT = new c1_2();

  long getChunkEndTimeUs();

  long getChunkStartTimeUs();

  boolean next();
}
