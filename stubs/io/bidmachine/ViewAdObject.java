package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK's view ad object: carries the process callback that its ad's
 * visibility events are reported to, and the ways its view is measured.
 */
public class ViewAdObject {
    public enum MeasureMode {
        Direct, Wrap
    }

    private final AdProcessCallback processCallback;

    public ViewAdObject(AdProcessCallback processCallback) {
        this.processCallback = processCallback;
    }

    public AdProcessCallback getProcessCallback() {
        return processCallback;
    }
}
