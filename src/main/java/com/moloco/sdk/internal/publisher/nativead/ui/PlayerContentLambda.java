/*
 * Composable three-argument function that takes a modifier. Unless recomposition can be skipped,
 * it builds a PlayerOverlayLambda from the stored state, click handler, that modifier and ad. It
 * then hands the overlay to adRenderer.render, so the renderer decides where the overlay is drawn.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.prn_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AnimationEndRunnable;

import composition.ComposableLambda;
import composition.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PlayerContentLambda implements Function3 {
    public final AdRenderer adRenderer;
    public final AnimationEndRunnable ad;
    public final Function0 onClick;
    public final PlayerState state;

    /**
     * The argument order here differs from PlayerOverlayLambda's constructor, which takes state,
     * onClick, modifier and ad.
     */
    public PlayerContentLambda(AdRenderer adRenderer, PlayerState state, Function0 onClick, AnimationEndRunnable ad) {
        this.adRenderer = adRenderer;
        this.state = state;
        this.onClick = onClick;
        this.ad = ad;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        prn_2 modifier = (prn_2) modifierArg;
        Composer currentComposer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Throws NullPointerException at once if the modifier is null.
        modifier.getClass();
        // A changed modifier sets bit 4. For example, incoming 0 gives 4, and 4 & 19 = 4, so the
        // overlay is drawn. Incoming 16 with an unchanged modifier gives 18 and may skip.
        if ((((intValue & 6) == 0 ? intValue | (((ComposerImpl) currentComposer).throw_(modifier) ? 4 : 2) : intValue) & 19) != 18 || !((ComposerImpl) currentComposer).public__2()) {
            Function0 onClick = this.onClick;
            AnimationEndRunnable ad = this.ad;
            PlayerState state = this.state;
            // The current modifier is captured in the overlay, so each recomposition passes the
            // latest one to it.
            ComposableLambda content = ComposableLambdas.composableLambda(currentComposer, 1035844210, new PlayerOverlayLambda(state, onClick, modifier, ad));
            AdRenderer renderer = this.adRenderer;
            // The overlay is passed as content with changed flags 6.
            renderer.render(content, currentComposer, 6);
        } else {
            ((ComposerImpl) currentComposer).h();
        }
        return Unit.INSTANCE;
    }
}
