package app.bloodpressure;

import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.workout.ChartFactoryFunction;

import java.util.List;

public final class PeriodObserver implements Observer {
   public final int kind;
   public final BloodPressureChartFragment fragment;
   private LiveData pagerData;

   public PeriodObserver(BloodPressureChartFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      // Kind 0 turns each change in the period list into a new pager. A kind 1 observer forwards
      // that pager's data to the adapter against the view lifecycle.
      switch(this.kind) {
      case 0:
         List periods = (List)value;
         PagingConfig config = new PagingConfig(6);
         BloodPressureChartFragment owner;
         ChartFactoryFunction factory = new ChartFactoryFunction(owner = this.fragment, 19);
         if (this.pagerData != null) {
            this.pagerData.removeObservers(owner.getViewLifecycleOwner());
         }
         (this.pagerData = FlowLiveDataConversions.asLiveData(new Pager(config, factory).getFlow())).observe(owner.getViewLifecycleOwner(), new PeriodObserver(owner, 1));
         break;
      default:
         PagingData pagingData = (PagingData) value;
         BloodPressureChartFragment current = this.fragment;
         current.adapter.submitData(current.getViewLifecycleOwner().getLifecycle(), pagingData);
      }
   }
}
