package unnamed;

import java.util.EnumMap;
import java.util.Map;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.R;

/**
 * The icon of each alert a notification group sends to the watch, by its action. The tree holds no
 * alert icons: every action shows the notification settings icon.
 */
public final class ActionIconRegistry {
    private static final ActionIconRegistry INSTANCE = new ActionIconRegistry();

    public final Map<MiBandIntentService.MiBandAction, Integer> iconMap = new EnumMap<>(MiBandIntentService.MiBandAction.class);

    private ActionIconRegistry() {
        for (MiBandIntentService.MiBandAction action : MiBandIntentService.MiBandAction.values()) {
            iconMap.put(action, R.drawable.ic_settings_all_devices_notification_24dp);
        }
    }

    public static ActionIconRegistry getInstance() {
        return INSTANCE;
    }
}
