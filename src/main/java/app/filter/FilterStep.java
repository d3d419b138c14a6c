package app.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

import ads.model.FilterParams;

import checker.CreativeChecker;

/**
 * One image filter of the broken-creative detector, picked by kind: 0 brightness variance, 1 colour
 * histogram, 2 edge detection. check answers true when the snapshot looks broken (blank or flat):
 * kind 0 when the brightness spread is at most sigma, kind 1 when one colour covers at least strength
 * of the pixels, kind 2 when fewer than strength of the pixels sit on an edge steeper than sigma.
 */
public final class FilterStep extends CreativeChecker {
    public final int kind;

    public FilterStep(FilterParams params, int kind) {
        super(params);
        this.kind = kind;
    }

    @Override
    public Boolean check(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == 0 || height == 0) {
            return null;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        switch (kind) {
            case 0: {
                double sum = 0, sumSquares = 0;
                for (int pixel : pixels) {
                    double luma = luma(pixel);
                    sum += luma;
                    sumSquares += luma * luma;
                }
                double mean = sum / pixels.length;
                double spread = Math.sqrt(Math.max(0, sumSquares / pixels.length - mean * mean));
                return spread <= timeoutMs.sigma;
            }
            case 1: {
                java.util.HashMap<Integer, Integer> counts = new java.util.HashMap<>();
                int top = 0;
                for (int pixel : pixels) {
                    Integer count = counts.get(pixel);
                    int next = count == null ? 1 : count + 1;
                    counts.put(pixel, next);
                    top = Math.max(top, next);
                }
                return top >= timeoutMs.strength * pixels.length;
            }
            default: {
                int edges = 0;
                for (int y = 0; y < height - 1; y++) {
                    for (int x = 0; x < width - 1; x++) {
                        double here = luma(pixels[y * width + x]);
                        double gradient = Math.abs(luma(pixels[y * width + x + 1]) - here)
                                + Math.abs(luma(pixels[(y + 1) * width + x]) - here);
                        if (gradient > timeoutMs.sigma) {
                            edges++;
                        }
                    }
                }
                return edges < timeoutMs.strength * pixels.length;
            }
        }
    }

    private static double luma(int pixel) {
        return 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel);
    }
}
