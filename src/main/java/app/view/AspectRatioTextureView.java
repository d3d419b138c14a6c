/*
 * A TextureView that, once it has a positive aspect ratio, shrinks its measured size to the
 * largest box of that ratio inside the space first measured.
 */
package app.view;

import android.content.Context;
import android.view.TextureView;

public final class AspectRatioTextureView extends TextureView {

    public float aspectRatio;

    public AspectRatioTextureView(Context context) {
        super(context);
    }

    /**
     * Sets the desired aspect ratio, and triggers a layout update if the ratio changed.
     */
    public void setVideoAspectRatio(float ratio) {
        // A ratio of 0 is ignored, and an unchanged ratio skips the relayout.
        if (ratio != 0 && aspectRatio != ratio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        if (aspectRatio <= 0) {
            return;
        }

        final int frameWidth = getMeasuredWidth();
        final int frameHeight = getMeasuredHeight();

        final float frameRatio = frameWidth / (float) frameHeight;
        // Positive when the target is wider than the frame. Example: a 1000x1000 frame with ratio
        // 16/9 gives 0.78, so the width stays 1000 and the height becomes 562.
        final float difference = (aspectRatio / frameRatio) - 1.f;

        final int measuredWidth;
        final int measuredHeight;
        if (difference > 0.f) {
            // Fit to width
            measuredWidth = frameWidth;
            measuredHeight = (int) (frameWidth / aspectRatio);
        } else {
            // Fit to height
            measuredWidth = (int) (frameHeight * aspectRatio);
            measuredHeight = frameHeight;
        }

        widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
        heightSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }
}
