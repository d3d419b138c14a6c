/*
 * A Callable that runs one of a fixed set of database reads or small lookups, chosen by the
 * integer given at construction, so one class can be handed to an executor for many jobs. Types 0
 * to 2 run a HealthQueries job through Room's DBUtil.performBlocking against the activity DAO's
 * database. Types 3 to 20 and 26 call the activity DAO directly; some return a two-element array
 * of all entries together with the entries since a day start, called with 7 or 5. Types 21 to 25
 * need no database, and any other value picks the first free alarm id.
 */
package app.device;

import androidx.room.util.DBUtil;

import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.DataDao;

import app.query.HealthQueries;

import java.util.concurrent.ConcurrentHashMap;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class DeviceQueryTask implements Callable {
    /**
     * Selects the branch in call; any value outside 0 to 26 takes the default alarm-id branch.
     */
    public final int type;

    public DeviceQueryTask(int i) {
        this.type = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws UnknownHostException {
        switch (this.type) {
            case 0: {
                ConcurrentHashMap stateMap = DeviceIntentService.STATE_MAP;
                // Types 0 and 1 give a list; type 2 below gives a Boolean from the same kind of
                // job.
                return (List) DBUtil.performBlocking(AppContext.INSTANCE.getDatabase().activityDao().database, true, false, new HealthQueries(5));
            }
            case 1: {
                ConcurrentHashMap stateMap = DeviceIntentService.STATE_MAP;
                return (List) DBUtil.performBlocking(AppContext.INSTANCE.getDatabase().activityDao().database, true, false, new HealthQueries(9));
            }
            case 2: {
                ConcurrentHashMap stateMap = MiBandIntentService.STATE_MAP;
                return (Boolean) DBUtil.performBlocking(AppContext.INSTANCE.getDatabase().activityDao().database, true, false, new HealthQueries(28));
            }
            case 3:
                return AppContext.INSTANCE.getDatabase().activityDao().getRecords();
            case 4:
                // Element 0 holds all entries and element 1 the entries since the day start,
                // called with 7; callers index the array by position.
                return new Object[]{AppContext.INSTANCE.getDatabase().activityDao().getAllEntries(), AppContext.INSTANCE.getDatabase().activityDao().getEntriesSinceDayStart(7)};
            case 5:
                return AppContext.INSTANCE.getDatabase().activityDao().getAllRecords();
            case 6:
                return new Object[]{AppContext.INSTANCE.getDatabase().activityDao().getAllEntries(), AppContext.INSTANCE.getDatabase().activityDao().getEntriesSinceDayStart(7)};
            case 7:
                return AppContext.INSTANCE.getDatabase().activityDao().getAllRecords();
            case 8:
                return AppContext.INSTANCE.getDatabase().activityDao().getRecords();
            case 9:
                UUID uuid = GattProfile.SERVICE_UUID;
                return AppContext.INSTANCE.getDatabase().activityDao().getRecords();
            case 10:
                UUID uuid2 = GattProfile.SERVICE_UUID;
                return AppContext.INSTANCE.getDatabase().activityDao().getAllRecords();
            case 11:
                UUID uuid3 = GattProfile.SERVICE_UUID;
                return new Object[]{AppContext.INSTANCE.getDatabase().activityDao().getAllEntries(), AppContext.INSTANCE.getDatabase().activityDao().getEntriesSinceDayStart(7)};
            case 12:
                return AppContext.INSTANCE.getDatabase().activityDao().getAllRecords();
            case 13:
                return AppContext.INSTANCE.getDatabase().activityDao().getAllRecords();
            case 14:
                return new Object[]{AppContext.INSTANCE.getDatabase().activityDao().getAllEntries(), AppContext.INSTANCE.getDatabase().activityDao().getEntriesSinceDayStart(5)};
            case 15:
                return AppContext.INSTANCE.getDatabase().activityDao().getRecords();
            case 16:
                return AppContext.INSTANCE.getDatabase().activityDao().getAllRecords();
            case 17:
                return AppContext.INSTANCE.getDatabase().activityDao().getAllRecords();
            case 18:
                return AppContext.INSTANCE.getDatabase().activityDao().getRecords();
            case 19:
                return new Object[]{AppContext.INSTANCE.getDatabase().activityDao().getAllEntries(), AppContext.INSTANCE.getDatabase().activityDao().getEntriesSinceDayStart(5)};
            case 20:
                return AppContext.INSTANCE.getDatabase().activityDao().getAllRecords();
            case 21:
                return Boolean.TRUE;
            case 22:
                // Can throw UnknownHostException, which is why call declares it.
                return InetAddress.getLocalHost();
            case 23:
                // Type 23 returns null, so callers must allow a null result.
                return null;
            case 24:
                return new ArrayList();
            case 25:
                return io.sentry.android.core.internal.util.com8_2.extends_.throws_();
            case 26:
                return AppContext.INSTANCE.getDatabase().activityDao().getAllEntries();
            default:
                DataDao dao = AppContext.INSTANCE.getDatabase().activityDao();
                // The number of alarm slots the connected model offers.
                int d = AppState.getSettings().getDeviceCapabilities().getAlarmCount();
                List<AlarmEntity> alarms = dao.getAllRecords();
                ArrayList arrayList = new ArrayList();
                // Candidate ids are 1 to the slot count.
                for (int i = 1; i <= d; i++) {
                    arrayList.add(Integer.valueOf(i));
                }
                Iterator<AlarmEntity> it = alarms.iterator();
                while (it.hasNext()) {
                    // Integer.valueOf makes this remove(Object), so the matching id is removed
                    // rather than the element at that index. Ids outside the range are simply not
                    // found.
                    arrayList.remove(Integer.valueOf(it.next().getDeviceId()));
                }
                // first device id that no alarm uses yet, 1 if all are taken
                int i2 = 1;
                // Example: 4 slots with alarms on ids 1 and 3 leave [2, 4], so 2 is returned. With
                // no slots the list is empty, so the result is also 1.
                if (!arrayList.isEmpty()) {
                    i2 = ((Integer) arrayList.get(0)).intValue();
                }
                return Integer.valueOf(i2);
        }
    }
}
