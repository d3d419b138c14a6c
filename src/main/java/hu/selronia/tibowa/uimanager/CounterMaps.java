/*
 * Keeps two AtomicInteger counters and one AtomicDouble total for every AdFormat constant, all
 * created at zero in the constructor, so a lookup by any constant finds an entry instead of null.
 * The sum methods stream over the map values and add up the current value of each atomic. Each
 * element is read on its own, so a sum taken while other threads update the counters is not one
 * consistent snapshot.
 */
package hu.selronia.tibowa.uimanager;

import app.device.IntExtractor;

import com.google.common.util.concurrent.AtomicDouble;

import java.util.EnumMap;
import java.util.concurrent.atomic.AtomicInteger;

// Per-AdFormat counters and totals.
public final class CounterMaps {

    public final EnumMap<AdFormat, AtomicInteger> intCounts =
            new EnumMap<>(AdFormat.class);

    public final EnumMap<AdFormat, AtomicInteger> otherCounts =
            new EnumMap<>(AdFormat.class);

    public final EnumMap<AdFormat, AtomicDouble> doubleTotals =
            new EnumMap<>(AdFormat.class);

    public CounterMaps() {

        // Fill every map for every constant up front, so callers can get a counter and increment
        // it without a null check or a put.
        for (final AdFormat adFormat : AdFormat.values()) {

            intCounts.put(adFormat, new AtomicInteger(0));

            otherCounts.put(adFormat, new AtomicInteger(0));

            doubleTotals.put(adFormat, new AtomicDouble(0.0));
        }
    }

    public final int sumIntCounts() {

        return intCounts.values()
                .stream()
                .mapToInt(new IntExtractor(2))
                .sum();
    }

    public final int sumOtherCounts() {

        return otherCounts.values()
                .stream()
                .mapToInt(new IntExtractor(2))
                .sum();
    }

    /**
     * An empty sum would be 0.0, but the constructor leaves one zero-initialised entry per
     * constant, so a fresh instance also sums to 0.0.
     */
    public final double sumDoubleTotals() {

        return doubleTotals.values()
                .stream()
                .mapToDouble(new AtomicDoubleToDouble())
                .sum();
    }
}
