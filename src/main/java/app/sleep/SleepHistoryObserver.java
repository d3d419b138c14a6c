/*
 * Handles two streams for the monthly sleep chart fragment, chosen by kind. Kind 0 rebuilds the
 * paging pipeline each time its source changes. Kind 1 passes each PagingData it receives to the
 * fragment's adapter.
 */
package app.sleep;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s1_2;

import java.util.List;

public final class SleepHistoryObserver implements Observer {
   public final int kind;
   public final SleepMonthlyChartFragment owner;

   public SleepHistoryObserver(SleepMonthlyChartFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.kind) {
      case 0: {
         List list = (List)value;
         SleepMonthlyChartFragment fragment = this.owner;
         PagingConfig config;
         // Page size depends on the adapter's display mode: 4 for "CALENDAR", 6 for any other
         // mode.
         if ("CALENDAR".equals(fragment.adapter.monthlyType)) {
            config = new PagingConfig(4);
         } else {
            config = new PagingConfig(6);
         }

         s1_2 factory = new s1_2(fragment, 6);
         // The new observer is kind 1, so its updates reach the default branch below. The
         // previous pager is kept on the fragment, so the kind 0 a mode switch makes stops it too.
         if (fragment.pagerData != null) {
            fragment.pagerData.removeObservers(fragment.getViewLifecycleOwner());
         }
         // Each change starts a new Pager, and its flow is observed only while the fragment's view
         // lifecycle is active.
         LiveData pagerData = FlowLiveDataConversions.asLiveData(new Pager(config, factory).getFlow());
         fragment.pagerData = pagerData;
         pagerData.observe(fragment.getViewLifecycleOwner(), new SleepHistoryObserver(fragment, 1));
         break;
      }
      default: {
         PagingData pagingData = (PagingData) value;
         SleepMonthlyChartFragment fragment = this.owner;
         // submitData is bound to the view lifecycle, so the adapter stops taking pages once the
         // view is destroyed.
         fragment.adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), pagingData);
      }
      }

   }
}
