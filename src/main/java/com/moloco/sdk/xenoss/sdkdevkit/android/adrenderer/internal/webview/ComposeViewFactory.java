/*
 * Turns nine Object arguments into a ComposeView that hosts the web view content. Invoke casts
 * each argument to its expected type. It fails with NullPointerException if the context, web view,
 * state flow or either callback is null, or if the int or boolean argument is null. It gives the
 * view a fixed id and installs a kind 1 WebViewContent as the view's content, so the theme wraps
 * the web view rendering. The background colour and theme provider given at construction are
 * passed through unchanged.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.ui.platform.ComposeView;

import blocks.ComposableBlock;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a_2;

import dimension.Dimensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import render.ContentFactory;

/**
 * Builds a compose view that hosts the web view content.
 */
public final class ComposeViewFactory implements ContentFactory {
    public final long backgroundColor;
    public final Function2 themeProvider;

    public ComposeViewFactory(long backgroundColor, Function2 themeProvider) {
        this.backgroundColor = backgroundColor;
        this.themeProvider = themeProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7,
            Object obj8, Object obj9) {
        Context context = (Context) obj;
        WebView webView = (WebView) obj2;
        // Unboxing throws NullPointerException when the third argument is null. The same applies
        // to the ninth argument below.
        int intValue = (Integer) obj3;
        MutableStateFlow mutableStateFlow = (MutableStateFlow) obj4;
        Function1 function1 = (Function1) obj5;
        Function0 function0 = (Function0) obj6;
        a_2 adData = (a_2) obj7;
        Dimensions dimensions = (Dimensions) obj8;
        boolean booleanValue = ((Boolean) obj9).booleanValue();
        // These getClass calls act only as null checks. The ad data and dimensions are not checked
        // here.
        context.getClass();
        webView.getClass();
        mutableStateFlow.getClass();
        function1.getClass();
        function0.getClass();
        ComposeView composeView = new ComposeView(context);
        composeView.setId(2131363425);
        // The final 1 selects the themed kind of WebViewContent. That kind builds a kind 0
        // instance with the same fields each time it composes.
        WebViewContent webViewContent = new WebViewContent(webView, mutableStateFlow, intValue, function1, function0,
                this.backgroundColor, this.themeProvider, adData, dimensions, booleanValue, 1);
        composeView.setContent(new ComposableBlock(-1932677773, webViewContent, true));
        return composeView;
    }
}
