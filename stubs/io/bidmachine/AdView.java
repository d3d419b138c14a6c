package io.bidmachine;

/** Stand-in for the BidMachine SDK's banner view: it passes its ad's events on to the app's listener. */
public class AdView {
    public AdListener<AdView> externalListener;

    public void setListener(AdListener<AdView> listener) {
        this.externalListener = listener;
    }
}
