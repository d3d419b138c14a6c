/*
 * Composable five-argument function that takes a scope, a visibility flag and an onClick. It
 * records each argument's change state in its own two-bit slot of the changed bits. Unless
 * recomposition can be skipped, it builds a modifier from the scope, attaches remembered semantics
 * keyed on the "playback_control_button" tag, and passes the flag and a kind 0 ControlButtonLambda
 * to androidx.compose.animation.lpt4.super_.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.layout.k_2;
import androidx.compose.foundation.layout.lpt8_2;
import androidx.compose.runtime.lpt2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.prn_2;

import composition.ComposableLambdas;

import functions.FiveArgFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lambdas.MergedLambda;

/**
 * Stateless, so one shared instance serves every use.
 */
public final class PlaybackControlButtonLambda implements FiveArgFunction {
    public static final PlaybackControlButtonLambda INSTANCE = new PlaybackControlButtonLambda();

    public PlaybackControlButtonLambda() {
    }

    @Override // functions.FiveArgFunction
    public final Object invoke(Object scopeArg, Object visibleArg, Object onClickArg, Object composerArg, Object changedArg) {
        lpt8_2 scope = (lpt8_2) scopeArg;
        boolean booleanValue = ((Boolean) visibleArg).booleanValue();
        Function0 onClick = (Function0) onClickArg;
        Composer currentComposer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Both checks throw NullPointerException early if scope or onClick is null.
        scope.getClass();
        onClick.getClass();
        // Slots are bits 2/4 for scope, 16/32 for the flag and 128/256 for onClick; each is filled
        // only when its slot in the incoming bits is empty.
        int changedFlags = (intValue & 6) == 0 ? intValue | (((ComposerImpl) currentComposer).throw_(scope) ? 4 : 2) : intValue;
        if ((intValue & 48) == 0) {
            changedFlags |= ((ComposerImpl) currentComposer).while_(booleanValue) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            changedFlags |= ((ComposerImpl) currentComposer).throw_(onClick) ? 256 : 128;
        }
        // Skips only when every slot reads unchanged plus bit 1024 is set. For example, incoming
        // 1024 gives 1024 | 2 | 16 | 128 = 1170, and public__2() must also return true.
        if ((changedFlags & 1171) != 1170 || !((ComposerImpl) currentComposer).public__2()) {
            prn_2 modifier = k_2.finally_(lpt8_2.throws_(androidx.compose.ui.lpt8_2.throws_, androidx.compose.ui.com3_2.h), 4);
            ComposerImpl composerImpl = (ComposerImpl) currentComposer;
            composerImpl.n(277443603);
            // The semantics lambda is rebuilt when the tag comparison reports a change, or when
            // nothing has been stored yet.
            boolean tagChanged = composerImpl.throw_("playback_control_button");
            Object rememberedSemantics = composerImpl.b();
            if (tagChanged || rememberedSemantics == lpt2.throws_) {
                rememberedSemantics = new MergedLambda(17);
                composerImpl.v(rememberedSemantics);
            }
            Function1 semantics = (Function1) rememberedSemantics;
            composerImpl.implements_(false);
            // Shifting by 3 and masking with 14 moves the flag's slot into the first-argument
            // slot. For example, 32 >> 3 = 4 and 4 & 14 = 4.
            androidx.compose.animation.lpt4.super_(Boolean.valueOf(booleanValue), androidx.compose.ui.semantics.lpt2.throws_(modifier, semantics), null, ComposableLambdas.composableLambda(composerImpl, 1776469658, new ControlButtonLambda(0, onClick)), composerImpl, ((changedFlags >> 3) & 14) | 3072, 4);
        } else {
            ((ComposerImpl) currentComposer).h();
        }
        return Unit.INSTANCE;
    }
}
