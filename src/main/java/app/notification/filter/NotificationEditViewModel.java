/*
 * Holds the notification edit screen's state in four live values: the id, the notification group,
 * its options and its monitoring flag. load parses the id on the first call only. It then either
 * builds a new default notification at once or hands a CallbackRunner of kind 4 to the database
 * executor.
 */
package app.notification.filter;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ads.admob.CallbackRunner;

import app.device.AppContext;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.ui.ApplicationViewModel;
import hu.selronia.tibowa.ui.notifications.NotificationEditFragment;

import java.util.ArrayList;

public class NotificationEditViewModel extends ApplicationViewModel {
    public final MutableLiveData notificationId = new MutableLiveData();
    public final MutableLiveData notification = new MutableLiveData();
    public final MutableLiveData options = new MutableLiveData();
    public final MutableLiveData monitoring = new MutableLiveData();

    public NotificationEditViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public final void load(Bundle args) {
        // Once the id is set, load has already run, so any later call leaves the current state
        // untouched.
        if (notificationId.getValue() == null) {
            NotificationEditFragmentArgs safeArgs = NotificationEditFragmentArgs.fromBundle(args);
            notificationId.setValue(safeArgs.getNotificationGroupEntityId());
            // -1 is what ActionToNotificationEdit sends when no id was put; it takes the default
            // entity and an empty option list instead of a database read.
            if (((long) notificationId.getValue()) == -1)  {
                NotificationGroupEntity notificationGroupEntity = NotificationEditFragment.createDefaultNotification();
                notification.setValue(notificationGroupEntity);
                monitoring.setValue(notificationGroupEntity.isMonitoring());
                options.setValue(new ArrayList<>());
            } else {
                AppDatabase notificationDB = AppContext.instance.getDatabase();
                notificationDB.dbHolder.secondary.execute(new CallbackRunner(this, 4));
            }
        }
    }
}
