package com.appodeal.ads.nativead.downloader;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.appodeal.ads.ImageData;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A native ad's remote image is loaded into a drawable no larger than the screen allows. */
@RunWith(RobolectricTestRunner.class)
public class RemoteImageLoaderTest
{
    @Test
    public void anImageLargerThanTheScreenIsDecodedDownsampled() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        File image = new File(context.getFilesDir(), "large.png");
        ImageIO.write(new BufferedImage(1000, 500, BufferedImage.TYPE_INT_RGB), "png", image);
        // A file where the media folder belongs: there is no cache folder, so the image is decoded in memory.
        new File(context.getCacheDir(), "native_media").createNewFile();

        Object result = new RemoteImageLoader(new ImageData.Remote(image.toURI().toString()), new DownloaderComponents(context), false, null)
                .invokeSuspend(Unit.INSTANCE);
        ImageData.LocalDrawable loaded = (ImageData.LocalDrawable) result.getClass().getMethod("unbox-impl").invoke(result);
        // The 320-pixel wide test screen bounds the image to 320 x 320: a quarter of 1000 x 500 fits.
        assertEquals(250, ((BitmapDrawable) loaded.drawable).getBitmap().getWidth());
    }
}
