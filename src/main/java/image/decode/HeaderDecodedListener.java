/*
 * Configures an Android ImageDecoder as soon as the image header has been read. The constructor
 * reads the decode format, size calculator, hardware flag and preferred color space from Options
 * once. onHeaderDecoded then uses those values and the requested size to set the allocator, memory
 * policy, partial-image handling, scaled target size and target color space, all before any pixels
 * are decoded.
 */
package image.decode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import app.io2.MultiplexListener;

import app.image.parse.DecodeHelper;
import app.image.parse.DecodeOptions;
import app.image.parse.ScaleCalculator;

import app.imageload.PreferredColorSpace;

import app.imageload.DecodeFormat;
import app.imageload.Option;
import app.imageload.Options;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final boolean allowHardware;
    public final PreferredColorSpace colorSpace;
    public final DecodeFormat colorMode;
    public final ScaleCalculator sizeCalculator;
    public final int targetWidth;
    public final int targetHeight;
    /**
     * Helper obtained from getInstance(). Of it, only the shouldUseHardware decision is used.
     */
    public final DecodeHelper decodeHelper = DecodeHelper.getInstance();

    public HeaderDecodedListener(int width, int height, Options options) {
        this.targetWidth = width;
        this.targetHeight = height;
        this.colorMode = (DecodeFormat) options.get(DecodeOptions.DECODE_FORMAT);
        this.sizeCalculator = (ScaleCalculator) options.get(ScaleCalculator.SIZE_CALCULATOR);
        Option option = DecodeOptions.ALLOW_HARDWARE;
        // A missing ALLOW_HARDWARE option counts as false instead of failing on unboxing.
        this.allowHardware = options.get(option) != null && ((Boolean) options.get(option)).booleanValue();
        this.colorSpace = (PreferredColorSpace) options.get(DecodeOptions.COLOR_SPACE);
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // Allocator 3 is ImageDecoder.ALLOCATOR_HARDWARE and 1 is ALLOCATOR_SOFTWARE. The helper
        // decides from the target size and the allow flag, with false as its last argument.
        if (this.decodeHelper.shouldUseHardware(this.targetWidth, this.targetHeight, this.allowHardware, false)) {
            imageDecoder.setAllocator(3);
        } else {
            imageDecoder.setAllocator(1);
        }
        if (this.colorMode == DecodeFormat.PREFER_RGB_565) {
            // 0 is MEMORY_POLICY_LOW_RAM, which lets the decoder use a smaller pixel format. Other
            // decode formats keep the default policy.
            imageDecoder.setMemorySizePolicy(0);
        }
        imageDecoder.setOnPartialImageListener(new NoPartialImageListener());
        int srgb = 0;
        Size size = imageInfo.getSize();
        int requestedWidth = this.targetWidth;
        // Integer.MIN_VALUE in either dimension means that side uses the image's own size.
        if (requestedWidth == Integer.MIN_VALUE) {
            requestedWidth = size.getWidth();
        }
        int requestedHeight = this.targetHeight;
        if (requestedHeight == Integer.MIN_VALUE) {
            requestedHeight = size.getHeight();
        }
        // Both sides are scaled by the same multiplier and rounded, which keeps the aspect ratio.
        // For example, a 400x300 image with a multiplier of 0.5 gets a target of 200x150.
        float scaleMultiplier = this.sizeCalculator.calculateScaleMultiplier(size.getWidth(), size.getHeight(), requestedWidth, requestedHeight);
        int scaledWidth = Math.round(size.getWidth() * scaleMultiplier);
        int scaledHeight = Math.round(scaleMultiplier * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(scaledWidth, scaledHeight);
        if (this.colorSpace != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                // srgb becomes 1 unless DISPLAY_P3 is preferred and the image reports a wide-gamut
                // color space. So Display P3 is used only when both conditions hold, and sRGB
                // otherwise.
                if (this.colorSpace != PreferredColorSpace.DISPLAY_P3 || imageInfo.getColorSpace() == null || !imageInfo.getColorSpace().isWideGamut()) {
                    srgb = 1;
                }
                imageDecoder.setTargetColorSpace(ColorSpace.get(srgb != 0 ? MultiplexListener.srgbColorSpace() : MultiplexListener.displayP3ColorSpace()));
            } else if (Build.VERSION.SDK_INT >= 26) {
                // On API 26 and 27, sRGB is always chosen. Below 26, or when no color space is
                // preferred, the decoder's default is left in place.
                imageDecoder.setTargetColorSpace(ColorSpace.get(MultiplexListener.srgbColorSpace()));
            }
        }
    }
}
