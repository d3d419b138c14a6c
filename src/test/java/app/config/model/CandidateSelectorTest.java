package app.config.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.common.collect.ImmutableList;

import config.ConfigValue;
import config.ProbeConfig;

import media.source2.ParamsHolder;

import org.junit.Test;

public class CandidateSelectorTest {

    private static ProbeConfig period(Object uid) {
        ProbeConfig period = new ProbeConfig();
        period.uid = uid;
        return period;
    }

    /** The fallback that the list already holds is not put twice (buildOrThrow would throw). */
    @Test
    public void rebuildMapPutsAListedFallbackOnce() {
        CandidateSelector selector = new CandidateSelector(new ProbeConfig());
        ParamsHolder first = new ParamsHolder("a", -1, -1, -1);
        ParamsHolder second = new ParamsHolder("b", -1, -1, -1);
        selector.candidates = ImmutableList.of(first, second);
        selector.fallbackCandidate = new ParamsHolder("a", -1, -1, -1);
        ConfigValue timeline = new ConfigValue(period("a"), period("b"));

        selector.rebuildMap(timeline);

        assertEquals(2, selector.candidateMap.size());
        assertSame(timeline, selector.candidateMap.get(first));
    }

    /** A holder whose period left the new timeline keeps its earlier timeline; one never mapped is dropped. */
    @Test
    public void rebuildMapKeepsThePreviousTimelineOfAVanishedPeriod() {
        CandidateSelector selector = new CandidateSelector(new ProbeConfig());
        ParamsHolder first = new ParamsHolder("a", -1, -1, -1);
        selector.firstCandidate = first;
        ConfigValue old = new ConfigValue(period("a"));
        selector.rebuildMap(old);

        selector.secondCandidate = new ParamsHolder("c", -1, -1, -1);
        selector.rebuildMap(new ConfigValue(period("b")));

        assertEquals(1, selector.candidateMap.size());
        assertSame(old, selector.candidateMap.get(first));
    }

    /** The fallback is taken only when the list is empty, even when it matches the playing period. */
    @Test
    public void selectTriesTheFallbackOnlyForAnEmptyList() {
        io.bidmachine.media3.exoplayer.lpt4 player = new io.bidmachine.media3.exoplayer.lpt4();
        player.x.throws_ = new ConfigValue(period("a"));
        player.x.default_.throws_ = "a";
        ParamsHolder fallback = new ParamsHolder("a", -1, -1, -1);
        ParamsHolder other = new ParamsHolder("b", -1, -1, -1);

        assertSame(fallback, CandidateSelector.select(player, ImmutableList.of(), fallback, new ProbeConfig()));
        assertNull(CandidateSelector.select(player, ImmutableList.of(other), fallback, new ProbeConfig()));
    }
}
