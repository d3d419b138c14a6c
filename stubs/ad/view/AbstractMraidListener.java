/* Stand-in for the bundled IAB MRAID library's interstitial listener (renamed package); called members only. */
package ad.view;

import ads.model.PrivacySheetParams;

import errors.AdError;

/** What a full-screen MRAID controller reports to its host; every event is ignored unless overridden. */
public abstract class AbstractMraidListener {
    public void onLoaded(MraidController controller) {
    }

    public void onLoadFailed(AdError error) {
    }

    public void onShown() {
    }

    public void onShowFailed(AdError error) {
    }

    public void onExpired(AdError error) {
    }

    public void onClose(MraidController controller) {
    }

    public void onOpenBrowser(String url, CalendarEvent event) {
    }

    public void onCalendarEvent(String url, CalendarEvent event) {
    }

    public void onCalendarEventAdded(String url, CalendarEvent event) {
    }

    public void onOpenPrivacySheet(MraidController controller, PrivacySheetParams params) {
    }
}
