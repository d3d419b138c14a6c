/*
 * Forwards an ad request's outcome to the owning BidMachineAd: success goes to
 * processRequestSuccess, expiry to the ad's process callback and failure to processRequestFail.
 * Each callback first checks by reference that the request is still the ad's current adRequest, so
 * results from a replaced or stale request are ignored.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.pricing.ParamsMarker;
import ads4.AdError2;

public final class BidMachineAdRequestListener implements AdRequest.AdRequestListener {

    public final BidMachineAd bidMachineAd;

    public BidMachineAdRequestListener(BidMachineAd bidMachineAd) {
        this.bidMachineAd = bidMachineAd;
    }

    @Override
    public final void onRequestSuccess(@NonNull AdRequest adRequest, @Nullable ParamsMarker params) {
        if (adRequest == bidMachineAd.adRequest) {
            bidMachineAd.processRequestSuccess(adRequest);
        }
    }

    @Override
    public final void onRequestExpired(@NonNull AdRequest adRequest) {
        if (adRequest == bidMachineAd.adRequest) {
            bidMachineAd.adProcessCallback.processExpired();
        }
    }

    @Override
    public final void onRequestFailed(@NonNull AdRequest adRequest, @NonNull AdError2 error) {
        if (adRequest == bidMachineAd.adRequest) {
            bidMachineAd.processRequestFail(error);
        }
    }
}
