package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.notifications.NotificationFragment;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.RuleEntry;

/**
 * The app chooser's answer on the groups list: the picked app (APP_CHOOSER_RESULT_PACKAGE) is added
 * to the group the chooser was opened for (its APP_CHOOSER_RESULT_PRIMARY_KEY, the group's id), then
 * the answer is cleared so that it is taken once.
 */
public final class ChooserResultObserver implements Observer<Object> {
    private final NotificationFragment fragment;
    private final NavController controller;
    private final MutableLiveData<Object> result;

    public ChooserResultObserver(NotificationFragment fragment, NavController controller, MutableLiveData result) {
        this.fragment = fragment;
        this.controller = controller;
        this.result = result;
    }

    @Override
    public void onChanged(Object packageName) {
        NavBackStackEntry entry = controller.getCurrentBackStackEntry();
        if (packageName == null || entry == null) {
            return;
        }
        Object key = entry.getSavedStateHandle().get("APP_CHOOSER_RESULT_PRIMARY_KEY");
        result.setValue(null);
        if (key == null) {
            return;
        }
        long groupId;
        try {
            groupId = Long.parseLong(String.valueOf(key));
        } catch (NumberFormatException e) {
            return;
        }
        NotificationDatabase database = AppContext.instance.getNotificationDatabase();
        NotificationDatabase.dbHolder.secondary.execute(() ->
                database.notificationDao().insertRule(new RuleEntry(groupId, (String) packageName)));
    }
}
