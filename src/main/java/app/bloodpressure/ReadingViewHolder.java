package app.bloodpressure;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.listitem.ListItemViewHolder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import chart.BloodPressureChartData;

import app.device.AppContext;

import app.pulse.UndoClickListener;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BloodPressureEntity;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureDetailsFragment;

import ui.bloodoxygen.DetailsAdapter;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Row in the details list. The delete button removes a reading with undo, and the card toggles
 * selection.
 */
public final class ReadingViewHolder extends ListItemViewHolder implements View.OnClickListener {
   public final DetailsAdapter adapter;
   public final MaterialButton deleteButton;
   public final MaterialTextView diastolicText;
   public final ConstraintLayout rootLayout;
   public final MaterialTextView systolicText;
   public final MaterialTextView pulseText;
   public final MaterialTextView timeText;

   public ReadingViewHolder(DetailsAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.rootLayout = (ConstraintLayout)view.findViewById(R.id.bp_root_layout);
      this.systolicText = (MaterialTextView)view.findViewById(R.id.bp_systolic_text);
      this.diastolicText = (MaterialTextView)view.findViewById(R.id.bp_diastolic_text);
      this.pulseText = (MaterialTextView)view.findViewById(R.id.bp_pulse_text);
      this.timeText = (MaterialTextView)view.findViewById(R.id.bp_time_text);
      this.deleteButton = (MaterialButton)view.findViewById(R.id.bp_delete_button);
      this.deleteButton.setOnClickListener(this);
      ((MaterialCardView)view.findViewById(R.id.bp_select_card)).setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      int id = view.getId();
      if(id == R.id.bp_delete_button) {
         // A position of -1 means the holder is no longer bound, so the click is ignored.
         if(this.getBindingAdapterPosition() > -1) {
            DetailsAdapter adapter = this.adapter;
            BloodPressureEntity entity = (BloodPressureEntity)adapter.items.get(this.getBindingAdapterPosition());
            int position = this.getBindingAdapterPosition();
            boolean wasSelected = false;
            if(position == adapter.selectedPosition) {
               wasSelected = true;
            } else if(position < adapter.selectedPosition) {
               adapter.selectedPosition--;
            }

            // Selection is cleared before removal so selectedPosition never points at a row that
            // has shifted.
            if(wasSelected) {
               adapter.selectedPosition = -1;
               ((BloodPressureDetailsFragment)adapter.fragmentRef.get()).binding.chartDetail.setSelectedEntity((BloodPressureEntity)null);
            }

            adapter.items.remove(entity);
            List entries = ((BloodPressureChartData)((BloodPressureDetailsFragment)adapter.fragmentRef.get()).liveEvent.getValue()).entries;
            // The old index is captured before removal so undo can reinsert at the same place. It
            // is -1 if the entity was absent.
            int index = entries.indexOf(entity);
            entries.remove(entity);
            AppContext.INSTANCE.getDatabase();
            AppDatabase.dbHolder.secondary.execute(new net.pubnative.lite.sdk.views.ViewTaskRunnable(entity, 2));
            adapter.loadData(false, false);
            Snackbar snackbar = Snackbar.make(((BloodPressureDetailsFragment)adapter.fragmentRef.get()).getView(), R.string.snackbar_deleted, 0);
            // Undo receives everything it needs to restore: the entity, whether it was selected,
            // its position, its old index and the entries list.
            snackbar.setAction(R.string.action_undo, new UndoClickListener(adapter, snackbar, entity, wasSelected, position, index, entries, 3));
            snackbar.show();
         }
      } else if(id == R.id.bp_select_card) {
         // A position of -1 means the holder is no longer bound, so the click is ignored.
         if(this.getBindingAdapterPosition() == -1) {
            return;
         }

         DetailsAdapter adapter = this.adapter;
         // The previously selected row is refreshed first so its highlight clears.
         adapter.notifyItemChanged(adapter.selectedPosition);
         int selected = this.adapter.selectedPosition;
         int position = this.getBindingAdapterPosition();
         DetailsAdapter current = this.adapter;
         // Tapping a different row selects it. Tapping the already selected row clears the
         // selection.
         if(selected != position) {
            current.selectedPosition = this.getBindingAdapterPosition();
            BloodPressureEntity entity = (BloodPressureEntity)this.adapter.items.get(this.getBindingAdapterPosition());
            ((BloodPressureDetailsFragment)this.adapter.fragmentRef.get()).binding.chartDetail.setSelectedEntity(entity);
            // Each hour is content width / 24, rounded down. For example, content 2400, hour 10
            // and view 800 give 100 * 10 - 400 = 600.
            if(((BloodPressureDetailsFragment)this.adapter.fragmentRef.get()).binding.chartDetail.isScrollable()) {
               // Scroll so the selected hour sits in the middle of the chart
               ((BloodPressureDetailsFragment)this.adapter.fragmentRef.get()).binding.scroll.smoothScrollTo(((BloodPressureDetailsFragment)this.adapter.fragmentRef.get()).binding.scroll.getChildAt(0).getWidth() / 24 * entity.hour - ((BloodPressureDetailsFragment)this.adapter.fragmentRef.get()).binding.scroll.getWidth() / 2, 0);
            }

            DetailsAdapter updated = this.adapter;
            updated.notifyItemChanged(updated.selectedPosition);
            return;
         }

         // The tapped row was already selected, so the selection and the chart highlight are both
         // cleared.
         current.selectedPosition = -1;
         ((BloodPressureDetailsFragment)current.fragmentRef.get()).binding.chartDetail.setSelectedEntity((BloodPressureEntity)null);
      }

   }
}
