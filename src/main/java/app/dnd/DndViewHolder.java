/*
 * Binds one do-not-disturb list row. The constructor sets this holder as the click listener on the
 * row container. onClick opens the edit screen for the row, passing an id under the same empty key
 * that DndEditFragmentArgs reads.
 */
package app.dnd;

import androidx.navigation.NavController;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ScheduleAdapter;

import app.ui.binding.SliderBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.dnd.DndFragment;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.util.HashMap;

import androidx.navigation.Navigation;

public final class DndViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SliderBinding binding;
    public final ScheduleAdapter fragmentRef;

    public DndViewHolder(ScheduleAdapter scheduleAdapter, SliderBinding sliderBinding) {
        super(sliderBinding.d);
        this.fragmentRef = scheduleAdapter;
        this.binding = sliderBinding;
        sliderBinding.container.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reacts only to the card view, only while the holder still has an adapter position
        // (NO_POSITION is -1), and only when shouldAllowAction permits.
        if (view.getId() == R.id.card && getBindingAdapterPosition() > -1 && UiHelper.shouldAllowAction()) {
            ScheduleAdapter scheduleAdapter = this.fragmentRef;
            DndFragment dndFragment = (DndFragment) scheduleAdapter.fragment.get();
            if (androidx.appcompat.app.Com1_2.this_(dndFragment)) {
                HashMap hashMap = new HashMap();
                hashMap.put("", this.binding.settings.getId());
                ((DndFragment) scheduleAdapter.fragment.get()).prepareTransition();
                NavController navController = Navigation.findNavController(((DndFragment) scheduleAdapter.fragment.get()).getView());
                Bundle bundle = new Bundle();
                // The map always holds the key, so the -1 branch is not taken here and the bundle
                // carries the row's id.
                if (hashMap.containsKey("")) {
                    bundle.putLong("", (Long) hashMap.get(""));
                } else {
                    bundle.putLong("", -1L);
                }
                // Unlike the add-button path, no shared-element extras are passed.
                navController.navigate(R.id.action_dnd_to_dnd_edit, bundle, null, null);
            }
        }
    }
}
