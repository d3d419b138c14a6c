package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap

/**
 * Bitmap configuration with dimension limits and a scaling strategy.
 *
 * @property bitmapConfig    pixel config (default [Bitmap.Config.RGB_565]).
 * @property minDimensionPx  minimum dimension in pixels.
 * @property maxDimensionPx  maximum dimension in pixels.
 * @property scalingStrategy scaling strategy to apply.
 */
data class DecodeConfig(
        val bitmapConfig: Bitmap.Config = Bitmap.Config.RGB_565,
        val minDimensionPx: Int,
        val maxDimensionPx: Int,
        val scalingStrategy: PixelReader = PixelReader.secondary
) {

    /**
     * Replaces the generated toString, so output starts with "Config(" instead of the class name.
     * New properties must be added here by hand.
     */
    override fun toString(): String =
            "Config(bitmapConfig=$bitmapConfig, minDimensionPx=$minDimensionPx, " +
                    "maxDimensionPx=$maxDimensionPx, scalingStrategy=$scalingStrategy)"
}
