/*
 * Composable function whose kind picks one of three bodies. Kind 1 wraps a kind 0 instance in
 * Widgets.theme. Kind 0 calls content with the fill modifier w.default_. Any other kind calls
 * content with only the composer. Before drawing, each body checks the changed flags; when they
 * allow skipping, it calls h() and draws nothing.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.w;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import composition.ComposableLambda;
import composition.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import widgets.Widgets;

public final class ContentWrapperLambda implements Function2 {
    /**
     * Selects the body in invoke: 0, 1, or anything else for the default case.
     */
    public final int kind;
    public final ComposableLambda content;

    public ContentWrapperLambda(ComposableLambda content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer currentComposer = (Composer) composerArg;
                // Skips only when the low two bits of changed equal 2 and public__2() also returns
                // true. For example, changed 6 gives 6 & 3 = 2, which can skip, while changed 1
                // gives 1 and always draws.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) currentComposer).public__2()) {
                    FillElement fillModifier = w.default_;
                    // 6 is passed to content as its changed flags.
                    Integer integer = 6;
                    this.content.invoke(fillModifier, currentComposer, integer);
                } else {
                    ((ComposerImpl) currentComposer).h();
                }
                return Unit.INSTANCE;
            case 1:
                Composer currentComposer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) currentComposer2).public__2()) {
                    // Builds a new kind 0 wrapper around the same content, so inside the theme the
                    // content is drawn with the fill modifier.
                    Widgets.theme(null, null, null, ComposableLambdas.composableLambda(currentComposer2, -964093233, new ContentWrapperLambda(this.content, 0)), currentComposer2, 3072, 7);
                } else {
                    ((ComposerImpl) currentComposer2).h();
                }
                return Unit.INSTANCE;
            default:
                Composer currentComposer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) currentComposer3).public__2()) {
                    // No changed flags are passed in this case.
                    Integer integer2 = 0;
                    this.content.invoke(currentComposer3, integer2);
                } else {
                    ((ComposerImpl) currentComposer3).h();
                }
                return Unit.INSTANCE;
        }
    }
}
