/*
 * Pages sleep chart rows into a RecyclerView, creating and binding weekly rows when viewType is 0
 * and yearly rows otherwise. The owning fragment is reached through fragmentRef. Creating a row
 * reads the fragment's view lifecycle owner. Binding checks the position against the fragment's
 * own list, then copies the paged SleepChartData into the row's binding and chart view, along with
 * a chart parameter.
 */
package app.sleep;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.SleepWeeklyBinding;
import app.ui.binding.SleepWeeklyBindingImpl;
import app.ui.binding.SleepYearlyChartsBinding;
import app.ui.binding.SleepYearlyBindingImpl;

import hu.selronia.haylou.hello.R;

import sleep.WeeklySleepFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import chart.PlaceholderData;
import chart.SleepChartData;

public final class SleepHistoryAdapter extends PagingDataAdapter<Object, ViewHolder> {
   /**
    * Weak, so the adapter does not keep the fragment reachable. It must hold a WeeklySleepFragment
    * when viewType is 0 and a SleepChartFragment otherwise, to match the casts below.
    */
   public WeakReference fragmentRef;
   public Calendar calendar;
   /**
    * Weekly rows read this value through holder.adapter and pass it to their chart view on every
    * bind.
    */
   public PlaceholderData parameter;
   /**
    * Set once in the constructor and used for both creating and binding rows; the type argument
    * given to onCreateViewHolder is not consulted.
    */
   public final int viewType;

   public SleepHistoryAdapter(DiffUtil.ItemCallback diffCallback, int viewType) {
      super(diffCallback);
      this.viewType = viewType;
   }

   private final void bindWeekItem(ViewHolder viewHolder, int position) {
      WeeklySleepViewHolder holder = (WeeklySleepViewHolder)viewHolder;
      WeakReference reference = this.fragmentRef;
      // If the fragment has been collected, or the position is out of range, nothing is touched
      // and the row keeps what it showed before.
      if (reference != null && reference.get() != null) {
         ArrayList weeks = ((WeeklySleepFragment)this.fragmentRef.get()).items;
         // The position is checked against the fragment's week list, not the paged item count, so
         // rows beyond that list stay unbound.
         if (weeks != null && position < weeks.size()) {
            SleepChartData item = (SleepChartData)this.getItem(position);
            // getItem gives null for a placeholder that has not loaded yet; an empty
            // SleepChartData is bound instead, so the chart still gets an object.
            if (item == null) {
               item = new SleepChartData();
            }

            SleepWeeklyBindingImpl binding = (SleepWeeklyBindingImpl)holder.binding;
            binding.viewModel = item;
            // The dirty bit is set under the binding's own lock before the property change is
            // announced.
            synchronized(binding) {
               binding.dirtyFlags |= 1L;
            }
            binding.notifyPropertyChanged(5);
            binding.transient_();
            holder.binding.chartsView.setData(item);
            holder.binding.chartsView.setParameter(holder.adapter.parameter);
            holder.binding.extends_();
            return;
         }
      }

   }

   @Override
   public final void onBindViewHolder(ViewHolder viewHolder, int position) {
      switch(this.viewType) {
      case 0:
         this.bindWeekItem(viewHolder, position);
         return;
      default: {
         SleepYearlyViewHolder holder = (SleepYearlyViewHolder)viewHolder;
         WeakReference reference = this.fragmentRef;
         if (reference != null && reference.get() != null) {
            // Reads the current value of the view model's yearly LiveData. That value is null
            // until the query has delivered, and the row is skipped in that case.
            List years = (List)((SleepChartFragment)this.fragmentRef.get()).viewModel.yearlySleepData.getValue();
            if (years != null && position < years.size()) {
               SleepChartData item = (SleepChartData)this.getItem(position);
               if (item == null) {
                  item = new SleepChartData();
               }

               SleepYearlyBindingImpl binding = (SleepYearlyBindingImpl)holder.binding;
               binding.yearlyData = item;
               synchronized(binding) {
                  binding.mDirtyFlags |= 1L;
               }
               binding.notifyPropertyChanged(5);
               binding.transient_();
               holder.binding.chartView.setData(item);
               holder.binding.chartView.setParameter(holder.controller.parameter);
               holder.binding.extends_();
            }
         }
         return;
      }
      }

   }

   @Override
   public final ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      switch(this.viewType) {
      case 0: {
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         // Static reads that make sure both classes are initialised first.
         int classInit = SleepWeeklyBinding.FLAG_NONE;
         DataBinderMapperImpl mapper = androidx.databinding.com5_2.throws_;
         SleepWeeklyBinding binding = (SleepWeeklyBinding)androidx.databinding.lpt6.abstract_(inflater, R.layout.row_sleep_weekly, parent, false, null);
         // fragmentRef must be set and must still hold its fragment here, because the view
         // lifecycle owner is read without a null check.
         binding.catch_(((WeeklySleepFragment)this.fragmentRef.get()).getViewLifecycleOwner());
         return new WeeklySleepViewHolder(this, binding);
      }
      default: {
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         // Static reads that make sure both classes are initialised first.
         int classInit = SleepYearlyChartsBinding.DEFAULT_FLAGS;
         DataBinderMapperImpl mapper = androidx.databinding.com5_2.throws_;
         SleepYearlyChartsBinding binding = (SleepYearlyChartsBinding)androidx.databinding.lpt6.abstract_(inflater, R.layout.row_sleep_yearly, parent, false, null);
         binding.catch_(((SleepChartFragment)this.fragmentRef.get()).getViewLifecycleOwner());
         return new SleepYearlyViewHolder(this, binding);
      }
      }
   }
}
