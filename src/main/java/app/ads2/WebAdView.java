/*
 * Banner view that hosts a 320x60dp WebView with JavaScript enabled and forwards page events and
 * clicks to the overlay listener. It tags both views with the bound ItemModel and loads content
 * from a URL given through setContentUrl.
 */
package app.ads2;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.Com1_2;

import app.ads.view.AdWebViewClient;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.BinaryFormat;

import org.jetbrains.annotations.NotNull;

public final class WebAdView extends ActionButtonView {
    public final WebView webView;

    public WebAdView(Context context, OverlayListenerCheck listener) {
        super(context, listener);
        // The content description is formatted from a resource, with the word Advertisement as its
        // argument.
        String string = context.getString(R.string.ad_banner_content_description, "Advertisement");
        string.getClass();
        WebView webView = new WebView(context);
        webView.setId(View.generateViewId());
        webView.setLayoutParams(new ConstraintLayout.LayoutParams(Dimensions.dpToPx(320), Dimensions.dpToPx(60)));
        webView.getSettings().setJavaScriptEnabled(true);
        // Overview mode with a wide viewport scales the page out to fit the 320dp width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new AdWebViewClient(listener, 2));
        webView.setFocusable(true);
        webView.setClickable(true);
        webView.setOnClickListener(new CallbackClickListener(listener, 0));
        this.webView = webView;
        setContentDescription(string);
        addView(webView);
        ConstraintSet constraintSetBuilder = new ConstraintSet();
        constraintSetBuilder.clone(this);
        // All four sides are tied to the parent (id 0), which centers the WebView in this view.
        constraintSetBuilder.connect(webView.getId(), 1, 0, 1);
        constraintSetBuilder.connect(webView.getId(), 2, 0, 2);
        constraintSetBuilder.connect(webView.getId(), 3, 0, 3);
        constraintSetBuilder.connect(webView.getId(), 4, 0, 4);
        constraintSetBuilder.applyTo(this);
    }

    @NotNull
    public final WebView getWebView() {
        return this.webView;
    }

    @Override // app.ads2.ActionButtonView
    public final void bindItem(Com1_2 activityRecord, ItemModel adData) {
        adData.getClass();
        // The same ItemModel tag goes on this view and on the WebView, so handlers on either one
        // can read it; activityRecord is not used.
        setTag(adData);
        getWebView().setTag(adData);
    }

    public final void setContentUrl(@NotNull String url) {
        url.getClass();
        getWebView().loadUrl(url);
    }

    @Override // app.ads2.ActionButtonView
    public final void bindTemplate(BinaryFormat view) {
        // Only checks that the argument is non-null; nothing is bound from the template.
        view.getClass();
    }
}
