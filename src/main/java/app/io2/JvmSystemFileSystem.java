/*
 * Carries out file-system operations on java.io.File, turning each AdController2 path into a File
 * through toFile(). Plain reads and writes go through AppUtilsLibraries sinks and sources.
 * Appending wraps a FileOutputStream in a TimeoutSink with a new CacheManager. Random-access reads
 * use a RandomAccessFile opened in read mode. Checked exceptions are rethrown unchecked through
 * sneakyThrow, so callers see IOExceptions without throws clauses.
 */
package app.io2;

import app.util2.AppUtilsLibraries;

import com.yandex.div2.oa0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import kotlin.collections.nul;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class JvmSystemFileSystem extends BaseFileSystem {
   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked, so the original Throwable propagates unchanged even when it is a
      // checked exception.
      throw (T) thrown;
   }
   
   @Override
   @NotNull
   public final DataSink sink(@NotNull AdController2 file) {
      file.getClass();
      return AppUtilsLibraries.openFileSink(file.toFile());
   }
   
   @Override
   @NotNull
   public final DataSource source(@NotNull AdController2 file) {
      file.getClass();
      return AppUtilsLibraries.openFileSource(file.toFile());
   }
   
   @Override
   public void atomicMove(@NotNull AdController2 source, @NotNull AdController2 target) {
      source.getClass();
      target.getClass();
      // renameTo reports failure by returning false instead of throwing, so its result is checked
      // here.
      if (!source.toFile().renameTo(target.toFile())) {
         oa0.while_(source, target, "failed to move ");
      }
      
   }
   
   @Override
   public final void createDirectory(@NotNull AdController2 dir) {
      // mkdir also returns false when the directory already exists. The metadata check accepts
      // that case, so only a missing path or a non-directory reaches the error.
      if (!dir.toFile().mkdir()) {
         AdResponse2 metadata = metadataOrNull(dir);
         if (metadata == null || !metadata.isDirectory) {
            MultiplexListener.throwIoError(dir, "failed to create directory: ");
         }
      }
   }
   
   @Override
   public final void delete(@NotNull AdController2 path) {
      try {
         path.getClass();
         // Thread.interrupted() clears the interrupt flag as it checks it, and the interrupt is
         // reported as an InterruptedIOException.
         if (Thread.interrupted()) {
            throw new InterruptedIOException("interrupted");
         } else {
            File file = path.toFile();
            // delete() returns false for a missing file as well. The exists() check lets deleting
            // an absent path succeed without error.
            if (!file.delete() && file.exists()) {
               MultiplexListener.throwIoError(path, "failed to delete ");
            }

         }
      } catch (Throwable exception) {
		  throw sneakyThrow(exception);
      }
   }
   
   @Override
   @Nullable
   public AdResponse2 metadataOrNull(@NotNull AdController2 path) {
      path.getClass();
      File file = path.toFile();
      boolean isRegularFile = file.isFile();
      boolean isDirectory = file.isDirectory();
      long lastModifiedMillis = file.lastModified();
      long lengthBytes = file.length();
      // For a missing path File reports false, false, 0 and 0, so exists() is consulted only when
      // all four look empty. A null result means there is no file; otherwise the metadata carries
      // the size and the modified time.
      return !isRegularFile && !isDirectory && lastModifiedMillis == 0L && lengthBytes == 0L && !file.exists() ? null : new AdResponse2(isRegularFile, isDirectory, null, Long.valueOf(lengthBytes), null, Long.valueOf(lastModifiedMillis), null);
   }
   
   @Override
   @NotNull
   public final WeeklySleepFragment openReadOnly(@NotNull AdController2 file) {
      try {
         return new WeeklySleepFragment(new RandomAccessFile(file.toFile(), "r"));
      } catch (Throwable e) {
		  throw sneakyThrow(e);
      }
   }
   
   @Override
   @NotNull
   public final DataSink appendingSink(@NotNull AdController2 file) {
      try {
         file.getClass();
         File target = file.toFile();
         Logger logger = OkioLogger.logger;
         // The true flag opens the file in append mode, keeping its existing contents.
         FileOutputStream stream = new FileOutputStream(target, true);
         // Variant 1 makes TimeoutSink write straight to the stream, checking the CacheManager
         // before each segment it copies.
         return new TimeoutSink(1, stream, new CacheManager());
      } catch (Throwable e) {
		  throw sneakyThrow(e);
      }
   }
   
   @Override
   @NotNull
   public List<AdController2> list(@NotNull AdController2 dir) {
      File file = dir.toFile();
      String[] list = file.list();
      // File.list() returns null both for a missing path and for a path it cannot list, so
      // exists() picks which error to raise.
      if (list == null) {
         if (!file.exists()) {
            oa0.import_(dir, "no such file: ");
         } else {
            MultiplexListener.throwIoError(dir, "failed to list ");
         }
         return null;
      } else {
         ArrayList result = new ArrayList();
         int count = list.length;
         
         for(int i = 0; i < count; ++i) {
            String name = list[i];
            name.getClass();
            // Each child name is resolved against dir, so the returned paths include the
            // directory.
            result.add(dir.resolve(name));
         }
         
         nul.y(result);
         return result;
      }
   }
   
   @Override
   @NotNull
   public String toString() {
      return "JvmSystemFileSystem";
   }
}
