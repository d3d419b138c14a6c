/*
 * A data sink with two behaviours chosen by variant. Variant 0 wraps another TimeoutSink with a
 * WatchdogTimeout target: each close, flush and write chunk runs between timeout.enter() and
 * timeout.exit(), and an exit that returns true turns the outcome into the timeout's exception.
 * Any other variant writes to an OutputStream target, calls the CacheManager delegate before each
 * segment copy and recycles segments once they are read out of the source buffer. Checked
 * exceptions escape undeclared through sneakyThrow.
 */
package app.io2;

import app.ads.util.AdHelper;

import java.io.IOException;
import java.io.OutputStream;

public final class TimeoutSink implements DataSink {
   public final int variant;
   public final Object target;
   public final Object delegate;

   public TimeoutSink(int variant, Object target, Object delegate) {
      this.variant = variant;
      this.target = target;
      this.delegate = delegate;
   }

   @Override
   public final void close() {
      try {
         switch (variant) {
            case 0:
               WatchdogTimeout timeout = (WatchdogTimeout)target;
               TimeoutSink delegateSink = (TimeoutSink) delegate;
               // enter() runs before the delegate call, and each path below then reaches exit().
               timeout.enter();

               try {
                  try {
                     // Lets the IOException handler below compile.
                     if (false) {
                        throw (IOException) null;
                     }
                     delegateSink.close();
                  } catch (IOException e) {
                     // An IOException raised after the deadline fired is passed to
                     // newTimeoutException, and that exception is thrown in its place.
                     if (timeout.exit()) {
                        throw timeout.newTimeoutException(e);
                     }

                     throw e;
                  }
               } catch (Throwable e) {
                  timeout.exit();
                  throw e;
               }

               // Even a delegate call that succeeds fails here when exit() reports that the
               // timeout fired, so a late completion still surfaces as a timeout.
               if (timeout.exit()) {
                  throw timeout.newTimeoutException((IOException)null);
               }
               break;
            
            default:
               OutputStream outputStream = (OutputStream)this.target;
               // Closing the stream directly involves no timeout check.
               outputStream.close();
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public final void flush() {
      try {
         switch (variant) {
            case 0:
               WatchdogTimeout timeout = (WatchdogTimeout)target;
               TimeoutSink delegateSink = (TimeoutSink) delegate;
               timeout.enter();

               try {
                  try {
                     // Lets the IOException handler below compile.
                     if (false) {
                        throw (IOException) null;
                     }
                     delegateSink.flush();
                  } catch (IOException e) {
                     if (timeout.exit()) {
                        throw timeout.newTimeoutException(e);
                     }

                     throw e;
                  }
               } catch (Throwable e) {
                  timeout.exit();
                  throw e;
               }

               if (timeout.exit()) {
                  throw timeout.newTimeoutException((IOException)null);
               }
               break;
            default:
               OutputStream outputStream = (OutputStream)this.target;
               outputStream.flush();
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public final void write(AdLoaderCoroutines source, long byteCount) {
      try {
         switch (variant) {
            case 0:
               source.getClass();
               // byteCount is checked against source.size, with offset 0, before any bytes are
               // written.
               AdHelper.checkOffsetAndCount(source.size, 0L, byteCount);

               long toWrite;
               while(byteCount > 0L) {
                  toWrite = 0L;
                  AdRequest2 head = source.head;
                  head.getClass();

                  // Collects whole segments until at least 64 KiB or the full byte count is reached.
                  do {
                     if (toWrite >= 65536L) {
                        break;
                     }

                     // Example: with 8192-byte segments and byteCount 100000, toWrite reaches
                     // 65536 after eight segments, so the first chunk is 65536 bytes. The next
                     // pass collects 34464 bytes, cut off inside the fifth segment.
                     toWrite += (long)(head.limit - head.pos);
                     if (toWrite >= byteCount) {
                        toWrite = byteCount;
                        break;
                     }

                     head = head.next;
                     // A next segment must exist while toWrite is below byteCount, since the
                     // earlier check ensured the buffer holds byteCount bytes.
                     head.getClass();
                  } while(true);

                  WatchdogTimeout timeout = (WatchdogTimeout)target;
                  TimeoutSink delegateSink = (TimeoutSink) delegate;
                  timeout.enter();

                  try {
                     try {
                        // Lets the IOException handler below compile.
                        if (false) {
                           throw (IOException) null;
                        }
                        // The delegate consumes toWrite bytes from source, which advances
                        // source.head for the next pass of the loop.
                        delegateSink.write(source, toWrite);
                     } catch (IOException e) {
                        if (timeout.exit()) {
                           throw timeout.newTimeoutException(e);
                        }

                        throw e;
                     }
                  } catch (Throwable e) {
                     timeout.exit();
                     throw e;
                  }

                  if (timeout.exit()) {
                     throw timeout.newTimeoutException((IOException)null);
                  }

                  // Subtracting the chunk makes the loop end after exactly the requested total.
                  byteCount -= toWrite;
               }
               break;
            default:
               source.getClass();
               AdHelper.checkOffsetAndCount(source.size, 0L, byteCount);
               while(byteCount > 0L) {
                  CacheManager timeout = (CacheManager)this.delegate;
                  // Called before each segment copy, so it can stop the write between segments.
                  timeout.throwIfReached();
                  AdRequest2 head = source.head;
                  head.getClass();
                  // Copies at most one segment per pass. With byteCount 10000 and a head holding
                  // 8192 readable bytes, it copies 8192 bytes and then 1808 bytes from the next
                  // head.
                  int toCopy = (int)Math.min(byteCount, (long)(head.limit - head.pos));
                  OutputStream outputStream = (OutputStream)target;
                  outputStream.write(head.data, head.pos, toCopy);
                  head.pos += toCopy;
                  byteCount -= (long)toCopy;
                  // source.size is reduced together with head.pos, so the buffer's total stays
                  // equal to the bytes it still holds.
                  source.size -= (long)toCopy;
                  if (head.pos == head.limit) {
                     // A fully read segment is unlinked with pop() and then passed to
                     // AdFragment.recycle.
                     source.head = head.pop();
                     AdFragment.recycle(head);
                  }
               }
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public final CacheManager timeout() {
      // Variant 0 returns the watchdog itself and other variants return the CacheManager delegate.
      // A field that does not match its variant throws ClassCastException.
      switch (variant) {
         case 0:
			return (WatchdogTimeout)target;
		 default:
            CacheManager timeout = (CacheManager)this.delegate;
            return timeout;
	  }
   }

   @Override
   public final String toString() {
      switch (variant) {
         case 0:
			// The label names the wrapped sink for variant 0 and the raw stream otherwise.
			return "AsyncTimeout.sink(" + (TimeoutSink)delegate + ")";
		 default:
            return "sink(" + (OutputStream)target + ")";
	  }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
