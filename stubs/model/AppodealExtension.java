/* Stand-in for the bundled VAST library's Appodeal extension of a VAST ad (machine-made name); called members only. */
package model;

/** The extension's show settings; an unset value is null (the request keeps its own). */
public final class AppodealExtension {
    public Boolean skippable;
    public final SkipOffset skipOffset = new SkipOffset();
    public boolean autoClose;
    public boolean muteOnStart;
    public Integer closeDelay;
    public Float duration;

    public Boolean isSkippable() {
        return skippable;
    }

    public SkipOffset getSkipOffset() {
        return skipOffset;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public boolean isMuteOnStart() {
        return muteOnStart;
    }

    public Integer getCloseDelay() {
        return closeDelay;
    }

    public Float getDuration() {
        return duration;
    }

    /** The skip offset in seconds (0: not set). */
    public static final class SkipOffset {
        public float value;

        public float getValue() {
            return value;
        }
    }
}
