/*
 * Binds an activity, web view, int, two callbacks, a content factory and ad data to a call of
 * lpt3.throws_, so the call can be repeated later given only a composer. Invoke throws
 * NullPointerException when its second argument is null and always passes 1 as the final int.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import render.ContentFactory;

public final class WebViewContentRenderer implements Function2 {
    public final Activity activity;
    public final WebView webView;
    public final int value;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final ContentFactory factory;
    public final a_2 adData;

    public WebViewContentRenderer(Activity activity, WebView webView, int value, Function1 onChange, Function0 onDismiss,
            ContentFactory factory, a_2 adData, int changed) {
        this.activity = activity;
        this.webView = webView;
        this.value = value;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.factory = factory;
        this.adData = adData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments are passed in field order. The fixed 1 is used no matter which int invoke
        // received.
        lpt3.throws_(this.activity, this.webView, this.value, this.onChange, this.onDismiss, this.factory, this.adData,
                composer, 1);
        return Unit.INSTANCE;
    }
}
