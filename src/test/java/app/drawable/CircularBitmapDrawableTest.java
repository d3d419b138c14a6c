package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.image.parse.FitCenterTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CircularBitmapDrawableTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Job: a watch-face preview image is loaded from a file, decoded and fitted by Glide with the
     * project's FitCenterTransformation, then shown round on a screen.
     */
    @Test
    public void previewIsLoadedFittedAndShownAsCircle() throws Exception {
        File png = tmp.newFile("preview.png");
        ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_ARGB), "png", png);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(root);

        Glide.with(activity).asBitmap().load(png).override(60, 60).transform(new FitCenterTransformation())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        CircularBitmapDrawable drawable = new CircularBitmapDrawable(activity.getResources(), bitmap);
                        drawable.isCircular = true;
                        view.setImageDrawable(drawable);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
        for (int i = 0; i < 1000 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        CircularBitmapDrawable drawable = (CircularBitmapDrawable) view.getDrawable();
        assertNotNull(drawable);
        // 120x80 fitted into 60x60 keeps the aspect ratio.
        assertEquals(60, drawable.bitmap.getWidth());
        assertEquals(40, drawable.bitmap.getHeight());
        root.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 200, 100);
        view.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        // The circle is the centred square of the laid-out bounds, radius half its side.
        assertEquals(new Rect(50, 0, 150, 100), drawable.destRect);
        assertEquals(50f, drawable.cornerRadius, 0f);
        Outline outline = new Outline();
        drawable.getOutline(outline);
        assertEquals(50f, outline.getRadius(), 0f);
    }

    @Test
    public void opacityIsOpaqueOnlyForSquareFullAlphaBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.RGB_565);
        bitmap.setHasAlpha(false);
        CircularBitmapDrawable drawable = new CircularBitmapDrawable(null, bitmap);
        drawable.setAlpha(255);
        assertEquals(PixelFormat.OPAQUE, drawable.getOpacity());
        drawable.cornerRadius = 4f;
        assertEquals(PixelFormat.TRANSLUCENT, drawable.getOpacity());
        drawable.cornerRadius = 0f;
        drawable.setAlpha(128);
        assertEquals(PixelFormat.TRANSLUCENT, drawable.getOpacity());
        drawable.setAlpha(255);
        drawable.isCircular = true;
        assertEquals(PixelFormat.TRANSLUCENT, drawable.getOpacity());
    }

    @Test
    public void missingBitmapHasNoSizeAndDrawsNothing() {
        CircularBitmapDrawable drawable = new CircularBitmapDrawable(null, null);
        assertEquals(-1, drawable.getIntrinsicWidth());
        assertEquals(-1, drawable.getIntrinsicHeight());
        drawable.setBounds(0, 0, 10, 10);
        drawable.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        // draw returned before laying out, so the bounds were never applied.
        assertEquals(new Rect(), drawable.destRect);
    }

    @Test
    public void squareDrawableFillsBoundsAndScalesShaderToThem() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        CircularBitmapDrawable drawable = new CircularBitmapDrawable(null, bitmap);
        assertEquals(50, drawable.getIntrinsicWidth());
        drawable.setBounds(10, 10, 110, 110);
        drawable.updateBounds();
        assertEquals(new Rect(10, 10, 110, 110), drawable.destRect);
        float[] values = new float[9];
        drawable.matrix.getValues(values);
        assertEquals(2f, values[0], 0f);
        assertEquals(10f, values[2], 0f);
        assertSame(drawable.shader, drawable.paint.getShader());
        // A later bounds change marks the layout stale until the next draw.
        drawable.setBounds(0, 0, 60, 60);
        assertEquals(true, drawable.dirty);
    }
}
