package androidx.compose.animation.core;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import imagecache.WeakEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The weak memory cache: per key, the bitmaps it saw, largest first, held weakly. Callers lock on
 * this object. b counts operations since the last clean-up; every tenth one drops the entries
 * whose bitmap has been collected (super_).
 */
public final class j1_2 {
    /** The weak cache's map (MemoryCache.Key to its WeakEntry list); a colour entry's "#AARRGGBB" text. */
    public Object c;
    /** The weak cache's operation count; a colour entry's colour. */
    public int b;

    public j1_2() {
        c = new LinkedHashMap<MemoryCache.Key, ArrayList<WeakEntry>>();
    }

    /** An entry of the window background colours (app.common.DispatchHolder kind 16, ColorPickerDialog). */
    public j1_2(int color, String value) {
        b = color;
        c = value;
    }

    @SuppressWarnings("unchecked")
    private LinkedHashMap<MemoryCache.Key, ArrayList<WeakEntry>> map() {
        return (LinkedHashMap<MemoryCache.Key, ArrayList<WeakEntry>>) c;
    }

    /** Stores the bitmap under the key; a bitmap already stored there is replaced. */
    public synchronized void volatile_(MemoryCache.Key key, Bitmap bitmap, Map<String, Object> extras, int size) {
        ArrayList<WeakEntry> entries = map().get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            map().put(key, entries);
        }
        int identityHashCode = System.identityHashCode(bitmap);
        WeakEntry newEntry = new WeakEntry(identityHashCode, new WeakReference<>(bitmap), extras, size);
        boolean placed = false;
        for (int i = 0; i < entries.size(); i++) {
            WeakEntry entry = entries.get(i);
            if (size >= entry.size) {
                if (entry.identityHashCode == identityHashCode && entry.bitmapRef.get() == bitmap) {
                    entries.set(i, newEntry);
                } else {
                    entries.add(i, newEntry);
                }
                placed = true;
                break;
            }
        }
        if (!placed) {
            entries.add(newEntry);
        }
        if (b++ >= 10) {
            super_();
        }
    }

    /** Drops the entries whose bitmap was collected, and the keys left with none. */
    public synchronized void super_() {
        b = 0;
        Iterator<ArrayList<WeakEntry>> lists = map().values().iterator();
        while (lists.hasNext()) {
            ArrayList<WeakEntry> entries = lists.next();
            Iterator<WeakEntry> it = entries.iterator();
            while (it.hasNext()) {
                if (it.next().bitmapRef.get() == null) {
                    it.remove();
                }
            }
            if (entries.isEmpty()) {
                lists.remove();
            }
        }
    }
}
