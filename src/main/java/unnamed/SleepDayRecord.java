package unnamed;

/** One day's sleep on the monthly sleep chart: the time slept that day (ms). */
public class SleepDayRecord {
    public long durationMillis;

    public long getDurationMillis() {
        return durationMillis;
    }
}
