/*
 * A View that can be neither clicked nor focused; setWatermark does not touch the view inline but
 * posts an ActionTask carrying code 3, this view and the drawable to the main looper.
 */
package io.bidmachine.rendering.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.net.ActionTask;

import io.bidmachine.util.MainThreadPoster;

import org.jetbrains.annotations.Nullable;

public final class WatermarkView extends View {
    
    public WatermarkView(Context context) {
        super(context);
        setClickable(false);
        setFocusable(false);
    }
    
    public final void setWatermark(@Nullable Drawable watermark) {
    	MainThreadPoster.post(new ActionTask(3, this, watermark));
    }
}
