/*
 * Composable body that draws an ad through AdHelper.renderVastAd. It takes the AppHolder from the
 * shared PlayerState, the captured modifier, a remembered ad button layout with skip and
 * learn-more icons, and controls content wrapping ControlsComposableHolder.controlsComposable. It
 * also passes the ad, which is forwarded unchanged. All click callbacks go to the single stored
 * onClick.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import app.ads.util.AdHelper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.aux_2;
import androidx.compose.ui.prn_2;

import com.moloco.sdk.R;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AnimationEndRunnable;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AppHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ClickCallbacks;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ControlsContent;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ControlsDefaults;

import composition.ComposableLambda;
import composition.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerOverlayLambda implements Function2 {
    public final AnimationEndRunnable ad;
    public final Function0 onClick;
    public final prn_2 modifier;
    public final PlayerState state;

    public PlayerOverlayLambda(PlayerState playerState, Function0 function0, prn_2 modifier, AnimationEndRunnable animationEndRunnable) {
        this.state = playerState;
        this.onClick = function0;
        this.modifier = modifier;
        this.ad = animationEndRunnable;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer currentComposer = (Composer) composerArg;
        // Skips drawing only when the low two bits of changed equal 2 and public__2() returns
        // true.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) currentComposer).public__2()) {
            // State is read on each pass rather than captured at construction, so changes to the
            // PlayerState holder show up on recomposition.
            AppHolder state = this.state.state;
            long backgroundColor = aux_2.default_;
            Function0 clickHandler = this.onClick;
            // The same handler fills all three callback slots, so every click path runs the one
            // function.
            ClickCallbacks clickCallbacks = new ClickCallbacks(clickHandler, clickHandler, clickHandler);
            ComposerImpl composerImpl = (ComposerImpl) currentComposer;
            // Group around the button layout, closed right after rememberAdButtonLayout returns.
            composerImpl.n(-1062465295);
            long buttonColor = aux_2.finally_;
            // The skip and learn-more icons are loaded from drawable resources with the current
            // composer.
            ComposableLambda adButtons = AdHelper.rememberAdButtonLayout(0L, 0L, 0L, androidx.compose.ui.com3_2.final_, null, buttonColor, com.bumptech.glide.com5_2.final_(R.drawable.ic_player_skip, currentComposer), com.bumptech.glide.com5_2.final_(R.drawable.ic_player_learn_more, currentComposer), composerImpl, 559);
            composerImpl.implements_(false);
            ComposableLambda controls = ControlsComposableHolder.controlsComposable;
            int controlsFlags = ControlsDefaults.flags;
            // Group around the controls content, closed immediately after it is built.
            composerImpl.n(718660168);
            ComposableLambda controlsContent = ComposableLambdas.composableLambda(composerImpl, 1901828083, new ControlsContent(controls));
            composerImpl.implements_(false);
            // Unused optional arguments are left null, and the ad is passed along for the
            // renderer.
            AdHelper.renderVastAd(state, this.modifier, backgroundColor, adButtons, null, null, null, clickCallbacks, null, null, controlsContent, this.ad, currentComposer, 102457728, 512);
        } else {
            ((ComposerImpl) currentComposer).h();
        }
        return Unit.INSTANCE;
    }
}
