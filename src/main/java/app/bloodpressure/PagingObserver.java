package app.bloodpressure;

import androidx.lifecycle.Observer;
import androidx.lifecycle.q0_2;
import androidx.paging.d1_2;
import androidx.paging.h2_2;
import androidx.paging.i2_2;
import androidx.paging.k2;

import app.workout.ChartFactoryFunction;

import java.util.List;

public final class PagingObserver implements Observer {
   public final int kind;
   public final BloodPressureDailyFragment fragment;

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
         i2_2 config = new i2_2(6);
         BloodPressureDailyFragment owner;
         ChartFactoryFunction factory = new ChartFactoryFunction(owner = this.fragment, 16);
         // The kind 1 observer is registered against the view lifecycle owner.
         q0_2.throws_(new d1_2(new h2_2(factory, null), config).super_).throw_(owner.getViewLifecycleOwner(), new PagingObserver(owner, 1));
         break;
      default:
         k2 pagingData = (k2)value;
         BloodPressureDailyFragment current = this.fragment;
         // Kind 1 passes each paging data value to the adapter, together with the view's
         // lifecycle.
         current.adapter.throws_(current.getViewLifecycleOwner().getLifecycle(), pagingData);
      }
   }
}
