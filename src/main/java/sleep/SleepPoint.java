package sleep;

/** One point of a fetched sleep record: its time and, once read, its event. */
public final class SleepPoint {
    public long timestamp;
    public SleepEventType type;

    public void setType(SleepEventType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SleepPoint{timestamp=" + timestamp + ", type=" + type + "}";
    }
}
