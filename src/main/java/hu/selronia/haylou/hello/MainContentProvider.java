/*
 * Loads configuration, app state and device state into the AppContext singleton when the provider
 * is created, and supports no data access: every query, insert, update, delete and type lookup
 * throws UnsupportedOperationException.
 */
package hu.selronia.haylou.hello;

import app.device.AppContext;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.Objects;

/**
 * Initializes the application state on startup; no data access is supported.
 */
public class MainContentProvider extends ContentProvider {

    public MainContentProvider() {
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public boolean onCreate() {
        AppContext app = AppContext.instance;
        // Fails fast with a NullPointerException if the singleton has not been set before
        // providers are created.
        Objects.requireNonNull(app);
        app.configuration = AppContext.instance.loadConfiguration();
        app.appState = AppContext.instance.loadAppState();
        app.deviceState = AppContext.instance.loadDeviceState();
        // Set last, so code that checks initialized finds all three states already loaded.
        app.initialized = true;
        // Returning true reports that the provider loaded successfully.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
