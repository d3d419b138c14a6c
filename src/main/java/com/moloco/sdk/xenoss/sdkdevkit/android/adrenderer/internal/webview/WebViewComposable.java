/*
 * Serves as a one-argument factory callback with two separate jobs, chosen by kind and stored in
 * seven generic fields. The seven-argument constructor fixes kind 2 and stores a banner request,
 * its callback, a point, ad preferences, an ad unit config, an int and metadata. Invoking that
 * instance forwards them, with the response it receives, to BannerRequest.throws_. The other
 * constructor stores a content factory, web view, int, state flow, one-argument callback, ad data
 * and no-argument callback. Invoking that instance with a Context asks the factory for a View, and
 * the no-argument callback is gated on the flow.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a_2;
import com.startapp.sdk.ads.banner.BannerRequest;
import com.startapp.sdk.ads.external.config.AdUnitConfig;
import com.startapp.sdk.adsbase.model.AdPreferences;
import com.startapp.sdk.adsbase.remoteconfig.MetaData;
import com.startapp.sdk.internal.ea_2;

import dimension.Dimensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import render.ContentFactory;

/**
 * Kinds 0 and 1 create the web view content view and differ only in the last flag handed to the factory;
 * kind 2 completes a banner request.
 */
public final class WebViewComposable implements Function1 {
    /**
     * Only 0 and 1 select the content branches, and every other value takes the banner branch. The
     * content constructor must therefore be given 0 or 1, or invoke will cast its fields to banner
     * types.
     */
    public final int kind;
    /**
     * Each generic field holds a different type depending on kind. The casts in invoke rely on the
     * matching constructor having filled them.
     */
    public final Object source;
    public final Object target;
    public final Object state;
    public final Object handler;
    public final Object data;
    public final int value;
    public final Object extra;

    public WebViewComposable(BannerRequest bannerRequest, BannerRequest.Callback callback, AdPreferences adPreferences,
            Point point, AdUnitConfig adUnitConfig, int value, MetaData metaData) {
        this.kind = 2;
        this.source = bannerRequest;
        this.target = callback;
        // The point goes in state and the preferences in handler, which is the order the default
        // branch of invoke reads them back.
        this.state = point;
        this.handler = adPreferences;
        this.data = adUnitConfig;
        this.value = value;
        this.extra = metaData;
    }

    /**
     * Both content kinds share this constructor. WebViewStateRenderer passes kind 1.
     */
    public WebViewComposable(ContentFactory contentFactory, WebView webView, int value, MutableStateFlow flow,
            Function1 function1, a_2 adData, Function0 callback, int kind) {
        this.kind = kind;
        this.source = contentFactory;
        this.target = webView;
        this.value = value;
        this.state = flow;
        this.handler = function1;
        this.data = adData;
        this.extra = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ContentFactory contentFactory = (ContentFactory) this.source;
                WebView webView = (WebView) this.target;
                MutableStateFlow flow = (MutableStateFlow) this.state;
                Function1 function1 = (Function1) this.handler;
                a_2 adData = (a_2) this.data;
                Function0 function0 = (Function0) this.extra;
                Context context = (Context) obj;
                context.getClass();
                // The int is boxed because the factory takes Object arguments. ComposeViewFactory
                // unboxes it again and throws if it is null.
                Integer num = this.value;
                // Kind 0 wraps the callback in FlowGatedCallback kind 1, and kind 1 uses kind 3.
                // Both only run the callback while the flow holds true.
                FlowGatedCallback flowGatedCallback = new FlowGatedCallback(flow, function0, 1);
                // A new Dimensions is built from lpt3.throws_ on each call rather than stored.
                float f = lpt3.throws_;
                // The cast throws ClassCastException if the factory returns something other than a
                // View. FALSE here versus TRUE in kind 1 is the only difference between the
                // branches, and it becomes WebViewContent's flag.
                return (View) contentFactory.invoke(context, webView, num, flow, function1, flowGatedCallback, adData,
                        new Dimensions(f), Boolean.FALSE);
            }
            case 1: {
                ContentFactory contentFactory2 = (ContentFactory) this.source;
                WebView webView2 = (WebView) this.target;
                MutableStateFlow flow2 = (MutableStateFlow) this.state;
                Function1 function12 = (Function1) this.handler;
                a_2 adData2 = (a_2) this.data;
                Function0 function02 = (Function0) this.extra;
                Context context2 = (Context) obj;
                context2.getClass();
                Integer num2 = this.value;
                FlowGatedCallback flowGatedCallback2 = new FlowGatedCallback(flow2, function02, 3);
                float f2 = lpt3.throws_;
                return (View) contentFactory2.invoke(context2, webView2, num2, flow2, function12, flowGatedCallback2,
                        adData2, new Dimensions(f2), Boolean.TRUE);
            }
            // The argument here must be the response object, and the fields must hold what the
            // banner constructor stored.
            default: {
                BannerRequest bannerRequest = (BannerRequest) this.source;
                BannerRequest.Callback callback = (BannerRequest.Callback) this.target;
                Point point = (Point) this.state;
                AdPreferences adPreferences = (AdPreferences) this.handler;
                AdUnitConfig adUnitConfig = (AdUnitConfig) this.data;
                MetaData metaData = (MetaData) this.extra;
                ea_2 response = (ea_2) obj;
                return BannerRequest.throws_(bannerRequest, callback, point, adPreferences, adUnitConfig, this.value,
                        metaData, response);
            }
        }
    }
}
