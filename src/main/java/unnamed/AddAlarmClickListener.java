package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import hu.selronia.haylou.hello.ui.alarm.AlarmFragment;

/**
 * The alarm list's add button: opens the alarm editor for a new alarm (alarmEntityId -1, the
 * editor's default) through the same action the list's rows open it with, once the watch can be
 * reached (AlarmFragment.ensureBluetoothReady).
 */
public final class AddAlarmClickListener implements View.OnClickListener {
    private final AlarmFragment fragment;
    private final NavController navController;

    public AddAlarmClickListener(AlarmFragment fragment, NavController navController) {
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.ensureBluetoothReady()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("alarmEntityId", -1L);
        navController.navigate(AlarmFragment.ACTION_EDIT_ALARM, bundle, null, null);
    }
}
