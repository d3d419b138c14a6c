/*
 * Holds one alarm row and turns a tap on its card into navigation to the alarm edit screen. The
 * tap must hit the card id, the holder must still be bound, UiHelper.shouldAllowAction() must
 * agree, and Com1_2.this_ must return true for the fragment. Only then does onClick save the
 * fragment's state and navigate. The alarm's id goes along in a Bundle under "alarmEntityId". The
 * fragment comes from the adapter's fragment reference each time it is used.
 */
package alarm.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.adapter.ScheduleAdapter;
import app.device.AppContext;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import app.ui.binding.AlarmRowBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.alarm.AlarmFragment;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.util.HashMap;

public final class AlarmCardViewHolder extends ViewHolder implements android.view.View.OnClickListener {
    public final AlarmRowBinding binding;
    public final ScheduleAdapter adapter;

    public AlarmCardViewHolder(ScheduleAdapter alarmAdapter, AlarmRowBinding itemBinding) {
        super(itemBinding.d);
        this.adapter = alarmAdapter;
        this.binding = itemBinding;
        itemBinding.cardView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // getBindingAdapterPosition() returns -1 once the holder is no longer bound to the
        // adapter, so taps on a recycled or removed row are ignored.
        if (id == R.id.card && getBindingAdapterPosition() > -1 && UiHelper.shouldAllowAction()) {
            AlarmFragment alarmFragment = (AlarmFragment) this.adapter.fragment.get();
            alarmFragment.getClass();
            if (androidx.appcompat.app.Com1_2.this_(alarmFragment)) {
                HashMap hashMap = new HashMap();
                hashMap.put("alarmEntityId", this.binding.preferences.getId());
                ((AlarmFragment) this.adapter.fragment.get()).saveState();
                try {
                    NavController navController = Navigation.findNavController(((AlarmFragment) this.adapter.fragment.get()).getView());
                    Bundle bundle = new Bundle();
                    // The key was put just above, so the -1 branch is not reached from here. -1 is
                    // the same value that AlarmEditViewModel treats as a new alarm.
                    if (hashMap.containsKey("alarmEntityId")) {
                        bundle.putLong("alarmEntityId", (Long) hashMap.get("alarmEntityId"));
                    } else {
                        bundle.putLong("alarmEntityId", -1L);
                    }
                    navController.navigate(R.id.action_navigation_alarm_to_navigation_alarm_edit, bundle, null, null);
                } catch (Exception e) {
                    // Failures are logged instead of thrown. These include findNavController
                    // finding no NavController on the fragment's view and a null id failing to
                    // unbox.
                    AppContext.INSTANCE.logError("AlarmFragment.card.onClick()", e);
                }
            }
        }
    }
}
