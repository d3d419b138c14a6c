/*
 * Locates where content begins in a bitmap region by comparing pixels against a background colour.
 * sampleBitmap switches to the searcher's context and runs a ContentBoundsJob over a rectangle
 * covering the whole bitmap. findEdgeColor scans lines from one side inward. It reads the
 * background colour and tolerance from the ColorThresholdConfig held by the CallbackAdapter
 * target, and returns the coordinate of the first line with a differing pixel, or null.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import ad.view.CallbackAdapter;

import coroutine.BaseContinuation;

import errors.Unreachable;

import io.bidmachine.MathUtils;
import io.bidmachine.util.DispatcherHolder;
import io.bidmachine.util.UiUtils;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;

import ranges.SimpleRange;
import ranges.StepRange;

public final class EdgeColorSearcher {
    public final SamplingConfig config;
    public final CoroutineContext context;
    public final CallbackAdapter target;
    public final PixelReader pixelSource;

    public EdgeColorSearcher(CoroutineContext coroutineContext, SamplingConfig samplingConfig, CallbackAdapter callbackAdapter, PixelReader pixelReader) {
        // Adding the shared dispatcher replaces any dispatcher already in the caller's context, so
        // the searcher's work always runs on the shared one.
        this.context = coroutineContext.plus(DispatcherHolder.shared.getDispatcher());
        this.config = samplingConfig;
        this.target = callbackAdapter;
        this.pixelSource = pixelReader;
    }

    public static Object sampleBitmap(EdgeColorSearcher searcher, Bitmap bitmap, BaseContinuation continuation) {
        // The search rectangle starts at (0, 0) and spans the bitmap's full width and height.
        return BuildersKt.withContext(searcher.context, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super Rect>, Object>) (scope, c) -> new ContentBoundsJob(searcher, bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight())).run(c), continuation);
    }

    // Scans lines inward from the given side and returns the position of the first line
    // holding a pixel whose color is farther from the background color than the tolerance.
    public Integer findEdgeColor(Side side, Rect rect, int[] iArr, boolean z, SimpleRange crossRange) {
        Pair pair;
        // Top and Bottom walk rows across all columns, while Left and Right walk columns and
        // honour crossRange to limit which rows they read. Bottom and Right step backward from
        // bottom-1 or right-1 toward top or left.
        switch (side) {
            case Top:
                pair = new Pair(MathUtils.range(rect.top, rect.bottom), MathUtils.range(rect.left, rect.right));
                break;
            case Bottom:
                pair = new Pair(new StepRange(rect.bottom - 1, rect.top, -1), MathUtils.range(rect.left, rect.right));
                break;
            case Left:
                pair = new Pair(MathUtils.range(rect.left, rect.right), crossRange == null ? MathUtils.range(rect.top, rect.bottom) : crossRange);
                break;
            case Right:
                pair = new Pair(new StepRange(rect.right - 1, rect.left, -1), crossRange == null ? MathUtils.range(rect.top, rect.bottom) : crossRange);
                break;
            default:
                Unreachable.fail();
                return null;
        }
        StepRange outer = (StepRange) pair.component1();
        StepRange inner = (StepRange) pair.component2();
        // iArr is row-major with rect.width() entries per row, indexed relative to the rect's
        // top-left corner.
        int width = rect.width();
        int position = outer.first;
        int last = outer.last;
        int step = outer.step;
        // An empty progression skips the scan and returns null. Each loop stops when it equals
        // last, so last must be reachable from first by the step.
        if (step > 0 && position <= last || step < 0 && last <= position) {
            while (true) {
                int crossPosition = inner.first;
                int crossLast = inner.last;
                int crossStep = inner.step;
                if (crossStep > 0 && crossPosition <= crossLast || crossStep < 0 && crossLast <= crossPosition) {
                    while (true) {
                        // For Horizontal sides (Left, Right) the outer position is x and the cross
                        // position is y, and for Vertical sides it is the reverse.
                        Pair pair2 = side.getOrientation() == Orientation.Horizontal ? new Pair(Integer.valueOf(position), Integer.valueOf(crossPosition)) : new Pair(Integer.valueOf(crossPosition), Integer.valueOf(position));
                        int intValue = ((Number) pair2.component1()).intValue();
                        // Example: a rect with left 10, top 20 and width 100, read at x=15 and
                        // y=22, gives index 15-10 + (22-20)*100 = 205.
                        int rowOffset = (((Number) pair2.component2()).intValue() - rect.top) * width;
                        int i3 = iArr[intValue - rect.left + rowOffset];
                        ColorThresholdConfig colorThresholdConfig = (ColorThresholdConfig) this.target.target;
                        int i2 = colorThresholdConfig.backgroundColor;
                        // The distance is Euclidean over the normalized red, green and blue
                        // channels, and alpha plays no part in it.
                        float redDiff = UiUtils.normalizeChannel(Color.red(i3)) - UiUtils.normalizeChannel(Color.red(i2));
                        float greenDiff = UiUtils.normalizeChannel(Color.green(i3)) - UiUtils.normalizeChannel(Color.green(i2));
                        float blueDiff = UiUtils.normalizeChannel(Color.blue(i3)) - UiUtils.normalizeChannel(Color.blue(i2));
                        if ((float) Math.sqrt(blueDiff * blueDiff + (greenDiff * greenDiff + redDiff * redDiff)) > colorThresholdConfig.tolerance) {
                            // The returned value is the outer coordinate, the row or column where
                            // non-background content starts, not the crossing position.
                            return Integer.valueOf(position);
                        }
                        if (crossPosition == crossLast) {
                            break;
                        }
                        crossPosition += crossStep;
                    }
                }
                // A side scanned to its last line without any pixel beyond the tolerance yields
                // null.
                if (position == last) {
                    return null;
                }
                position += step;
            }
        }
        return null;
    }
}
