/* Stand-in for Media3's track selector callback that lists the candidate tracks of a group. */
package selection;

import com.google.common.collect.ImmutableList;

public interface TrackInfoFactory {
    ImmutableList createTrackInfos(int rendererIndex, AudioPlayerHost.TrackGroup trackGroup, int[] formatSupport);
}
