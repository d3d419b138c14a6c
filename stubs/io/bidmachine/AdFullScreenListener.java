package io.bidmachine;

/** Stand-in for the BidMachine SDK's full-screen ad listener: an ad listener that also hears the close. */
public interface AdFullScreenListener<T> extends AdListener<T> {
    void onAdClosed(T ad, boolean finished);
}
