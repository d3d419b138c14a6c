/*
 * Binds a reminder row and opens its editor when the card is tapped. The tap passes only if it
 * came from the card, the row has a valid adapter position, UiHelper.shouldAllowAction() agrees
 * and the fragment check succeeds. It then calls openEditor() on the fragment and navigates to the
 * reminder edit destination, passing the bound view model's id as reminderEntityId.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import app.ui.binding.WeekdayToggleBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.reminder.ReminderFragment;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.util.HashMap;

public final class ReminderViewHolder extends ViewHolder implements View.OnClickListener {
    public final WeekdayToggleBinding binding;
    public final ScheduleAdapter adapter;

    public ReminderViewHolder(ScheduleAdapter scheduleAdapter, WeekdayToggleBinding weekdayToggleBinding) {
        super(weekdayToggleBinding.getRoot());
        this.adapter = scheduleAdapter;
        this.binding = weekdayToggleBinding;
        // Only the card gets this listener, and onClick checks the id again, so clicks on any
        // other view never navigate.
        weekdayToggleBinding.card.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // getBindingAdapterPosition() returns -1 when the row has no adapter position, so such
        // taps are ignored. All three checks must pass before the fragment is touched.
        if (view.getId() == R.id.card && getBindingAdapterPosition() > -1 && UiHelper.shouldAllowAction()) {
            ScheduleAdapter scheduleAdapter = this.adapter;
            ReminderFragment reminderFragment = (ReminderFragment) scheduleAdapter.fragment.get();
            reminderFragment.getClass();
            if (androidx.appcompat.app.Com1_2.this_(reminderFragment)) {
                HashMap hashMap = new HashMap();
                hashMap.put("reminderEntityId", this.binding.viewModel.getId());
                ((ReminderFragment) scheduleAdapter.fragment.get()).openEditor();
                NavController findNavController = Navigation.findNavController(((ReminderFragment) scheduleAdapter.fragment.get()).getView());
                Bundle bundle = new Bundle();
                if (hashMap.containsKey("reminderEntityId")) {
                    // The id is unboxed from the map into a long in the bundle that the edit
                    // destination reads.
                    bundle.putLong("reminderEntityId", ((Long) hashMap.get("reminderEntityId")).longValue());
                } else {
                    bundle.putLong("reminderEntityId", -1L);
                }
                findNavController.navigate(R.id.action_navigation_reminder_to_navigation_reminder_edit, bundle, null, null);
            }
        }
    }
}
