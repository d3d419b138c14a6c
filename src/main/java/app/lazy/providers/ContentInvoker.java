/*
 * Adapts a two-argument callback into a composable call. invoke treats its first argument as the
 * composer and forwards the stored flag and function to one of two rendering functions. Class id 0
 * casts parentContext to Function0 and passes com2_2.public__2(1) as the last argument. Any other
 * id casts it to ComposableContent and passes 49. A parentContext of the wrong type for the chosen
 * id throws ClassCastException.
 */
package app.lazy.providers;

import androidx.compose.runtime.com2_2;

import app.lang.BaseFunction;
import app.ui.ComposableContent;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.com3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final int classId;
    public final boolean enableEdgeToEdge;
    public final BaseFunction parentContext;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.lpt3 composer = (androidx.compose.runtime.lpt3) obj;
                com.bumptech.glide.com5_2.throws_(this.enableEdgeToEdge, (Function0) this.parentContext, composer, com2_2.public__2(1));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.lpt3 composer2 = (androidx.compose.runtime.lpt3) obj;
                com3_2.throws_(this.enableEdgeToEdge, (ComposableContent) this.parentContext, composer2, 49);
                return Unit.INSTANCE;
        }
    }

    /**
     * The fourth argument becomes classId, where 0 selects the Function0 branch and anything else
     * the ComposableContent branch.
     */
    public ContentInvoker(boolean z, BaseFunction content, int i, int i2) {
        this.classId = i2;
        this.enableEdgeToEdge = z;
        this.parentContext = content;
    }
}
