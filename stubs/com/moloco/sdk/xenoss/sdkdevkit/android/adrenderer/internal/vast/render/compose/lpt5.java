/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import app.serial.PulseRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/** Fills a descriptor builder; kind 29 gives an object's descriptor its serializer's annotations. */
public final class lpt5 implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public final Object target;
    public final int kind;

    public lpt5(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        if (kind == 29) {
            builder.setAnnotations(((PulseRecord) target).annotations);
        }
        return Unit.INSTANCE;
    }
}
