/* Stand-in for a type of the Audience Network SDK (the SDK is not in the app); called members only. */
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

/** The SDK's side of a media view: set up for the view it was made for. */
public interface MediaViewApi extends AdComponentViewApi {
    void initialize(AdViewConstructorParams params, MediaView view);
}
