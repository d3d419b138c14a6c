package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

/**
 * Opens an ad's click URL the way its click preference asks. Returns null when the click was
 * handled, or the click error kind when it was not.
 */
public interface UrlResolver {

    CBError.Com1_2 processClick(String url, ClickPreference preference, ResultForwarder logger, boolean notify);
}
