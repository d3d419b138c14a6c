/* Stand-in for a bundled Sentry internal (machine-made name: its scope observer that persists to the cache); called members only. */
package io.sentry.cache;

import io.sentry.u5;
import io.sentry.util.com9_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** Persists scope changes under the options' cache directory (throws_: the options; default_: the breadcrumbs queue, made on first use). */
public final class com8_2 {
    public final u5 throws_;
    public final com9_2 default_ = new com9_2(() -> new io.sentry.cache.tape.com5_2<Object>());

    public com8_2(u5 options) {
        this.throws_ = options;
    }

    /** The value stored in fileName of the scope cache, read back as type; null when there is none. */
    public <T> T default_(u5 options, String fileName, Class<T> type) {
        if (options.cacheDirPath == null) {
            return null;
        }
        File file = new File(new File(options.cacheDirPath, ".scope-cache"), fileName);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return options.serializer.deserialize(reader, type);
        } catch (IOException e) {
            options.logger.log(io.sentry.SentryLevel.ERROR, "Error reading entity from scope cache: " + fileName, e);
            return null;
        }
    }
}
