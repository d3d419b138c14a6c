package app.io;

import android.view.View;
import android.webkit.WebView;

import java.io.Serializable;

import load.LoadResult;

/** Hears a VAST player's events (the forwarder hands each one on). */
public interface SerialToken extends Serializable {
    void onVastError(LoadResult errorReason);

    void onAdClose();

    void onAdClicked();

    void onAdShown();

    String resolveUrl(String endcardUrl);

    void onWebViewLoaded(WebView companionWebView);

    void onCompanionShown(View companionView);
}
