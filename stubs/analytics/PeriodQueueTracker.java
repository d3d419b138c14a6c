/* Stand-in for Media3's analytics media period queue tracker (a bundled internal, named so in the tree); called members only. */
package analytics;

import app.media.PeriodId;
import app.player.PlayerFacade;

import com.google.common.collect.ImmutableList;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The player's queue of media periods as the analytics collector follows it: the queue, the periods
 * playing, reading and current, and the timeline each known period was last seen in.
 */
public final class PeriodQueueTracker {
    public ImmutableList<PeriodId> queue = ImmutableList.of();
    public PeriodId playingPeriod;
    public PeriodId readingPeriod;
    public PeriodId currentPeriod;
    /** The period the lookups are done with (the timeline's period holder). */
    public final Object period = new Object();
    public final Map<PeriodId, Object> timelines = new LinkedHashMap<>();

    /** The player's current period: the playing one while the queue holds it, none otherwise. */
    public static PeriodId findCurrentPeriod(PlayerFacade player, List<PeriodId> queue, PeriodId playingPeriod, Object period) {
        return playingPeriod != null && queue.contains(playingPeriod) ? playingPeriod : null;
    }

    /** Every known period (queue, playing, reading, current) is set to the given timeline. */
    public void updateTimelines(Object timeline) {
        timelines.clear();
        for (PeriodId id : queue) {
            timelines.put(id, timeline);
        }
        for (PeriodId id : new PeriodId[]{playingPeriod, readingPeriod, currentPeriod}) {
            if (id != null) {
                timelines.put(id, timeline);
            }
        }
    }
}
