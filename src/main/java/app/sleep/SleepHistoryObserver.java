package app.sleep;

import androidx.lifecycle.Observer;
import androidx.lifecycle.q0_2;
import androidx.paging.d1_2;
import androidx.paging.h2_2;
import androidx.paging.i2_2;
import androidx.paging.k2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s1_2;

import java.util.List;

public final class SleepHistoryObserver implements Observer {
   public final int kind;
   public final SleepHistoryFragment owner;

   public SleepHistoryObserver(SleepHistoryFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object value) {
      // Kind 0 reacts to list changes by building a new pager. Any other kind feeds paged data
      // into the adapter.
      switch(this.kind) {
      case 0: {
         List list = (List)value;
         SleepHistoryFragment fragment = this.owner;
         i2_2 config;
         // Only the exact string "CALENDAR" picks the config value 4. Anything else, including
         // null, uses 6.
         if ("CALENDAR".equals(fragment.adapter.calendar)) {
            config = new i2_2(4);
         } else {
            config = new i2_2(6);
         }

         s1_2 factory = new s1_2(fragment, 6);
         // The new observer is kind 1, so its updates reach the default branch below.
         q0_2.throws_(new d1_2(new h2_2(factory, null), config).super_).throw_(fragment.getViewLifecycleOwner(), new SleepHistoryObserver(fragment, 1));
         break;
      }
      default: {
         k2 pagingData = (k2)value;
         SleepHistoryFragment fragment = this.owner;
         fragment.adapter.throws_(fragment.getViewLifecycleOwner().getLifecycle(), pagingData);
      }
      }

   }
}
