/*
 * Data fetcher whose behaviour is selected by an integer mode. Mode 0 queries a content resolver
 * for a Uri's _data column and returns a File. Mode 1 wraps a byte array as a ByteBuffer or an
 * InputStream, depending on AdController2.mode. Any other mode decodes a string through
 * AdController2.decode and keeps the result so cleanup can close it. Every mode reports a local
 * data source, and cancel does nothing.
 */
package media.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MultiModeDataFetcher implements DataFetcher {
    public final Object source;
    /**
     * Holds the Uri in mode 0 and the AdController2 that picks the output type in mode 1. In the
     * string mode it is empty until loadData stores the decoded result.
     */
    public Object payload;
    public final int mode;
    /**
     * Single-column projection that asks the provider only for the file path column.
     */
    public static final String[] DATA_PROJECTION = { "_data" };

    public MultiModeDataFetcher(int mode, Object source, Object payload) {
        this.mode = mode;
        this.source = source;
        this.payload = payload;
    }

    // Mode 2: the string is decoded on load; the second argument is not used.
    public MultiModeDataFetcher(String uri, AdController2 loader) {
        this.mode = 2;
        this.source = uri;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        switch (mode) {
            case 0: {
                // In this mode, source must be a Context and payload a Uri, or the casts throw.
                Cursor cursor = ((Context) source).getContentResolver().query((Uri) payload, DATA_PROJECTION, null, null, null);

                String filePath = null;
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        }
                    } finally {
                        // Closing in finally releases the cursor even when getColumnIndexOrThrow
                        // finds no _data column.
                        cursor.close();
                    }
                }
                // A null cursor, an empty result or an empty path all end here. The return keeps
                // onDataReady from also being called.
                if (TextUtils.isEmpty(filePath)) {
                    callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + (Uri) payload));
                    return;
                }

                callback.onDataReady(new File(filePath));
                break;
            }
            case 1: {
                AdController2 loader = (AdController2) payload;
                byte[] bytes = (byte[]) source;
                final Object in;
				// A loader mode of 1 yields a ByteBuffer sharing the same array. Any other value
				// yields a stream over it.
				switch (loader.mode) {
					case 1: {
						in = ByteBuffer.wrap(bytes);
						break;
					}
					default: {
						in = new ByteArrayInputStream(bytes);
					}
				}
                callback.onDataReady(in);
                break;
            }
            default: {
				try {
					// The decoded value is stored in payload before delivery so cleanup can close
					// it. An IllegalArgumentException from decode is reported as a load failure
					// instead.
					callback.onDataReady(payload = AdController2.decode((String) source));
				} catch (IllegalArgumentException e) {
					callback.onLoadFailed(e);
				}
            }
        }
    }

    @Override
    public void cleanup() {
        switch (mode) {
            // Modes 0 and 1 hold nothing that needs releasing.
            case 0: case 1: {
                return;
            }
        }
        try {
            // Only the string mode reaches this point. payload is null if decode failed or
            // loadData never ran; otherwise it is closed as a ByteArrayInputStream.
            if (payload != null) ((ByteArrayInputStream) payload).close();
        } catch (IOException ignored) {}
    }

    @Override
    public void cancel() {
        // Every mode returns at once. loadData finishes its work before returning, so nothing is
        // left running to stop.
        switch (mode) { case 0: case 1: case 2: }
    }

    @Override
    public Class getDataClass() {
        switch (mode) {
            case 0: {
                return File.class;
            }
            case 1: {
                // Mode 1 asks the AdController2 for the data class, while the string mode falls
                // through to InputStream.
                return ((AdController2) payload).getDataClass();
            }
        }
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        switch (mode) { case 0: case 1: case 2: }
        return DataSource.LOCAL;
    }

    private void reserveImport() {

    }

    private void reservePackage() {

    }

    private void reserveWhile() {

    }

    private void reserveThrow() {

    }

    private void reserveSuper() {

    }
}
