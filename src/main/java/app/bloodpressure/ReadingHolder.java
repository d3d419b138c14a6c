package app.bloodpressure;

import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.device.ByteArrayUtils;
import app.device.StringDecoder;

import app.dispatch2.LayoutInflaters;

import androidx.navigation.Navigation;

import app.pulse.MenuItemClickListener;

import app.ui.binding.BloodPressureDailyRowBinding;

import com.google.android.material.snackbar.Snackbar;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.util.List;

/**
 * Holder for a daily reading row. The summary card and the details button both send their clicks
 * here.
 */
public final class ReadingHolder extends ViewHolder implements View.OnClickListener {
   public final ReadingAdapter adapter;
   public final BloodPressureDailyRowBinding binding;

   public ReadingHolder(ReadingAdapter adapter, BloodPressureDailyRowBinding binding) {
      super(binding.d);
      this.adapter = adapter;
      this.binding = binding;
      binding.summaryCard.setOnClickListener(this);
      binding.detailsButton.setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      int id = view.getId();
      ReadingAdapter adapter = this.adapter;
      // Details open only for a bound position (not -1), and only while the fragment's period list
      // is non-empty.
      if(id == R.id.summaryCard) {
         if(this.getBindingAdapterPosition() > -1 && !((List)((BloodPressureDailyFragment)adapter.fragmentRef.get()).viewModel.entriesObserver.getValue()).isEmpty()) {
            this.openDetails();
         }
      } else if(id == R.id.actionButton && UiHelper.shouldAllowAction()) {
         PopupMenu menu = new PopupMenu(((BloodPressureDailyFragment)adapter.fragmentRef.get()).getContext(), view);
         menu.inflate(R.menu.menu_popup_blood_pressure);
         // setForceShowIcon exists only from API 29, so older devices show the menu without icons.
         if(Build.VERSION.SDK_INT >= 29) {
            menu.setForceShowIcon(true);
         }

         menu.setOnMenuItemClickListener(new MenuItemClickListener(this, 1));
         menu.show();
      }

   }

   // Opens the details screen when allowed, otherwise shows a snackbar message.
   public final void openDetails() {
      if(UiHelper.shouldAllowAction()) {
         // The activity is fetched first because the snackbar fallback needs its coordinator
         // layout.
         MainActivity activity = (MainActivity)((BloodPressureDailyFragment)this.adapter.fragmentRef.get()).requireActivity();
         if(LayoutInflaters.isUnlocked(ByteArrayUtils.NUL_SEQUENCE.settings)) {
            ((BloodPressureDailyFragment)this.adapter.fragmentRef.get()).getAdConfig().isPremium();
            if(1 != 0) {
               // The binding position indexes the fragment's period list, so the adapter and the
               // list must keep the same order.
               DailyPeriodModel model = (DailyPeriodModel)((List)((BloodPressureDailyFragment)this.adapter.fragmentRef.get()).viewModel.entriesObserver.getValue()).get(this.getBindingAdapterPosition());
               BloodPressureDetailsArgs args = new BloodPressureDetailsArgs(model);
               ((BloodPressureDailyFragment)this.adapter.fragmentRef.get()).setupExitTransition();
               Navigation.findNavController(((BloodPressureDailyFragment)this.adapter.fragmentRef.get()).getView()).navigate(args);
               return;
            }
         }

         // Reached when the gate check fails. No message is shown if the activity has no
         // coordinator layout.
         CoordinatorLayout layout = activity.getCoordinatorLayout();
         if(layout != null) {
            // Any exception while resolving or showing the message is caught here, so the click
            // does not crash the screen.
            try {
               Snackbar.make(layout, ((BloodPressureDailyFragment)this.adapter.fragmentRef.get()).getResources().getIdentifier(StringDecoder.decode(7, new byte[]{116, 108, 122, 122, 104, 110, 108, 102, 119, 121, 108, 116, 112, 124, 116, 102, 116, 118, 107, 108, 102, 118, 117, 115, -128}), "string", ((BloodPressureDailyFragment)this.adapter.fragmentRef.get()).getContext().getPackageName()), 0).show();
            } catch (Exception e) {
            }
         }
      }

   }
}
