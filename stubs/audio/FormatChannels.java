/* Stand-in for a bundled Media3 internal (machine-made package); called members only. */
package audio;

import java.util.Set;

/** One audio encoding the output takes directly, with the channel masks it takes it in. */
public final class FormatChannels {
    public final int encoding;
    public final Set<Integer> channelMasks;

    public FormatChannels(int encoding, Set<Integer> channelMasks) {
        this.encoding = encoding;
        this.channelMasks = channelMasks;
    }
}
