/* Stand-in for Media3's subtitle cues at one time (CueGroup). */
package text;

import java.util.ArrayList;
import java.util.List;

public final class CueGroup {
    public final List<CharSequence> cues = new ArrayList<>();
    public long presentationTimeUs;
}
