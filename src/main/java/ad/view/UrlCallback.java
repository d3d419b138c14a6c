package ad.view;

import io.bidmachine.util.com3_2;

import ads.store.AdStore;

/**
 * Passes a URL result to the listener of the held view, either as a deeplink or as a URL to open.
 */
public final class UrlCallback implements com3_2 {
    public final AdStore holder;
    public final int target;

    public UrlCallback(AdStore holder, int target) {
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void execute(Object object) {
        // Target 0 sends the URL to onDeeplink; any other value sends it to onOpenUrl.
        int target = this.target;
        // object must be a String and holder.target a FlagSettingListener, or the cast throws
        // ClassCastException.
        String url = (String) object;
        if (target != 0) {
            FlagSettingListener urlCallback = (FlagSettingListener) this.holder.target;
            urlCallback.listener.onOpenUrl(urlCallback, url);
        } else {
            FlagSettingListener urlCallback = (FlagSettingListener) this.holder.target;
            urlCallback.listener.onDeeplink(urlCallback, url);
        }
    }
}
