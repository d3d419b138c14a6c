/*
 * Receives a loaded list and rebuilds one of three caches in the given DeviceService, chosen by
 * type: 0 fills alternateCache with notification groups keyed by id, 1 fills sessionData with rule
 * entries grouped under their package name, and any other type fills updateCache with corrections
 * grouped by group id. Each cache is cleared first, so it mirrors only the latest list.
 */
package app.device;

import java.util.ArrayList;
import java.util.List;

import functions.ResultConsumer;
import hu.selronia.tibowa.db.NotificationCorrectionEntity;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.db.RuleEntry;

public final class NotificationCallback implements ResultConsumer {
    public final int type;
    public final DeviceService cache;

    public NotificationCallback(DeviceService cache, int type) {
        this.type = type;
        this.cache = cache;
    }

    @Override
    public final void accept(Object o) {
        switch (this.type) {
            case 0:
                DeviceService cache = this.cache;
                List<NotificationGroupEntity> list = (List<NotificationGroupEntity>) o;
                androidx.collection.LongSparseArray groups = cache.alternateCache;
                // The clear comes before the loop, so a null list throws after the cache is
                // already empty.
                groups.clear();
                for (NotificationGroupEntity notificationGroupEntity : list) {
                    // Two groups with the same id leave only the later one, since put replaces the
                    // earlier value.
                    groups.put(notificationGroupEntity.getId(), notificationGroupEntity);
                }
                return;
            case 1:
                DeviceService deviceService2 = this.cache;
                List<RuleEntry> list2 = (List<RuleEntry>) o;
                deviceService2.sessionData.clear();
                for (RuleEntry ruleEntry : list2) {
                    // Lists are created on first use per package; rules r1 and r2 for package A
                    // and r3 for B give A mapped to r1, r2 and B mapped to r3, in list order.
                    List list3 = (List) deviceService2.sessionData.get(ruleEntry.packageName);
                    if (list3 == null) {
                        list3 = new ArrayList<>(6);
                        deviceService2.sessionData.put(ruleEntry.packageName, list3);
                    }
                    list3.add(ruleEntry);
                }
                return;
            default:
                DeviceService deviceService3 = this.cache;
                List<NotificationCorrectionEntity> list4 = (List<NotificationCorrectionEntity>) o;
                androidx.collection.LongSparseArray corrections = deviceService3.updateCache;
                corrections.clear();
                for (NotificationCorrectionEntity notificationCorrectionEntity : list4) {
                    // Same grouping as the rules, but keyed by groupId, each new list starting
                    // with capacity 6.
                    List list5 = (List) corrections.get(notificationCorrectionEntity.groupId);
                    if (list5 == null) {
                        list5 = new ArrayList<>(6);
                        corrections.put(notificationCorrectionEntity.groupId, list5);
                    }
                    list5.add(notificationCorrectionEntity);
                }
                return;
        }
    }
}
