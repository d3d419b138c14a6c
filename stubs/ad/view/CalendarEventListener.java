/* Stand-in for the bundled IAB MRAID library's view listener (renamed package); called members only. */
package ad.view;

import ads.model.PrivacySheetParams;

import errors.AdError;

/** What an MRAID view reports to the controller that owns it. */
public interface CalendarEventListener {
    void onLoaded(MraidView view);

    void onLoadFailed(AdError error);

    void onShown();

    void onShowFailed(AdError error);

    void onExpired(AdError error);

    void onClose();

    void onOpenBrowser(MraidView view, String url, CalendarEvent event);

    void onCalendarEvent(MraidView view, String url, CalendarEvent event);

    void onCalendarEventAdded(MraidView view, String url, CalendarEvent event);

    void onOpenPrivacySheet(MraidView view, PrivacySheetParams params);

    void onPlayVideo(String url);
}
