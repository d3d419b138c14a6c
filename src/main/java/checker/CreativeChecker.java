package checker;

import android.graphics.Bitmap;

import ads.model.FilterParams;

/**
 * One check of a rendered creative's snapshot, run by BrokenCreativeDetectTask. check answers
 * whether the creative looks broken, or null when it can't tell; timeoutMs holds the check's
 * parameters, which go into its result (FilterSettings.params).
 */
public abstract class CreativeChecker {
    public final FilterParams timeoutMs;

    protected CreativeChecker(FilterParams timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public abstract Boolean check(Bitmap bitmap);
}
