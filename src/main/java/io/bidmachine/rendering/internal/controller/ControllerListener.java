/*
 * Receives the outcome of a controller load: success together with the ad id, or failure.
 */
package io.bidmachine.rendering.internal.controller;

import ads.model.StringValue2;

public interface ControllerListener {

    void onSuccess(AdController2 controller, StringValue2 adId);

    void onFailure(AdController2 controller);
}
