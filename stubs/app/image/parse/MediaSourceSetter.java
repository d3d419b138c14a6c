/* Stand-in for Glide's video decoder source initialiser (VideoDecoder.MediaInitializer, not public): points a retriever or an extractor at the source. */
package app.image.parse;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaSourceSetter {
    void setRetrieverSource(MediaMetadataRetriever retriever, Object source);

    void setExtractorSource(MediaExtractor extractor, Object source) throws IOException;
}
