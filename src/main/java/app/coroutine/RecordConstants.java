/*
 * Holds shared AppDatabase2 values: a mutable default slot and a fixed instance built from null
 * arguments, plus a helper that boxes longs.
 */
package app.coroutine;

import hu.selronia.tibowa.db.AppDatabase2;

import org.jetbrains.annotations.NotNull;

public abstract class RecordConstants {
   public static AppDatabase2 defaultRecord;
   public static final AppDatabase2 emptyRecord = new AppDatabase2((Object)null, (Object)null, (Object)null, 22);
   
   @NotNull
   public static final Long boxLong(long value) {
      // Allocates a new Long on each call rather than going through the Long.valueOf cache.
      return new Long(value);
   }
	
}
