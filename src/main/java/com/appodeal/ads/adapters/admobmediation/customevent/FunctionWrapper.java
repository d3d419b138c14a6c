/*
 * Passes a Kotlin one-argument function unchanged to its superclass constructor and adds no
 * behavior of its own.
 */
package com.appodeal.ads.adapters.admobmediation.customevent;

import androidx.compose.ui.platform.o3;

import kotlin.jvm.functions.Function1;

public final class FunctionWrapper extends o3 {
    public FunctionWrapper(Function1 function1) {
        super(function1);
    }
}
