package checker;

import android.graphics.Bitmap;

/**
 * One check of a rendered creative's snapshot, run by BrokenCreativeDetectTask. check answers
 * whether the creative looks broken, or null when it can't tell; timeoutMs is how long the check
 * may take.
 */
public abstract class CreativeChecker {
    public final long timeoutMs;

    protected CreativeChecker(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public abstract Boolean check(Bitmap bitmap);
}
