/* Stand-in for a bundled Media3 internal (machine-made package); called members only. */
package audio;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** What the audio output plays directly: its encodings and their channel masks. */
public final class AudioSupport {
    /** The compressed encodings kept beside linear PCM (encoding to channel count); none here. */
    public static final Map<Integer, Integer> ENCODINGS = Collections.emptyMap();

    public final List<FormatChannels> formats;

    public AudioSupport(List<FormatChannels> formats) {
        this.formats = formats;
    }
}
