/*
 * Wires a daily pulse row's card and action button to one click handler, which tells them apart by
 * view id. A row tap opens details after a position check. The action button shows a popup menu
 * whose choices go to MenuItemClickListener's type 0 branch, which can call back into openDetails.
 * openDetails navigates to the details screen with the record at this position when the feature
 * check passes; otherwise it shows a snackbar, found by resource name, on the activity's
 * coordinator layout.
 */
package app.pulse;

import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.PulseDailyRowBinding;

import com.google.android.material.snackbar.Snackbar;
import core.FeatureState;
import app.device.StringDecoder;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.tibowa.uimanager.UiHelper;

import androidx.navigation.Navigation;

import app.dispatch2.LayoutInflaters;

import java.util.List;

public final class DailyPulseViewHolder extends ViewHolder implements View.OnClickListener {
    public final PulseDailyRowBinding binding;
    public final DailyPulseAdapter adapter;

    public DailyPulseViewHolder(DailyPulseAdapter adapter, PulseDailyRowBinding binding) {
        // binding.d is the row's root view, which RecyclerView recycles together with this holder.
        super(binding.d);
        this.adapter = adapter;
        this.binding = binding;
        binding.cardView.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder is
        // unbound, and the first test below rejects that case.
        if (id == R.id.rowRoot) {
            // The size check keeps openDetails from indexing past a list that was cleared or
            // shortened while the row is still on screen.
            if (getBindingAdapterPosition() <= -1 || getBindingAdapterPosition() >= ((List) ((PulseDailyFragment) this.adapter.fragmentRef.get()).viewModel.pulseRecords.getValue()).size()) {
                return;
            }
            openDetails();
        } else if (id != R.id.action_button || !UiHelper.shouldAllowAction()) {
        } else {
            // Only the ids rowRoot and action_button lead anywhere, and the popup also needs
            // UiHelper.shouldAllowAction to return true.
            PopupMenu popupMenu = new PopupMenu(((PulseDailyFragment) this.adapter.fragmentRef.get()).getContext(), view);
            popupMenu.inflate(R.menu.menu_popup_pulse);
            // setForceShowIcon exists from API 29; older versions show the menu with its default
            // icon handling.
            if (Build.VERSION.SDK_INT >= 29) {
                popupMenu.setForceShowIcon(true);
            }
            popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this, 0));
            popupMenu.show();
        }
    }

    /**
     * Reads the record at getBindingAdapterPosition from pulseRecords, so callers must first make
     * sure that position lies inside the list.
     */
    public final void openDetails() {
        if (!UiHelper.shouldAllowAction()) {
            return;
        }
        // The activity is fetched before the branch because the snackbar path needs its
        // coordinator layout.
        MainActivity mainActivity = (MainActivity) ((PulseDailyFragment) this.adapter.fragmentRef.get()).requireActivity();
        if (LayoutInflaters.isUnlocked(FeatureState.INSTANCE)) {
            ((PulseDailyFragment) this.adapter.fragmentRef.get()).getAdConfig().isPremium();
            if (1 != 0) {
                DailyPeriodModel dailyPeriodModel = (DailyPeriodModel) ((List) ((PulseDailyFragment) this.adapter.fragmentRef.get()).viewModel.pulseRecords.getValue()).get(getBindingAdapterPosition());
                // The record travels in the navigation arguments, and the fragment's onOpenDetails
                // runs before navigate.
                PulseDetailsNavArgs adDataSignal = new PulseDetailsNavArgs(dailyPeriodModel);
                ((PulseDailyFragment) this.adapter.fragmentRef.get()).onOpenDetails();
                Navigation.findNavController(((PulseDailyFragment) this.adapter.fragmentRef.get()).getView()).navigate(adDataSignal);
                return;
            }
        }
        // otherwise a message is shown on the activity's coordinator layout
        CoordinatorLayout coordinatorLayout = mainActivity.getCoordinatorLayout();
        if (coordinatorLayout == null) {
            return;
        }
        try {
            // Duration 0 is Snackbar.LENGTH_LONG. If the name lookup finds no resource, the
            // exception is swallowed and no message appears.
            Snackbar.make(coordinatorLayout, ((PulseDailyFragment) this.adapter.fragmentRef.get()).getResources()
                    .getIdentifier(StringDecoder.decode(7,
                    new byte[]{116, 108, 122, 122, 104, 110, 108, 102, 119, 121, 108, 116, 112, 124, 116, 102,
                    116, 118, 107, 108, 102, 118, 117, 115, -128}), "string",
                    ((PulseDailyFragment) this.adapter.fragmentRef.get()).getContext().getPackageName()), 0).show();
        } catch (Exception ignored) {
        }
    }
}
