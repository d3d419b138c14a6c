/* Stand-in for the Sentry SDK's serializer (the SDK is not in the app); called members only. */
package io.sentry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/** Reads a value of the given type back from the text the SDK stored. */
public interface ISerializer {
    <T> T deserialize(Reader reader, Class<T> type);

    /** Reads stored text back as a String; the SDK's JSON forms of other types are not in the app (null). */
    ISerializer TEXT = new ISerializer() {
        @Override
        public <T> T deserialize(Reader reader, Class<T> type) {
            if (type != String.class) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            try (BufferedReader in = new BufferedReader(reader)) {
                char[] buf = new char[1024];
                for (int n; (n = in.read(buf)) != -1; ) {
                    sb.append(buf, 0, n);
                }
            } catch (IOException e) {
                return null;
            }
            return type.cast(sb.toString());
        }
    };
}
