/*
 * Function from Long to String that ignores its argument: apply always formats the duration and
 * locale fixed at construction.
 */
package hu.selronia.tibowa.uimanager;

import app.device.AppContext;

import hu.selronia.haylou.hello.R;
import java.time.Duration;

import java.util.Locale;
import java.util.function.Function;

/**
 * Formats the stored duration (ms) as whole hours followed by a localized unit.
 */
public final class HoursFormatter implements Function<Long, String>
   {
      public final Locale locale;
      public final long   durationMillis;

      public HoursFormatter(long durationMillis, Locale locale)
         {
         this.locale = locale;
         this.durationMillis = durationMillis;
         }

      @Override
      public String apply(Long aLong)
         {
         // toHours truncates, so 5,400,000 ms gives "1" followed directly by the unit, with no
         // space.
         return Duration.ofMillis(durationMillis).toHours() + LocalizedStrings.getLocalizedString(AppContext.instance, R.string.unit_hour_short, locale);
         }
   }
