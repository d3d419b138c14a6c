/*
 * Builds the full-screen Compose layouts that host an ad WebView. MraidAdContainerScreen and
 * MraidFullscreenAd each fill the screen with a box and remember a MutableStateFlow flag,
 * canClose, that starts true only when countdown is zero. Each shares that flag between the
 * content they render and a remembered FlowGatedCallback built with onClose, which they hand on as
 * onBack. WebViewAdContent draws the WebView on a background, adds countdown controls when a
 * ThemeConfig is given, and overlays a privacy badge. Every function ends by registering a
 * renderer object that holds all of its arguments, so the composer can run it again with the same
 * inputs.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.foundation.layout.lpt7_2;
import androidx.compose.foundation.layout.w;
import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.g0_2;
import androidx.compose.runtime.l2_2;
import androidx.compose.runtime.z0_2;
import androidx.compose.ui.graphics.aux_2;
import androidx.compose.ui.graphics.f_2;
import androidx.compose.ui.node.nul;
import androidx.compose.ui.node.q_2;
import androidx.compose.ui.platform.e4_2;
import androidx.compose.ui.platform.t2;
import androidx.compose.ui.platform.y2;
import androidx.compose.ui.prn_2;
import androidx.compose.ui.viewinterop.o_2;

import com.moloco.sdk.service_locator.ServiceLocator;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdData;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AppContextHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.LinkClickHandler;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.PrivacyBadgeContent;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CountdownState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdContent;

import composable.ComposableLambda;
import composable.ComposableLambdas;

import hu.selronia.tibowa.ui.watch_face.BundleFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import rendering.Transport;

import adcontent.ContentFactory;
import adcontent.ThemeConfig;

import timer.CountdownValue;

import unit.Density;
import unit.LayoutDirection;

public abstract class MraidAdScreenKt {
    /**
     * Fixed padding of 12; WebViewAdContent takes its own padding argument instead of reading this
     * value.
     */
    public static final float contentPadding = 12;

    /**
     * Renders the ad's AdState through WebViewStateRenderer, draws Transport.renderAdContent over
     * it, and passes on a back callback and the activity. The canClose flag is shared between the
     * state renderer and onBack.
     */
    public static final void MraidAdContainerScreen(Activity activity, AdContent adContent, WebView webView, int countdown, Function1 onClick, Function0 onClose, ContentFactory factory, AdData adData, ThemeConfig themeConfig, ComposableLambda composableLambda, androidx.compose.runtime.lpt3 composer, int changedFlags) {
        androidx.compose.runtime.lpt8_2 composerImpl = (androidx.compose.runtime.lpt8_2) composer;
        composerImpl.o(-476084514);
        // Each argument gets its own three-bit slot: the higher bit (4 for activity, 32 for
        // adContent, and so on) marks a value that differs from the last call, and the lower bit
        // (2, 16, ...) marks one that is unchanged. onClick is left out, so its slot stays as the
        // caller set it.
        int dirty = changedFlags | (composerImpl.throw_(activity) ? 4 : 2) | (composerImpl.throw_(adContent) ? 32 : 16) | (composerImpl.throw_(webView) ? 256 : 128) | (composerImpl.finally_(countdown) ? 2048 : 1024) | (composerImpl.throw_(onClose) ? 131072 : 65536) | (composerImpl.throw_(factory) ? 1048576 : 524288) | (composerImpl.throw_(adData) ? 8388608 : 4194304) | (composerImpl.throw_(themeConfig) ? 67108864 : 33554432) | (composerImpl.throw_(composableLambda) ? 536870912 : 268435456);
        // Skip when none of the inputs changed.
        if ((dirty & 306783379) == 306783378 && composerImpl.public__2()) {
            composerImpl.h();
        } else {
            // Full-size box on a background, tagged with the screen name.
            prn_2 modifier = y2.synchronized_(androidx.compose.foundation.lpt3.extends_(w.default_, aux_2.default_, f_2.throws_), "MraidAdContainerScreen");
            composerImpl.n(733328855);
            lpt7_2 measurePolicy = androidx.compose.foundation.layout.lpt3.super_(androidx.compose.ui.com3_2.final_, false, composerImpl, 0);
            composerImpl.n(-1323940314);
            // The current Density, LayoutDirection and view configuration are read here and
            // applied to the new layout node just below, together with the measure policy.
            Density density = (Density) composerImpl.private__2(t2.import_);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.private__2(t2.volatile_);
            e4_2 viewConfiguration = (e4_2) composerImpl.private__2(t2.instanceof_);
            q_2 nodeFactory = nul.default_;
            ComposableLambda materialized = androidx.compose.ui.layout.aux_2.package__2(modifier);
            composerImpl.p();
            if (composerImpl.g) {
                composerImpl.abstract_(nodeFactory);
            } else {
                composerImpl.y();
            }
            composerImpl.const_ = false;
            androidx.compose.runtime.com2_2.class_(composerImpl, measurePolicy, nul.throw_);
            androidx.compose.runtime.com2_2.class_(composerImpl, density, nul.finally_);
            androidx.compose.runtime.com2_2.class_(composerImpl, layoutDirection, nul.while_);
            materialized.invoke(android.support.v4.media.Com1_2.finally_(composerImpl, viewConfiguration, nul.import_, composerImpl), composerImpl, Integer.valueOf(0));
            composerImpl.n(2058660585);
            composerImpl.n(-2137368960);
            composerImpl.n(1204554426);
            boolean changed = composerImpl.finally_(countdown);
            Object rememberedValue = composerImpl.b();
            c0_2 empty = androidx.compose.runtime.lpt2.throws_;
            // Rebuilt whenever countdown differs from the last call, which also resets canClose.
            // For example, countdown 0 gives true and countdown 5 gives false.
            if (changed || rememberedValue == empty) {
                rememberedValue = StateFlowKt.MutableStateFlow(countdown == 0);
                composerImpl.v(rememberedValue);
            }
            MutableStateFlow canClose = (MutableStateFlow) rememberedValue;
            composerImpl.implements_(false);
            // adContent.state is turned into a holder whose current AdState feeds both the
            // animated WebViewStateRenderer and Transport.renderAdContent.
            l2_2 adState = androidx.compose.runtime.com2_2.private__2(adContent.state, composerImpl, 0);
            androidx.compose.animation.lpt4.super_((AdState) adState.getValue(), null, null, ComposableLambdas.composableLambda(composerImpl, 1684775380, new WebViewStateRenderer(factory, webView, countdown, canClose, onClick, onClose, adData)), composerImpl, 3072, 6);
            // The flags forward the change bits of adContent (dirty & 0x70), composableLambda and
            // themeConfig. For example, a changed composableLambda sets 536870912 (bit 29), and
            // shifting right by 18 gives 2048, inside 0x1c00. A changed themeConfig sets 67108864
            // (bit 26), and shifting right by 12 gives 16384, inside 0xe000.
            Transport.renderAdContent(adContent, (AdState) adState.getValue(), composableLambda, themeConfig, composerImpl, dirty & 0x70 | 6 | dirty >> 18 & 0x1c00 | dirty >> 12 & 0xe000);
            composerImpl.n(1204610383);
            boolean changed2 = composerImpl.throw_(canClose) | composerImpl.throw_(onClose);
            Object rememberedValue2 = composerImpl.b();
            // Rebuilt only when the canClose flow or the onClose instance changes, so later passes
            // reuse the same callback object.
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new FlowGatedCallback(canClose, onClose, 2);
                composerImpl.v(rememberedValue2);
            }
            Function0 onBack = (Function0) rememberedValue2;
            composerImpl.implements_(false);
            com.bumptech.glide.com5_2.throws_(false, onBack, composerImpl, 0);
            // dirty & 0xe passes on only the change bits of activity, the first argument.
            com.bumptech.glide.com3_2.finally_(activity, composerImpl, dirty & 0xe);
            composerImpl.implements_(false);
            composerImpl.implements_(false);
            composerImpl.implements_(true);
            composerImpl.implements_(false);
            composerImpl.implements_(false);
        }
        z0_2 endRestartGroup = composerImpl.synchronized_();
        if (endRestartGroup != null) {
            // The renderer gets the caller's original changedFlags, not dirty, so a rerun
            // recomputes the change bits from scratch.
            endRestartGroup.finally_ = new AdContentRenderer(activity, adContent, webView, countdown, onClick, onClose, factory, adData, themeConfig, composableLambda, changedFlags);
        }
    }

    /**
     * Places the WebView in a full-size box painted with backgroundColor. It shows countdown
     * controls only when themeConfig is non-null, and always shows a privacy badge aligned inside
     * the box and offset by padding.
     */
    public static final void WebViewAdContent(WebView webView, int countdown, g0_2 isContentReady, Function1 onError, Function0 onClose, prn_2 modifier, long backgroundColor, ThemeConfig themeConfig, AdData adData, float padding, boolean controlsEnabled, Flow moraidFullScreenRefreshFlow, androidx.compose.runtime.lpt3 composer, int changedFlags) {
        androidx.compose.runtime.lpt8_2 composerImpl = (androidx.compose.runtime.lpt8_2) composer;
        composerImpl.o(1527267864);
        // dirty has room for only ten three-bit slots (webView through padding). isContentReady
        // has no check and keeps the caller's bits, while the modifier slot is filled with the
        // constant 196608.
        int dirty = changedFlags | (composerImpl.throw_(webView) ? 4 : 2) | (composerImpl.finally_(countdown) ? 32 : 16) | (composerImpl.throw_(onError) ? 2048 : 1024) | (composerImpl.throw_(onClose) ? 16384 : 8192) | 196608 | (composerImpl.super_(backgroundColor) ? 1048576 : 524288) | (composerImpl.throw_(themeConfig) ? 8388608 : 4194304) | (composerImpl.throw_(adData) ? 67108864 : 33554432) | (composerImpl.extends_(padding) ? 536870912 : 268435456);
        // controlsEnabled and moraidFullScreenRefreshFlow, the eleventh and twelfth arguments,
        // take the first two slots of a second word.
        int dirty2 = (composerImpl.while_(controlsEnabled) ? 4 : 2) | (composerImpl.throw_(moraidFullScreenRefreshFlow) ? 32 : 16);
        // Skip when none of the inputs changed.
        if ((306783379 & dirty) == 306783378 && (dirty2 & 19) == 18 && composerImpl.public__2()) {
            composerImpl.h();
        } else {
            composerImpl.j();
            // The modifier falls back to the default one when none is passed.
            if ((changedFlags & 1) != 0 && !composerImpl.final_()) {
                composerImpl.h();
            } else if (modifier == null) {
                modifier = androidx.compose.ui.lpt8_2.throws_;
            }
            composerImpl.instanceof_();
            FillElement fillMaxSize = w.default_;
            // The caller's modifier comes first, then fillMaxSize, then the background in
            // backgroundColor.
            prn_2 boxModifier = androidx.compose.foundation.lpt3.extends_(modifier.super_(fillMaxSize), backgroundColor, f_2.throws_);
            composerImpl.n(733328855);
            lpt7_2 measurePolicy = androidx.compose.foundation.layout.lpt3.super_(androidx.compose.ui.com3_2.final_, false, composerImpl, 0);
            composerImpl.n(-1323940314);
            Density density = (Density) composerImpl.private__2(t2.import_);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.private__2(t2.volatile_);
            e4_2 viewConfiguration = (e4_2) composerImpl.private__2(t2.instanceof_);
            q_2 nodeFactory = nul.default_;
            ComposableLambda materialized = androidx.compose.ui.layout.aux_2.package__2(boxModifier);
            composerImpl.p();
            if (composerImpl.g) {
                composerImpl.abstract_(nodeFactory);
            } else {
                composerImpl.y();
            }
            composerImpl.const_ = false;
            androidx.compose.runtime.com2_2.class_(composerImpl, measurePolicy, nul.throw_);
            androidx.compose.runtime.com2_2.class_(composerImpl, density, nul.finally_);
            androidx.compose.runtime.com2_2.class_(composerImpl, layoutDirection, nul.while_);
            materialized.invoke(android.support.v4.media.Com1_2.finally_(composerImpl, viewConfiguration, nul.import_, composerImpl), composerImpl, Integer.valueOf(0));
            composerImpl.n(2058660585);
            composerImpl.n(-2137368960);
            // The flags pass on webView's bits (dirty & 0xe) and adData's. For example, a changed
            // adData sets 67108864 (bit 26), and shifting right by 18 gives 256, inside 0x380.
            androidx.appcompat.app.Com1_2.private__2(webView, fillMaxSize, adData, composerImpl, dirty & 0xe | 0x30 | dirty >> 18 & 0x380);
            composerImpl.n(-1422944712);
            c0_2 empty = androidx.compose.runtime.lpt2.throws_;
            // With a null themeConfig, no countdown state or controls are created, and only the
            // WebView and the badge are drawn.
            if (themeConfig != null) {
                composerImpl.n(1485615573);
                boolean changed = composerImpl.finally_(countdown);
                Object rememberedValue = composerImpl.b();
                if (changed || rememberedValue == empty) {
                    // Negative values are clamped, so countdown -3 starts the CountdownValue at 0.
                    // The state is rebuilt only when countdown changes.
                    int seconds = countdown < 0 ? 0 : countdown;
                    rememberedValue = new CountdownState(new CountdownValue(seconds));
                    composerImpl.v(rememberedValue);
                }
                CountdownState countdownState = (CountdownState) rememberedValue;
                composerImpl.implements_(false);
                // The current value goes to the controls, and FlagToggle receives the
                // isContentReady holder itself. The toggle is recreated only when a different
                // holder is passed.
                boolean booleanValue = (Boolean) isContentReady.getValue();
                composerImpl.n(1485628313);
                boolean changed2 = composerImpl.throw_(isContentReady);
                Object rememberedValue2 = composerImpl.b();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new FlagToggle(isContentReady, 0);
                    composerImpl.v(rememberedValue2);
                }
                Function0 onToggle = (Function0) rememberedValue2;
                composerImpl.implements_(false);
                // Shifting dirty2 left by 24 moves the controlsEnabled bits (4/2) to bits 26/25,
                // inside 0xe000000, and the flow bits (32/16) to bits 29/28, inside 0x70000000.
                int shiftedDirty2 = dirty2 << 24;
                // dirty << 3 & 0x70000 carries onClose's bits: a changed onClose sets 16384, which
                // becomes 131072. dirty << 9 & 0x380000 carries onError's bits: 2048 becomes
                // 1048576.
                BundleFactory.renderControls(countdownState, booleanValue, onToggle, onClose, onError, themeConfig, controlsEnabled, moraidFullScreenRefreshFlow, composerImpl, dirty << 3 & 0x70000 | 0x186 | dirty << 9 & 0x380000 | 0xe000000 & shiftedDirty2 | shiftedDirty2 & 0x70000000);
            }
            composerImpl.implements_(false);
            // Built from the default modifier, the alignment com3_2.g and the padding argument.
            prn_2 badgeModifier = k_2.finally_(androidx.compose.foundation.layout.lpt8_2.throws_(androidx.compose.ui.lpt8_2.throws_, androidx.compose.ui.com3_2.g), padding);
            composerImpl.n(-1806921710);
            AppContextHolder appContextHolder = ServiceLocator.getAppContextHolder();
            composerImpl.n(-763782202);
            // The URL is a constant, so only a different AppContextHolder instance from
            // ServiceLocator causes the LinkClickHandler to be rebuilt.
            boolean changed3 = composerImpl.throw_(appContextHolder) | composerImpl.throw_("https://cdn.example/privacy.html");
            Object rememberedValue3 = composerImpl.b();
            if (changed3 || rememberedValue3 == empty) {
                rememberedValue3 = new LinkClickHandler(appContextHolder, 1);
                composerImpl.v(rememberedValue3);
            }
            Function1 onBadgeClick = (Function1) rememberedValue3;
            composerImpl.implements_(false);
            ComposableLambda badge = ComposableLambdas.composableLambda(composerImpl, -652534615, new PrivacyBadgeContent(badgeModifier, onBadgeClick));
            composerImpl.implements_(false);
            // Moves onError's bits into the second slot. For example, a changed onError sets 2048,
            // and shifting right by 6 gives 32, inside 0x70.
            Integer badgeFlags = dirty >> 6 & 0x70 | 6;
            badge.invoke(androidx.compose.foundation.layout.lpt8_2.throws_, onError, composerImpl, badgeFlags);
            android.support.v4.media.Com1_2.public__2(composerImpl, false, false, true, false);
            composerImpl.implements_(false);
        }
        z0_2 endRestartGroup = composerImpl.synchronized_();
        if (endRestartGroup != null) {
            // modifier here is the value after the null fallback, so a rerun receives the default
            // modifier rather than null.
            endRestartGroup.finally_ = new WebViewHostRenderer(webView, countdown, isContentReady, onError, onClose, modifier, backgroundColor, themeConfig, adData, padding, controlsEnabled, moraidFullScreenRefreshFlow, changedFlags);
        }
    }

    /**
     * Hosts the view made by a remembered WebViewComposable through o_2.throws_ instead of
     * rendering an AdState. The canClose flag and back-callback handling match
     * MraidAdContainerScreen, but FlowGatedCallback gets 0 instead of 2.
     */
    public static final void MraidFullscreenAd(Activity activity, WebView webView, int countdown, Function1 onClick, Function0 onClose, ContentFactory factory, AdData adData, androidx.compose.runtime.lpt3 composer, int changedFlags) {
        androidx.compose.runtime.lpt8_2 composerImpl = (androidx.compose.runtime.lpt8_2) composer;
        composerImpl.o(-1336318846);
        // All seven arguments get a slot here, onClick included, so the skip mask 599187 checks
        // the unchanged bit of every one of them.
        int dirty = changedFlags | (composerImpl.throw_(activity) ? 4 : 2) | (composerImpl.throw_(webView) ? 32 : 16) | (composerImpl.finally_(countdown) ? 256 : 128) | (composerImpl.throw_(onClick) ? 2048 : 1024) | (composerImpl.throw_(onClose) ? 16384 : 8192) | (composerImpl.throw_(factory) ? 131072 : 65536) | (composerImpl.throw_(adData) ? 1048576 : 524288);
        // Skip when none of the inputs changed.
        if ((dirty & 599187) == 599186 && composerImpl.public__2()) {
            composerImpl.h();
        } else {
            prn_2 modifier = androidx.compose.foundation.lpt3.extends_(w.default_, aux_2.default_, f_2.throws_);
            composerImpl.n(733328855);
            lpt7_2 measurePolicy = androidx.compose.foundation.layout.lpt3.super_(androidx.compose.ui.com3_2.final_, false, composerImpl, 0);
            composerImpl.n(-1323940314);
            Density density = (Density) composerImpl.private__2(t2.import_);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.private__2(t2.volatile_);
            e4_2 viewConfiguration = (e4_2) composerImpl.private__2(t2.instanceof_);
            q_2 nodeFactory = nul.default_;
            ComposableLambda materialized = androidx.compose.ui.layout.aux_2.package__2(modifier);
            composerImpl.p();
            if (composerImpl.g) {
                composerImpl.abstract_(nodeFactory);
            } else {
                composerImpl.y();
            }
            composerImpl.const_ = false;
            androidx.compose.runtime.com2_2.class_(composerImpl, measurePolicy, nul.throw_);
            androidx.compose.runtime.com2_2.class_(composerImpl, density, nul.finally_);
            androidx.compose.runtime.com2_2.class_(composerImpl, layoutDirection, nul.while_);
            materialized.invoke(android.support.v4.media.Com1_2.finally_(composerImpl, viewConfiguration, nul.import_, composerImpl), composerImpl, Integer.valueOf(0));
            composerImpl.n(2058660585);
            composerImpl.n(-2137368960);
            composerImpl.n(1609910659);
            boolean changed = composerImpl.finally_(countdown);
            Object rememberedValue = composerImpl.b();
            c0_2 empty = androidx.compose.runtime.lpt2.throws_;
            if (changed || rememberedValue == empty) {
                rememberedValue = StateFlowKt.MutableStateFlow(countdown == 0);
                composerImpl.v(rememberedValue);
            }
            MutableStateFlow canClose = (MutableStateFlow) rememberedValue;
            composerImpl.implements_(false);
            composerImpl.n(1609918202);
            // The factory is rebuilt if any of its seven inputs changes, canClose included.
            // Activity is not among them, so a new activity alone reuses the old factory.
            boolean changed2 = composerImpl.throw_(factory) | composerImpl.throw_(webView) | composerImpl.finally_(countdown) | composerImpl.throw_(canClose) | composerImpl.throw_(onClick) | composerImpl.throw_(onClose) | composerImpl.throw_(adData);
            Object rememberedValue2 = composerImpl.b();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new WebViewComposable(factory, webView, countdown, canClose, onClick, adData, onClose, 0);
                composerImpl.v(rememberedValue2);
            }
            Function1 viewFactory = (Function1) rememberedValue2;
            composerImpl.implements_(false);
            // The factory and onBack below receive the same canClose flow.
            o_2.throws_(viewFactory, null, null, composerImpl, 0, 6);
            composerImpl.n(1609930744);
            boolean changed3 = composerImpl.throw_(canClose) | composerImpl.throw_(onClose);
            Object rememberedValue3 = composerImpl.b();
            if (changed3 || rememberedValue3 == empty) {
                rememberedValue3 = new FlowGatedCallback(canClose, onClose, 0);
                composerImpl.v(rememberedValue3);
            }
            Function0 onBack = (Function0) rememberedValue3;
            composerImpl.implements_(false);
            com.bumptech.glide.com5_2.throws_(false, onBack, composerImpl, 0);
            // dirty & 0xe passes on only the change bits of activity.
            com.bumptech.glide.com3_2.finally_(activity, composerImpl, dirty & 0xe);
            composerImpl.implements_(false);
            composerImpl.implements_(false);
            composerImpl.implements_(true);
            composerImpl.implements_(false);
            composerImpl.implements_(false);
        }
        z0_2 endRestartGroup = composerImpl.synchronized_();
        if (endRestartGroup != null) {
            // The restart object keeps the original changedFlags, so the change checks are
            // recomputed on the next run.
            endRestartGroup.finally_ = new WebViewContentRenderer(activity, webView, countdown, onClick, onClose, factory, adData, changedFlags);
        }
    }
}
