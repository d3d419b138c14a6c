package sleep;

/** A sleep event the watch reports, by the code HwFetchHelper.toSleepStage maps to a stage. */
public enum SleepEventType {
    Deep(0),
    Light(1),
    Awake(2),
    Rem(5),
    Enter(16),
    Exit(17);

    private final int code;

    SleepEventType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The event of the code; an unknown code is Awake, as toSleepStage reads it. */
    public static SleepEventType fromCode(int code) {
        for (SleepEventType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return Awake;
    }
}
