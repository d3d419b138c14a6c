/*
 * An adapter selected by an integer that handles a four-argument call. Selector 0 resolves a font
 * through a holder and returns a Typeface. Any other selector acts as an SQLite cursor factory: it
 * binds a query's arguments and returns a new cursor.
 */
package app.util;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import androidx.room.o0_2;

import database.SupportQuery;

import java.util.Objects;

import font.BleCommandQueue;
import font.CacheSettings;
import font.DataKey;
import font.FontSource;
import font.TypefaceResolverImpl;
import font.WatchFaceAdapter;

import function.CacheSourceFactory;

public final class ResultMapper implements CacheSourceFactory
{
    public final int selector;
    public final Object target;

    public ResultMapper(Object obj, int i)
    {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        final Object rv;
        switch (selector) {
            case 0:
                
                final BatteryDetailsViewHolder holder = (BatteryDetailsViewHolder) target;
                DataKey key = (DataKey) arg2;
                
                // The resolver receives the font source, the key, and the int values read from the
                // adapter and the queue.
                TypefaceResolverImpl ep = (TypefaceResolverImpl) holder.typefaceResolver;
                WatchFaceAdapter adapter = (WatchFaceAdapter) arg3;
                int vi = adapter.value;
                BleCommandQueue queue = (BleCommandQueue) arg4;
                int vi2 = queue.value;
                        
                FontSource recycled = (FontSource) arg1;
                
                rv = ep.resolve(recycled, key, vi, vi2);
                
                Typeface tf;
                // A CacheSettings result already holds the Typeface in its value field. Any other
                // result is paired with the holder's previous resolvedTypeface. That pair is
                // stored back on the holder, and its d field is returned.
                if ( ! (rv instanceof CacheSettings) ) {
                    // keep the new result together with the previous one
                    io.ktor.client.plugins.api.com3_2 resolved = new io.ktor.client.plugins.api.com3_2( rv, holder.resolvedTypeface );
                    holder.resolvedTypeface = resolved;
                    
                    Object resultV = resolved.d;
                    tf = (Typeface) resultV;
                    
                } else {
                    Object resultV = ((CacheSettings)rv).value;
                    tf = (Typeface) resultV;
                }
                
                return tf;

            default:
                // The argument order is database, cursor driver, edit table, query, which matches
                // a platform cursor factory's newCursor call.
                SupportQuery supportQuery = (SupportQuery) target;
                SQLiteDatabase database = (SQLiteDatabase) arg1;
                SQLiteCursorDriver masterQuery = (SQLiteCursorDriver) arg2;
                String editTable  = (String) arg3;
                SQLiteQuery query = (SQLiteQuery) arg4;
                
                // The query must not be null. Its arguments are bound before the cursor is built
                // on that query.
                supportQuery.bindTo( new o0_2( Objects.requireNonNull(query) )  );
                
                SQLiteCursor cursor = new SQLiteCursor( masterQuery, editTable, query);
                return cursor;
        }
    }
    
    
};
