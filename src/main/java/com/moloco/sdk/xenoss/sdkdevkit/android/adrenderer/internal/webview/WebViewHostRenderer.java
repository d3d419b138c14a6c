/*
 * Replays a call to lpt3.extends_ with twelve captured values and a new composer each time it is
 * invoked. The captured values include the web view, an int, a MutableState, two callbacks, a
 * prn_2, a long, a theme config, ad data, a float, a flag and a flow. Invoke throws
 * NullPointerException if its second argument is null, and it always passes the fixed int 385.
 * WebViewContent makes the same call directly with 384.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.prn_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import render.ThemeConfig;

public final class WebViewHostRenderer implements Function2 {
    public final WebView renderer;
    public final int modifier;
    public final MutableState state;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final prn_2 view;
    public final long theme;
    public final ThemeConfig themeConfig;
    public final a_2 adState;
    public final float dimension;
    public final boolean flag;
    public final Flow flowOverlay;

    public WebViewHostRenderer(WebView renderer, int modifier, MutableState state, Function1 onChange,
            Function0 onDismiss, prn_2 view, long theme, ThemeConfig themeConfig, a_2 adState, float dimension,
            boolean flag, Flow flowOverlay, int changed) {
        this.renderer = renderer;
        this.modifier = modifier;
        this.state = state;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.view = view;
        this.theme = theme;
        this.themeConfig = themeConfig;
        this.adState = adState;
        this.dimension = dimension;
        this.flag = flag;
        this.flowOverlay = flowOverlay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The argument order matches WebViewContent's direct call to lpt3.extends_, so this object
        // can repeat that call. The captured prn_2 may be null, since that direct call passes null
        // in this position.
        lpt3.extends_(this.renderer, this.modifier, this.state, this.onChange, this.onDismiss, this.view, this.theme,
                this.themeConfig, this.adState, this.dimension, this.flag, this.flowOverlay, composer, 385);
        return Unit.INSTANCE;
    }
}
