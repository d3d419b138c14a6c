package app.bloodpressure;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.workout.ChartFactoryFunction;

import java.util.List;

public final class PagingObserver implements Observer {
   public final int kind;
   public final BloodPressureDailyFragment fragment;
   private LiveData pagingLiveData;
   private PagingObserver pagingObserver;

   public PagingObserver(BloodPressureDailyFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      // Kind 0 handles a change in the period list by building a new pager. A kind 1 observer then
      // receives its output.
      switch(this.kind) {
      case 0:
         List periods = (List)value;
         if (this.pagingLiveData != null) {
            this.pagingLiveData.removeObserver(this.pagingObserver);
         }
         PagingConfig config = new PagingConfig(6);
         BloodPressureDailyFragment owner;
         ChartFactoryFunction factory = new ChartFactoryFunction(owner = this.fragment, 16);
         // The kind 1 observer is registered against the view lifecycle owner.
         this.pagingLiveData = FlowLiveDataConversions.asLiveData(new Pager(config, factory).getFlow());
         this.pagingObserver = new PagingObserver(owner, 1);
         this.pagingLiveData.observe(owner.getViewLifecycleOwner(), this.pagingObserver);
         break;
      default:
         PagingData pagingData = (PagingData) value;
         BloodPressureDailyFragment current = this.fragment;
         // Kind 1 passes each paging data value to the adapter, together with the view's
         // lifecycle.
         current.adapter.submitData(current.getViewLifecycleOwner().getLifecycle(), pagingData);
      }
   }
}
