package app.bloodpressure;

import androidx.lifecycle.Observer;
import androidx.lifecycle.q0_2;
import androidx.paging.d1_2;
import androidx.paging.h2_2;
import androidx.paging.i2_2;
import androidx.paging.k2;

import app.workout.ChartFactoryFunction;

import java.util.List;

public final class PeriodObserver implements Observer {
   public final int kind;
   public final BloodPressureChartFragment fragment;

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
         i2_2 config = new i2_2(6);
         BloodPressureChartFragment owner;
         ChartFactoryFunction factory = new ChartFactoryFunction(owner = this.fragment, 19);
         q0_2.throws_(new d1_2(new h2_2(factory, null), config).super_).throw_(owner.getViewLifecycleOwner(), new PeriodObserver(owner, 1));
         break;
      default:
         k2 pagingData = (k2)value;
         BloodPressureChartFragment current = this.fragment;
         current.adapter.throws_(current.getViewLifecycleOwner().getLifecycle(), pagingData);
      }
   }
}
