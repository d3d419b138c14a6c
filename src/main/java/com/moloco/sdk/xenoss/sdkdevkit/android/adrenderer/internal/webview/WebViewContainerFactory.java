package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.compose.animation.core.l0_2;
import androidx.compose.runtime.n_2;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 places the web view in a frame layout that fills its parent; any other kind wraps the web view
 * in the result returned to the given scope.
 */
public final class WebViewContainerFactory implements Function1 {
    public final int kind;
    public final WebView webView;

    public WebViewContainerFactory(WebView webView, int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a Context and any other kind expects the scope type. Passing the other
        // type fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                Context context = (Context) obj;
                // Throws NullPointerException on a null context before any view is built.
                context.getClass();
                FrameLayout frameLayout = new FrameLayout(context);
                WebView webView = this.webView;
                // 0 is a fully transparent colour and also View.VISIBLE, so the web view is shown
                // and the frame behind it shows through.
                webView.setBackgroundColor(0);
                webView.setVisibility(0);
                // -1 is MATCH_PARENT for both sides. addView throws if the web view already has a
                // parent, so each web view can sit in only one container at a time.
                frameLayout.addView(webView, new ViewGroup.LayoutParams(-1, -1));
                return frameLayout;
            default:
                n_2 scope = (n_2) obj;
                scope.getClass();
                return new l0_2(this.webView, 3);
        }
    }
}
