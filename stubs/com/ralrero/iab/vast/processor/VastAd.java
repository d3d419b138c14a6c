/* Stand-in for the bundled VAST library's processed ad; called members only. */
package com.ralrero.iab.vast.processor;

import app.vast.TaggedSession;

import java.util.ArrayList;
import java.util.List;

/** The ad a processed VAST document gives: its request, its duration and its impression URLs. */
public final class VastAd {
    public TaggedSession vastRequest;
    public Float durationSec;
    public final List<String> impressionUrlList = new ArrayList<>();
    public model.AppodealExtension appodealExtension;

    public void setVastRequest(TaggedSession request) {
        this.vastRequest = request;
    }

    public Float getDurationSec() {
        return this.durationSec;
    }

    public List<String> getImpressionUrlList() {
        return this.impressionUrlList;
    }

    /** The Appodeal extension of the ad (null: none). */
    public model.AppodealExtension getAppodealExtension() {
        return this.appodealExtension;
    }
}
