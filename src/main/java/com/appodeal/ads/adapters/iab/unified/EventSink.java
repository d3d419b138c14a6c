package com.appodeal.ads.adapters.iab.unified;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The timing of a traced SDK event: when it started, in epoch milliseconds (0 until set).
 */
public final class EventSink {

    public final AtomicLong startTime = new AtomicLong();
}
