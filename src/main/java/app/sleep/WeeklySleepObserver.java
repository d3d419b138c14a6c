/*
 * Groups sleep records into distinct calendar weeks on the weekly fragment, then pages them into
 * its adapter, with kind choosing the role. A kind 0 observer rebuilds owner.items and starts a
 * Pager. That Pager's updates go to a kind 1 observer, which submits each PagingData to the
 * fragment's adapter.
 */
package app.sleep;

import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s1_2;

import hu.selronia.tibowa.model.WeeklyPeriodModel;

import sleep.WeeklySleepFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class WeeklySleepObserver implements Observer {
   public final WeeklySleepFragment fragment;
   public final int kind;
   /**
    * Used only by a kind 0 observer. It keeps the previous pager's LiveData so the next update can
    * detach that pager's observers before starting a new one.
    */
   private LiveData pagingLive;

   public WeeklySleepObserver(WeeklySleepFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.kind) {
      case 0: {
         List models = (List)value;
         WeeklySleepFragment owner = this.fragment;
         ArrayList weeks = owner.items;
         if (weeks != null) {
            weeks.clear();
            // Holds the start times of weeks already added, so several records in one week produce
            // a single entry, in first-seen order.
            HashSet weekStarts = new HashSet();
            Calendar calendar = Calendar.getInstance();
            Iterator iterator = models.iterator();

            while(iterator.hasNext()) {
               WeeklyPeriodModel model = (WeeklyPeriodModel)iterator.next();
               // Calendar fields 1, 2 and 14 are YEAR, MONTH and MILLISECOND. The model month is
               // 1-based while Calendar months start at 0, hence the minus one here and the plus
               // one when the week is built.
               calendar.set(1, model.year);
               calendar.set(2, model.month - 1);
               androidx.media3.exoplayer.hls.con_2.for_(calendar, 5, model.day, 11, 11);
               androidx.media3.exoplayer.hls.con_2.static_(calendar, 12, 12, 13, 13);
               calendar.set(14, calendar.getActualMinimum(14));

               // Step back to the first day of the week.
               for(; calendar.get(7) != calendar.getFirstDayOfWeek(); calendar.add(5, -1)) {
               }

               // With Monday as the locale's first day, for example, a Wednesday record steps back
               // two days to that Monday before this lookup.
               if (!weekStarts.contains(calendar.getTimeInMillis())) {
                  WeeklyPeriodModel week = new WeeklyPeriodModel(calendar.get(1), calendar.get(2) + 1, calendar.get(5), 0L);
                  week.timeStart = calendar.getTimeInMillis();
                  // timeEnd is one millisecond before the point seven days after timeStart, so
                  // consecutive weeks do not overlap. The calendar is set again from the next
                  // record, so moving it here is harmless.
                  calendar.add(5, 7);
                  calendar.add(14, -1);
                  week.timeEnd = calendar.getTimeInMillis();
                  owner.items.add(week);
                  weekStarts.add(week.timeStart);
               }
            }

            PagingConfig config = new PagingConfig(6);
            s1_2 factory = new s1_2(owner, 7);
            if (this.pagingLive != null) {
               this.pagingLive.removeObservers(owner.getViewLifecycleOwner());
            }
            this.pagingLive = FlowLiveDataConversions.asLiveData(new Pager(config, factory).getFlow());
            this.pagingLive.observe(owner.getViewLifecycleOwner(), new WeeklySleepObserver(owner, 1));
         }

         return;
      }
      default: {
         PagingData pagingData = (PagingData) value;
         WeeklySleepFragment owner = this.fragment;
         owner.adapter.submitData(owner.getViewLifecycleOwner().getLifecycle(), pagingData);
      }
      }
   }
}
