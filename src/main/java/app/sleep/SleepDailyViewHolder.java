/*
 * Binds one daily sleep row and handles its two clickable views. Tapping the summary card calls
 * openDetails, which navigates to that day's details only when actions are allowed and the
 * settings report unlocked. Otherwise openDetails shows a Snackbar on the activity's layout. The
 * action button opens a popup menu whose item clicks go to MenuItemClickListener. All paths reach
 * the fragment through the adapter's weak reference and read its hourlySleepData list.
 */
package app.sleep;

import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.SleepDetailsBinding;

import app.device.AppContext;
import app.device.ByteArrayUtils;
import app.device.StringDecoder;

import app.dispatch2.LayoutInflaters;

import com.google.android.material.snackbar.Snackbar;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.tibowa.uimanager.ImageDecodeHelper;

import java.util.List;

import androidx.navigation.Navigation;

import app.pulse.MenuItemClickListener;

public final class SleepDailyViewHolder extends ViewHolder implements View.OnClickListener {
    public final SleepDailyAdapter adapter;
    public final SleepDetailsBinding binding;

    public SleepDailyViewHolder(SleepDailyAdapter sleepDailyAdapter, SleepDetailsBinding sleepDetailsBinding) {
        super(sleepDetailsBinding.d);
        this.adapter = sleepDailyAdapter;
        this.binding = sleepDetailsBinding;
        // One listener serves both views; onClick tells them apart by view id.
        this.binding.summaryCard.setOnClickListener(this);
        this.binding.actionButton.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(final View view) {
        final SleepDailyAdapter sleepDailyAdapter = this.adapter;
        final int id = view.getId();
        if (id == R.id.summaryCard) {
            int bindingAdapterPosition = getBindingAdapterPosition();
            // -1 is RecyclerView.NO_POSITION, meaning the row is no longer bound, so the click is
            // ignored; an empty list is ignored as well.
            if (bindingAdapterPosition <= -1 || ((List) sleepDailyAdapter.fragmentRef.get().viewModel.hourlySleepData.getValue()).isEmpty()) {
                return;
            }
            openDetails();
            return;
        }
        // The menu appears only for the action button, and only while shouldAllowAction returns
        // true.
        if (id != R.id.actionButton || !ImageDecodeHelper.shouldAllowAction()) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(sleepDailyAdapter.fragmentRef.get().getContext(), view);
        popupMenu.inflate(R.menu.menu_popup_sleep);
        // setForceShowIcon exists only from API 29, so older devices show the menu without icons.
        if (Build.VERSION.SDK_INT >= 29) {
            popupMenu.setForceShowIcon(true);
        }
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this, 2));
        popupMenu.show();
    }

    /**
     * Does nothing when shouldAllowAction is false. When the premium features are unlocked, it
     * navigates to this row's period details. Otherwise it shows a message.
     */
    public final void openDetails() {
        // Whether the details open is decided by the isUnlocked check on the settings.
        boolean canOpen;
        if (ImageDecodeHelper.shouldAllowAction()) {
            final MainActivity mainActivity = (MainActivity) this.adapter.fragmentRef.get().requireActivity();
            if (LayoutInflaters.isUnlocked(ByteArrayUtils.NUL_SEQUENCE.settings)) {
                ((SleepSecondaryChartFragment) this.adapter.fragmentRef.get()).getAdConfig().isPremium();
                canOpen = true;
            } else {
                canOpen = false;
            }
            if (canOpen) {
                try {
                    // The position is read again here, so a row that moved since the click indexes
                    // its current entry; a failed lookup, such as index -1, is caught below.
                    DailyPeriodModel dailyPeriodModel = (DailyPeriodModel) ((List) this.adapter.fragmentRef.get().viewModel.hourlySleepData.getValue()).get(getBindingAdapterPosition());
                    SleepDetailsArgs directions = new SleepDetailsArgs(dailyPeriodModel);
                    // The exit transition is set before navigating, so it applies to this fragment
                    // as it leaves.
                    this.adapter.fragmentRef.get().setupExitTransition();
                    View fragmentView = this.adapter.fragmentRef.get().getView();
                    Navigation.findNavController(fragmentView).navigate(directions);
                } catch (Exception e) {
                    AppContext appContext = AppContext.INSTANCE;
                    SleepSecondaryChartFragment sleepSecondaryChartFragment = this.adapter.fragmentRef.get();
                    // Navigation and lookup failures are logged under this tag and otherwise
                    // ignored.
                    appContext.logError("SleepDailyFragment.openDetails", e);
                }
            } else {
                // Otherwise shows a message anchored to the activity's layout
                CoordinatorLayout coordinatorLayout = mainActivity.getCoordinatorLayout();
                // Without a coordinator layout there is nowhere to anchor the message, so nothing
                // is shown.
                if (coordinatorLayout != null) {
                    try {
                        // The string resource is looked up by a name produced by StringDecoder; an
                        // unknown name gives 0, the Snackbar then cannot load its text, and the
                        // empty catch drops the message.
                        int identifier = ((SleepSecondaryChartFragment) this.adapter.fragmentRef.get()).getResources().getIdentifier(StringDecoder.decode(7, new byte[]{116, 108, 122, 122, 104, 110, 108, 102, 119, 121, 108, 116, 112, 124, 116, 102, 116, 118, 107, 108, 102, 118, 117, 115, Byte.MIN_VALUE}), "string", ((SleepSecondaryChartFragment) this.adapter.fragmentRef.get()).getContext().getPackageName());
                        // Duration 0 is Snackbar.LENGTH_LONG.
                        Snackbar.make(coordinatorLayout, identifier, 0).show();
                    } catch (Exception unused) {
                    }
                }
            }
        }
    }
}
