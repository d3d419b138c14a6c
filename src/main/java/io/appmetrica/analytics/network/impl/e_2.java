/*
 * Helpers for network data. One copies a map into a read-only snapshot. The other drains an input
 * stream from a supplier into a byte array with a size cut-off. The read path closes both streams
 * on success. On failure it closes the input stream, and every exception, including one from the
 * supplier, ends in an empty array, so callers cannot tell a failure from an empty body.
 */
package io.appmetrica.analytics.network.impl;

import app.ads2.ViewUtils2;

import j$.util.DesugarCollections;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public abstract class e_2 {
    public static final Map a(Map map) {
        // The map is copied before wrapping, so later changes to the caller's map do not show
        // through and the result cannot be modified.
        return DesugarCollections.unmodifiableMap(new HashMap(map));
    }

    // Reads the supplied stream until it ends or more than the limit has been read;
    // any failure yields an empty array.
    public static byte[] a(int limit, Function0 streamSupplier) {
        try {
            InputStream inputStream = (InputStream) streamSupplier.invoke();
            if (inputStream != null) {
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    try {
                        byte[] buffer = new byte[8192];
                        int totalRead = 0;
                        while (true) {
                            int read = inputStream.read(buffer);
                            // The limit is checked only after the next read, and that read is then
                            // dropped, so the result can pass the limit by up to one buffer. With
                            // limit 10000, reads of 8192 and 8192 keep 16384 bytes.
                            if (-1 == read || totalRead > limit) {
                                break;
                            }
                            // Zero-length reads add nothing and do not end the loop.
                            if (read > 0) {
                                byteArrayOutputStream.write(buffer, 0, read);
                                totalRead += read;
                            }
                        }
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        byteArrayOutputStream.close();
                        inputStream.close();
                        return byteArray;
                    } catch (Throwable readError) {
                        byteArrayOutputStream.close();
                        throw readError;
                    }
                } catch (Throwable error) {
                    // Hands the stream and the error to closeWithSuppressed, then rethrows so the
                    // outer catch returns the empty array.
                    ViewUtils2.closeWithSuppressed(inputStream, error);
                    throw error;
                }
            }
        } catch (Throwable ignored) {
        }
        // Also reached when the supplier returns a null stream.
        return new byte[0];
    }
}
