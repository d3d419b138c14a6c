/*
 * Produces an ImageResult from an image's bytes, rejecting images narrower than 1.5:1 when asked.
 * decodeFileIfValid accepts an existing non-empty cache file and returns null otherwise;
 * decodeImage decodes the bytes placed in its buffer by com5_2.package__2, saving a full-size PNG
 * to imageFile when given or returning a downsampled Bitmap. Failures propagate as exceptions.
 */
package com.appodeal.ads.nativead.downloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.io.CloseableKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

public final class ImageDecoder2 {

    public final Context context;

    public ImageDecoder2(Context context) {
        this.context = context;
    }

    /**
     * Expects options.inJustDecodeBounds to be true so the first decode only fills outWidth and
     * outHeight; maxWidth and maxHeight matter only when imageFile is null.
     */
    public static ImageResult decodeImage(String imageUrl, File imageFile, boolean checkAspectRatio, BitmapFactory.Options options, int maxWidth, int maxHeight) throws Exception {
        ByteArrayOutputStream imageData = new ByteArrayOutputStream();
        com.bumptech.glide.com5_2.package__2(imageData, imageUrl);

        byte[] byteArr = imageData.toByteArray();
        BitmapFactory.decodeByteArray(byteArr, 0, byteArr.length, options);
        // Example: 1200x800 gives 1.5 and passes; 1000x800 gives 1.25 and throws. The float cast
        // keeps 1.25 from truncating to 1.
        if (checkAspectRatio && !((float)options.outWidth / options.outHeight >= 1.5F)) {
            throw new Exception("Aspect ratio is not correct for url: ".concat(imageUrl));
        }
        byte[] imageBytes = byteArr;

        if (imageFile != null) {
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            try {
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
                // A failed decode leaves bitmap null, so compress throws into the catch below; PNG
                // ignores the quality of 85.
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, outputStream);
            } catch (Throwable e) {
                try {
                    // Rethrows the original error after closeFinally closes the stream, adding any
                    // close failure as suppressed.
                    throw e;
                } finally {
                    CloseableKt.closeFinally(outputStream, e);
                }
            }
            outputStream.close();
            return new ImagePathResult(Objects.requireNonNull(imageFile.getAbsolutePath()));
        } else {
            Bitmap bitmap;
            // Doubles the sample size until the decoded bounds fit the caller's, and downsamples by
            // it before re-encoding.
            int inSampleSize = 1;
            for (; options.outWidth / inSampleSize > maxWidth || options.outHeight / inSampleSize > maxHeight; inSampleSize *= 2) {}
            // Example: bounds 2400x1600 with limits 720x480 step the size 1, 2, 4 and stop at
            // 600x400, so decoding uses a sample size of 4.
            options.inSampleSize = inSampleSize;
            ByteArrayOutputStream outputStream2 = new ByteArrayOutputStream(imageBytes.length);
            try {
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, outputStream2);
                // The first bitmap is recycled once encoded; the one returned is decoded afresh
                // from those PNG bytes.
                bitmap.recycle();
                ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream2.toByteArray());
                bitmap = BitmapFactory.decodeStream(inputStream);

            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(outputStream2, e);
                }
            }

            outputStream2.close();
            return new BitmapResult(bitmap);
        }
    }

    /**
     * Returns null when imageFile is null, missing or empty, sending the caller on to decodeImage;
     * an existing file is only bounds-decoded.
     */
    public static ImagePathResult decodeFileIfValid(File imageFile, boolean checkAspectRatio, BitmapFactory.Options options) throws Exception {
        if (imageFile != null && (imageFile.exists() && imageFile.length() > 0L ? imageFile : null) != null) {
            BitmapFactory.decodeFile(imageFile.getPath(), options);
            // A failed aspect check throws instead of returning null, so no fresh download
            // follows.
            if (checkAspectRatio && !((float)options.outWidth / options.outHeight >= 1.5F)) {
                throw new Exception("Aspect ratio is not correct for file: " + imageFile);
            }

            return new ImagePathResult(Objects.requireNonNull(imageFile.getAbsolutePath()));
        } else {
            return null;
        }
    }

}
