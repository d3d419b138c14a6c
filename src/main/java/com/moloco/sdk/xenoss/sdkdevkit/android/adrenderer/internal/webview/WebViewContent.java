/*
 * Supplies the composable body for the web view ad content in two layers. Kind 1 is installed by
 * ComposeViewFactory; it calls com3_2.throws_ with a remembered block that holds a fresh kind 0
 * copy of the same fields. Kind 0 remembers an r_2 tracker, a flow built from the web view, and a
 * MutableState seeded from the state flow. It then starts an effect keyed on Unit whose lpt1 block
 * receives that state and the flow. Finally it resolves the theme and passes everything to
 * lpt3.extends_. Each n(key) group is closed by implements_(false) before the next opens, which
 * keeps remembered slots aligned across recompositions.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Lazy;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.c0_2;

import blocks.ComposableBlocks;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.q_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r_2;

import dimension.Dimensions;

import hu.selronia.tibowa.ui.watch_face.BundleFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;


import render.ThemeConfig;

/**
 * Kind 0 renders the web view content; any other kind wraps kind 0 in the theme.
 */
public final class WebViewContent implements Function2 {
    public final int kind;
    public final WebView renderer;
    public final MutableStateFlow flow;
    public final int onDismiss;
    public final Function1 wrapper;
    public final Function0 activity;
    public final long view;
    public final Function2 themeProvider;
    public final a_2 adData;
    public final Dimensions dimensions;
    public final boolean flag;

    public WebViewContent(WebView renderer, MutableStateFlow flow, int onDismiss, Function1 wrapper,
            Function0 activity, long view, Function2 themeProvider, a_2 adData, Dimensions dimensions, boolean flag,
            int kind) {
        this.kind = kind;
        this.renderer = renderer;
        this.flow = flow;
        this.onDismiss = onDismiss;
        this.wrapper = wrapper;
        this.activity = activity;
        this.view = view;
        this.themeProvider = themeProvider;
        this.adData = adData;
        this.dimensions = dimensions;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the changed value equal 2 and the composer's public__2
                // also reports true, h() skips the whole body and Unit is returned at once.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.public__2()) {
                        composerImpl.h();
                        return unit;
                    }
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.n(1335684812);
                // b() returns the value remembered in this slot. Matching lpt2.throws_ means the
                // slot is new, so the r_2 is created and stored only on the first composition and
                // reused afterwards.
                Object b = composerImpl2.b();
                c0_2 empty = androidx.compose.runtime.lpt2.throws_;
                if (b == empty) {
                    Lazy lazy2 = com.moloco.sdk.service_locator.com9_2.throws_;
                    b = new r_2();
                    composerImpl2.v(b);
                }
                r_2 tracker = (r_2) b;
                composerImpl2.implements_(false);
                composerImpl2.n(1335689638);
                WebView webView = this.renderer;
                // A new flow is built on the first composition, or when the web view differs from
                // the one recorded last time. Otherwise the remembered flow is reused.
                boolean webViewChanged = composerImpl2.throw_(webView);
                Object flowValue = composerImpl2.b();
                if (webViewChanged || flowValue == empty) {
                    tracker.getClass();
                    webView.getClass();
                    flowValue = BundleFactory.wrap(kotlinx.coroutines.flow.lpt5.continue_(new q_2(webView, null)));
                    composerImpl2.v(flowValue);
                }
                Flow animationCallbackFlow = (Flow) flowValue;
                composerImpl2.implements_(false);
                composerImpl2.n(1335694287);
                Object f = composerImpl2.b();
                MutableStateFlow mutableStateFlow = this.flow;
                if (f == empty) {
                    // The MutableState takes the flow's value only when first created. This
                    // remember block never copies later flow values into it.
                    f = androidx.compose.runtime.com2_2.synchronized_(mutableStateFlow.getValue());
                    composerImpl2.v(f);
                }
                MutableState usedByWebView = (MutableState) f;
                composerImpl2.implements_(false);
                composerImpl2.n(1335698124);
                // Using | rather than || makes throw_ run for both objects, so the composer
                // records each value even when the first has already changed.
                boolean stateChanged = composerImpl2.throw_(usedByWebView) | composerImpl2.throw_(mutableStateFlow);
                Object effectValue = composerImpl2.b();
                if (stateChanged || effectValue == empty) {
                    effectValue = new lpt1(usedByWebView, mutableStateFlow, null);
                    composerImpl2.v(effectValue);
                }
                Function2 effect = (Function2) effectValue;
                composerImpl2.implements_(false);
                // The effect's key is Unit, which is equal on every recomposition, so a
                // recomposition alone does not restart it.
                androidx.compose.runtime.com2_2.super_(composerImpl2, unit, effect);
                // The theme provider is itself composable and is called with the composer and a
                // changed value of 0.
                ThemeConfig themeConfig = (ThemeConfig) this.themeProvider.invoke(composerImpl2, 0);
                float dimension = this.dimensions.value;
                // The remembered MutableState takes the place of the raw flow, null fills the
                // sixth position, and the remembered flow comes just before the composer.
                // WebViewHostRenderer replays this same call with 385 instead of 384.
                lpt3.extends_(this.renderer, this.onDismiss, usedByWebView, this.wrapper, this.activity, null,
                        this.view, themeConfig, this.adData, dimension, this.flag, animationCallbackFlow,
                        composerImpl2, 384);
                return unit;
            }
            default: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.public__2()) {
                        composerImpl3.h();
                        return unit;
                    }
                }
                // A new kind 0 WebViewContent is built each time this branch runs, with every
                // field copied unchanged. rememberBlock with key -126697744 wraps it before
                // com3_2.throws_ receives it with false and 48.
                boolean flag = this.flag;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.com3_2.throws_(false,
                        ComposableBlocks.rememberBlock(composer2, -126697744,
                                new WebViewContent(this.renderer, this.flow, this.onDismiss, this.wrapper,
                                        this.activity, this.view, this.themeProvider, this.adData, this.dimensions,
                                        flag, 0)),
                        composer2, 48);
                return unit;
            }
        }
    }
}
