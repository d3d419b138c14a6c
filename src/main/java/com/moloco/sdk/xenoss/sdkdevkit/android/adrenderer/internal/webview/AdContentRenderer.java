/*
 * Captures the arguments of one composable call so that Compose can repeat it later with only a
 * composer. Invoke takes a Composer and a boxed integer and throws NullPointerException if that
 * integer is null. It then passes the captured activity, content, web view, int, callbacks,
 * factory, ad data, theme and block to lpt3.default_, always with the fixed int 24577 rather than
 * any value received.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import blocks.ComposableBlock;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.lpt9_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import render.ContentFactory;
import render.ThemeConfig;

public final class AdContentRenderer implements Function2 {
    public final Activity activity;
    public final lpt9_2 adContent;
    public final WebView webView;
    public final int state;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final ContentFactory factory;
    public final a_2 adData;
    public final ThemeConfig theme;
    public final ComposableBlock block;

    public AdContentRenderer(Activity activity, lpt9_2 adContent, WebView webView, int state, Function1 onChange,
            Function0 onDismiss, ContentFactory factory, a_2 adData, ThemeConfig theme, ComposableBlock block,
            int changed) {
        this.activity = activity;
        this.adContent = adContent;
        this.webView = webView;
        this.state = state;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.factory = factory;
        this.adData = adData;
        this.theme = theme;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The arguments follow the field order, and the composer comes second to last. Returning
        // Unit.INSTANCE satisfies the Function2 contract, whose result callers do not use as data.
        lpt3.default_(this.activity, this.adContent, this.webView, this.state, this.onChange, this.onDismiss,
                this.factory, this.adData, this.theme, this.block, composer, 24577);
        return Unit.INSTANCE;
    }
}
