package androidx.coordinatorlayout.widget;

import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.db.BloodPressureEntity;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.db.SleepValueEntity;
import hu.selronia.tibowa.db.WorkoutValueEntity;

import java.util.Comparator;

/**
 * Orders the records fetched from the watch by their time, oldest first, before they are saved (the
 * sleep merge needs them in order): 8 activity, 9 pulse, 10 blood oxygen, 11 blood pressure, 12 sleep
 * values, 13 workout values; 23 session replay frames, 24 replay events. Other kinds refuse.
 */
public final class com8_2 implements Comparator<Object> {
    public final int kind;

    public com8_2(int kind) {
        this.kind = kind;
    }

    private long timeOf(Object record) {
        switch (kind) {
            case 8:
                return ((ActivityEntity) record).timestamp;
            case 9:
                return ((PulseEntity) record).time;
            case 10:
                return ((BloodOxygenEntity) record).time;
            case 11:
                return ((BloodPressureEntity) record).time;
            case 12:
                return ((SleepValueEntity) record).time;
            case 13:
                return ((WorkoutValueEntity) record).time;
            case 23:
                return ((io.sentry.android.replay.ReplayFrame) record).getTimestamp();
            case 24:
                return ((io.sentry.rrweb.RRWebEvent) record).timestamp;
            default:
                throw new IllegalStateException("com8_2 kind " + kind);
        }
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(timeOf(first), timeOf(second));
    }
}
