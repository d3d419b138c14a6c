/*
 * Button that shows a tinted icon on its right side, fitting bitmap icons into a 24dp square while
 * keeping their aspect ratio.
 */
package io.bidmachine.rendering.internal.view.privacy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import io.bidmachine.rendering.R;
import io.bidmachine.util.UiUtils;

import org.jetbrains.annotations.Nullable;

public final class PrivacyButton extends Button {

    public PrivacyButton(Context context) {
        super(context);
    }

    public final void setActionIcon(@Nullable Drawable d) {
        Context context = getContext();
        int color = context.getColor(R.color.privacyIconColor);
        // A null argument leaves this null, which removes any compound drawable from the button.
        Drawable iconDrawable = null;
        if (d != null) {

            Drawable drawable = d;
            // Only bitmap drawables are rescaled; other drawables keep their intrinsic size.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

                Context context2 = getContext();
                int iconSize = UiUtils.dpToPx(24.0f, context2);

                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();

                if (bitmapWidth != iconSize || bitmapHeight != iconSize) {
                    float widthScale = (float) iconSize / bitmapWidth;
                    float heightScale = (float) iconSize / bitmapHeight;
                    // The smaller ratio keeps both sides within the square. Example: iconSize 72
                    // px with a 144x96 bitmap gives 0.5 and 0.75, so 0.5 yields 72x48.
                    float scale = Math.min(widthScale, heightScale);
                    Resources res = getContext().getResources();
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmapWidth * scale), (int) (bitmapHeight * scale), true);

                    d = new BitmapDrawable(res, bitmap);
                }
            }

            // mutate makes the tint apply to this drawable alone rather than to state shared with
            // other drawables from the same source.
            iconDrawable = d.mutate();
            iconDrawable.setTint(color);
        }

        setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable, null);
    }
}
