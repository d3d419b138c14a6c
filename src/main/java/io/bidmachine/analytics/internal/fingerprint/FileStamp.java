package io.bidmachine.analytics.internal.fingerprint;

import io.bidmachine.analytics.ReaderConfig;
import io.bidmachine.analytics.internal.source.StampSourceBase;

import java.io.File;
import java.io.FileNotFoundException;

import kotlin.coroutines.Continuation;

public abstract class FileStamp extends StampSourceBase {

    /**
     * The stamp is the last-modified time and the size joined by "_". For example, 1000 ms and 512
     * bytes give "1000_512".
     */
    public static Object computeStampImpl(FileStamp source, ReaderConfig.Rule rule, Continuation cont) {
        try {
            File file = source.getFile(rule);
            // File reports 0 for the time and size of a missing file, so a missing file is thrown
            // as an error rather than stamped.
            if (!file.exists()) throw new FileNotFoundException();
            return file.lastModified() + "_" + file.length();
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public abstract File getFile(ReaderConfig.Rule rule);

    @Override
    public Object computeStamp(ReaderConfig.Rule rule, Continuation cont) {
        return computeStampImpl(this, rule, cont);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
