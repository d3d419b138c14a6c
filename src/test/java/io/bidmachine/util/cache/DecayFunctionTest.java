package io.bidmachine.util.cache;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The cache's eviction decay: linear from the initial value down to zero at halfLife, zero when disabled. */
public class DecayFunctionTest {

    @Test
    public void fallsLinearlyAndClampsAtBothEnds() {
        DecayFunction decay = new DecayFunction(100L, 2.0);
        assertEquals(1.5, decay.decay(25), 1e-9);
        assertEquals(0.0, decay.decay(150), 1e-9);
        assertEquals(2.0, decay.decay(-10), 1e-9);
    }

    @Test
    public void zeroHalfLifeDisablesTheDecay() {
        assertEquals(0.0, new DecayFunction(0L, 3.0).decay(0), 0.0);
    }
}
