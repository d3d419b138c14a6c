/*
 * Composable body that takes a d_2 content state, a composer and a changed int, and picks what to
 * show by the state's runtime subclass. Only two subclasses produce UI. The render.ad a_2 state
 * passes its throws_ value to BinaryFormat.display. The c_2 state embeds an Android View built by
 * a remembered kind 1 WebViewComposable through o_2.throws_. con_2, b_2 and null each open and
 * close an empty group under their own key. Any other subclass closes its group and calls
 * ExceptionThrower.throwNoWhenBranch, then returns null.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.foundation.layout.w;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.viewinterop.o_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.con_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2;

import app.util3.ExceptionThrower;

import hu.selronia.tibowa.uimanager.BinaryFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;

import render.ContentFactory;

/**
 * Renders the branch that matches the current content state.
 */
public final class WebViewStateRenderer implements Function3 {
    public final ContentFactory wrapper;
    public final WebView view;
    public final int theme;
    public final MutableStateFlow state;
    public final Function1 onDismiss;
    public final Function0 kind;
    public final a_2 adData;

    public WebViewStateRenderer(ContentFactory wrapper, WebView view, int theme, MutableStateFlow state,
            Function1 onDismiss, Function0 kind, a_2 adData) {
        this.wrapper = wrapper;
        this.view = view;
        this.theme = theme;
        this.state = state;
        this.onDismiss = onDismiss;
        this.kind = kind;
        this.adData = adData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        d_2 content = (d_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When bits 1 and 2 of the changed value are clear, the composer is asked whether content
        // changed: 4 marks changed and 2 marks unchanged. For example, 0 with a changed content
        // becomes 4, and 4 & 19 is 4, not 18, so the body runs.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposerImpl) composer).throw_(content) ? 4 : 2;
        }
        // Skip when the composer reports nothing to recompose.
        if ((intValue & 19) != 18 || !((ComposerImpl) composer).public__2()) {
            // Each branch uses its own group key, so when the state switches subclass the composer
            // keeps the slots of the old and new branches apart.
            if (content instanceof con_2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.n(1826486423);
                composerImpl.implements_(false);
            } else if (content instanceof b_2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.n(1826548919);
                composerImpl.implements_(false);
            } else if (content instanceof com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.n(-1880738963);
                BinaryFormat.display(
                        ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2) content).throws_,
                        null, null, w.default_, composerImpl, 3504);
                composerImpl.implements_(false);
            } else if (content instanceof c_2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.n(-1880729756);
                // Two groups are opened here. The inner one closes right after the remembered
                // factory is read, and the outer one closes after o_2.throws_.
                composerImpl.n(-1880728321);
                // Every captured input is checked with |, so each is recorded; finally_ takes the
                // int field. A change in any one of them rebuilds the factory, otherwise the
                // remembered one is reused.
                boolean changed = composerImpl.throw_(this.wrapper) | composerImpl.throw_(this.view)
                        | composerImpl.finally_(this.theme) | composerImpl.throw_(this.state)
                        | composerImpl.throw_(this.onDismiss) | composerImpl.throw_(this.kind)
                        | composerImpl.throw_(this.adData);
                Object b = composerImpl.b();
                if (changed || b == androidx.compose.runtime.lpt2.throws_) {
                    // With kind 1, the factory later receives Boolean.TRUE as its last argument,
                    // and this kind callback is gated through FlowGatedCallback kind 3. Note that
                    // adData is passed before the kind callback, which matches the constructor's
                    // order.
                    WebViewComposable webViewComposable = new WebViewComposable(this.wrapper, this.view, this.theme,
                            this.state, this.onDismiss, this.adData, this.kind, 1);
                    composerImpl.v(webViewComposable);
                    b = webViewComposable;
                }
                Function1 viewFactory = (Function1) b;
                composerImpl.implements_(false);
                // The remembered factory expects a Context argument, which WebViewComposable's
                // kind 1 branch casts, and it returns the View to embed.
                o_2.throws_(viewFactory, null, null, composerImpl, 0, 6);
                composerImpl.implements_(false);
            } else if (content != null) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.n(-1880744781);
                composerImpl.implements_(false);
                // Reached only for a non-null d_2 subclass other than the four checked above. The
                // group is closed before the call so that the composer's groups stay paired.
                ExceptionThrower.throwNoWhenBranch();
                return null;
            } else {
                // A null state renders nothing but still opens and closes its own group.
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.n(1827504835);
                composerImpl.implements_(false);
            }
        } else {
            ((ComposerImpl) composer).h();
        }
        return Unit.INSTANCE;
    }
}
