package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK's full-screen ad object: it carries the process callback that
 * its ad's events are reported to.
 */
public class FullScreenAdObject {
    private final AdProcessCallback processCallback;

    public FullScreenAdObject(AdProcessCallback processCallback) {
        this.processCallback = processCallback;
    }

    public AdProcessCallback getProcessCallback() {
        return processCallback;
    }
}
