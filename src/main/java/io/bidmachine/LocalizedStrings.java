/*
 * Wraps one request for a deferred fetcher lookup: get calls BidMachineFetcher.default_ when kind
 * is 0 and BidMachineFetcher.throws_ for any other kind.
 */
package io.bidmachine;

import events.ErrorEventSource;

public final class LocalizedStrings implements ErrorEventSource {
    public final int kind;
    public final AdRequest request;

    public LocalizedStrings(AdRequest request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    // kind selects which fetcher lookup is performed for the request.
    @Override
    public final Object get() {
        switch (kind) {
        case 0:
            return BidMachineFetcher.default_(request);
        default:
            return BidMachineFetcher.throws_(request);
        }
    }
}
