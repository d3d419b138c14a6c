/*
 * Holds a render descriptor and the application context taken from the given context; the
 * getClass() calls reject null arguments with NullPointerException before anything is stored.
 */
package app.adview;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.com4_2;

public final class ComponentContext {

    @NonNull
    public final com4_2 descriptor;
    @NonNull
    public final Context context;

    public ComponentContext(@NonNull Context context, @NonNull com4_2 renderDescriptor) {
        context.getClass();
        renderDescriptor.getClass();
        this.descriptor = renderDescriptor;
        this.context = context.getApplicationContext();
    }
}
