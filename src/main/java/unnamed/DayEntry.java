package unnamed;

/** One day's sleep on the weekly sleep chart: the time slept that day (ms). */
public class DayEntry {
    public long time;

    public DayEntry(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
