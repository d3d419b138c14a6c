/*
 * Composable three-argument function driven by a playing flag and an onClick. Kind 0 draws an icon
 * button whose drawable switches between pause and play. Any other kind draws a button whose
 * content is a PlaybackIcon. Both branches first fold the flag's change state into the changed
 * bits. They return early after h() when those bits equal 18 and public__2() returns true. The
 * other branch opens nested composer groups with n(...) and closes each with implements_(false) in
 * reverse order, so these calls must stay paired.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import app.ads.util.AdHelper;

import androidx.compose.foundation.layout.o_2;
import androidx.compose.material.n_2;
import androidx.compose.material.p_2;
import androidx.compose.runtime.lpt2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.m2_2;
import androidx.compose.ui.graphics.aux_2;

import com.moloco.sdk.R;

import composition.ComposableLambda;
import composition.ComposableLambdas;

import interaction.InteractionSource;
import interaction.InteractionSourceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import shapes.CornerShape;

import util.Transport;

import widgets.Widgets;

public final class ControlButtonLambda implements Function3 {
    public final int kind;
    public final Function0 onClick;

    public ControlButtonLambda(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object isPlaying, Object composer, Object changed) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Used as the slot value when while_ reports the flag as unchanged; 4 marks it as changed.
        int unchangedFlag = 2;
        switch (kind) {
            case 0:
                boolean booleanValue = ((Boolean) isPlaying).booleanValue();
                Composer currentComposer = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                // If the low slot (mask 6) is empty, it is filled from while_. For example,
                // changed 16 with an unchanged flag gives 16 | 2 = 18, which can skip, but changed
                // 0 gives 2 and always draws.
                if ((((intValue & 6) == 0 ? intValue | (((ComposerImpl) currentComposer).while_(booleanValue) ? 4 : unchangedFlag) : intValue) & 19) == 18) {
                    ComposerImpl composerImpl = (ComposerImpl) currentComposer;
                    if (composerImpl.public__2()) {
                        composerImpl.h();
                        return unit;
                    }
                }
                // Pause icon while playing, play icon otherwise, so the icon shows the action a
                // click will take.
                androidx.compose.ui.graphics.painter.com2_2 painter = com.bumptech.glide.com5_2.final_(booleanValue ? R.drawable.ic_player_pause : R.drawable.ic_player_play, currentComposer);
                long iconColor = aux_2.finally_;
                // The same onClick is passed through unchanged, with "play/pause" as the button's
                // text argument.
                Widgets.iconButton(painter, this.onClick, null, false, "play/pause", iconColor, 0L, 0L, null, 0L, currentComposer, 221184, 972);
                return unit;
            default:
                boolean booleanValue2 = ((Boolean) isPlaying).booleanValue();
                Composer currentComposer2 = (Composer) composer;
                int intValue2 = ((Number) changed).intValue();
                if ((((intValue2 & 6) == 0 ? intValue2 | (((ComposerImpl) currentComposer2).while_(booleanValue2) ? 4 : unchangedFlag) : intValue2) & 19) == 18) {
                    ComposerImpl skippingComposer = (ComposerImpl) currentComposer2;
                    if (skippingComposer.public__2()) {
                        skippingComposer.h();
                        return unit;
                    }
                }
                // The icon content is keyed on the current flag value, so it is rebuilt with the
                // new state on each recomposition.
                ComposableLambda content = ComposableLambdas.composableLambda(currentComposer2, -919554769, new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.PlaybackIcon(booleanValue2));
                Function0 onClick = this.onClick;
                // Throws NullPointerException here if onClick is null, before any group is opened.
                onClick.getClass();
                ComposerImpl composerImpl2 = (ComposerImpl) currentComposer2;
                // Outer group, closed by the last implements_(false) just before return.
                composerImpl2.n(288797557);
                // Inner group around the remembered interaction source, closed just below.
                composerImpl2.n(-492369756);
                Object rememberedInteraction = composerImpl2.b();
                // On first composition the slot holds lpt2.throws_, so a new InteractionSourceImpl
                // is created and stored with v(). Later passes reuse the stored instance.
                if (rememberedInteraction == lpt2.throws_) {
                    rememberedInteraction = new InteractionSourceImpl();
                    composerImpl2.v(rememberedInteraction);
                }
                composerImpl2.implements_(false);
                InteractionSource interactionSource = (InteractionSource) rememberedInteraction;
                // The shape is read from a composition value through private__2(p_2.throws_)
                // rather than being fixed.
                CornerShape shape = ((n_2) composerImpl2.private__2(p_2.throws_)).throws_;
                o_2 defaultPadding = androidx.compose.material.com2_2.throws_;
                // Group for building the colors, closed right after the colors object is created.
                composerImpl2.n(182742216);
                long backgroundColor = aux_2.import_;
                m2_2 colorsKey = androidx.compose.material.lpt1.throws_;
                long contentColor = ((androidx.compose.material.com8_2) composerImpl2.private__2(colorsKey)).default_();
                long disabledBaseColor = ((androidx.compose.material.com8_2) composerImpl2.private__2(colorsKey)).throws_();
                AdHelper.getSurfaceAlpha(composerImpl2);
                // The disabled content color is the base color read above at 0.38 alpha.
                long disabledContentColor = aux_2.default_(disabledBaseColor, 0.38f);
                // Arguments in order: background, content color, the same background again, then
                // the derived disabled content color.
                androidx.compose.material.lpt6 colors = new androidx.compose.material.lpt6(backgroundColor, contentColor, backgroundColor, disabledContentColor);
                composerImpl2.implements_(false);
                o_2 contentPadding = androidx.compose.material.com2_2.super_;
                // Enabled is passed as true, with the remembered interaction source, themed shape,
                // built colors and icon content.
                Transport.button(onClick, androidx.compose.ui.lpt8_2.throws_, true, interactionSource, null, shape, null, colors, contentPadding, content, composerImpl2, 805306368, 0);
                composerImpl2.implements_(false);
                return unit;
        }
    }
}
