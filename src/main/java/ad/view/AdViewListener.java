/*
 * Callback interface for the events of an ad view. Every method receives, as its first argument,
 * the FlagSettingListener the event concerns.
 */
package ad.view;

import android.webkit.WebView;

import errors.AdError;
import ads.model.PrivacySheetParams;

/**
 * Receives the events of an ad view.
 */
public interface AdViewListener {
    void onPageStarted(FlagSettingListener setting, String localUrl);

    void onClose(FlagSettingListener setting);

    void onClickRequest(FlagSettingListener setting, AdError error);

    void onShow(FlagSettingListener setting, AdError error);

    void onVisibilityChanged(FlagSettingListener setting, boolean visible);

    void onReady(FlagSettingListener setting);

    void onError(FlagSettingListener setting, PrivacySheetParams privacySheetParams);

    /**
     * UrlCallback calls this for a URL when its target is nonzero, while a target of 0 sends the
     * URL to onDeeplink instead.
     */
    void onOpenUrl(FlagSettingListener setting, String url);

    void onStateChanged(FlagSettingListener setting, AdAction newStatus);

    void onDeeplink(FlagSettingListener setting, String url);

    void onLoadFinished(FlagSettingListener setting);

    boolean shouldOverrideLoad(FlagSettingListener setting, AdController view, AdAction request, boolean clicked);

    void onJsMessage(FlagSettingListener setting, String jsErrorMessage);

    void onRenderError(FlagSettingListener setting, AdError error);

    void onFocus(FlagSettingListener setting);

    void onWebViewAttached(FlagSettingListener setting, String currentUrl, WebView webView, boolean focused);

    /**
     * Only this method and shouldOverrideLoad return a value, so the implementer decides the
     * outcome of these two calls.
     */
    boolean canClose(FlagSettingListener setting);
}
