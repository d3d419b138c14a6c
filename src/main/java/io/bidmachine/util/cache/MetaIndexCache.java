/*
 * Keeps MediaFileMetadata entries keyed by file name in a LinkedHashMap guarded by lock, and
 * mirrors changes to disk asynchronously. put and remove change the map under the lock, then
 * launch SaveMetadataAction or DeleteFileTask in a coroutine scope that is created lazily; each
 * launch happens after the lock is released. load hands LoadMetadataAction to the default
 * dispatcher from context together with the caller's continuation. toJson and fromJson convert one
 * entry to and from a JSON object with eight fixed keys, and toMetaFile derives the sibling .meta
 * path.
 */
package io.bidmachine.util.cache;

import java.io.File;
import java.util.Date;
import java.util.LinkedHashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;
import org.json.JSONObject;

import clock.CacheClock;
import io.bidmachine.util.DispatcherHolder;

/**
 * In-memory index of {@link MediaFileMetadata} entries keyed by file name.
 *
 * <p>All map access is guarded by an intrinsic lock.</p>
 */
public final class MetaIndexCache {

    // Provides the dispatcher that load runs on.
    public final DispatcherHolder context;
    public final CacheClock clock;
    // Monitor for the entries map.
    public final Object lock = new Object();
    // File-name keyed index of in-memory metadata entries.
    public final LinkedHashMap entries;
    /**
     * CacheScopeProvider builds this scope on the first getValue; put and remove launch their disk
     * work in it.
     */
    public final kotlin.Lazy scope;

    public MetaIndexCache(DispatcherHolder context, CacheClock clock) {
        this.context = context;
        this.clock = clock;
        // The map keeps insertion order, and putting a name that is already present replaces its
        // value without moving its position.
        this.entries = new LinkedHashMap();
        this.scope = kotlin.LazyKt.lazy(new CacheScopeProvider(this));
    }

    /**
     * Returns the {@code .meta} sidecar path for the given file, a sibling in the same directory.
     * Idempotent: passing a {@code .meta} input returns the input unchanged.
     */
    public static File toMetaFile(File file) {
        if (jh.lpt1.g(file).equals("meta")) {
            return file;
        }
        File parent = file.getParentFile();
        String name = file.getName();
        int dotIdx = th.lpt2.d0(name, ".", 0, 6);
        // With no dot index (-1) the whole name is the stem. Otherwise the name is cut at that
        // index, so an index of 4 on clip.mp4 gives the stem clip and the result clip.meta.
        String stem = dotIdx == -1 ? name : name.substring(0, dotIdx);
        // A file with no parent gives a bare relative path such as clip.meta, because File with a
        // null parent uses the child name alone.
        return new File(parent, stem + ".meta");
    }

    /**
     * The index argument is only null-checked, via getClass. These eight keys are the ones
     * fromJson reads back, so renaming any of them breaks loading; both dates are written as epoch
     * milliseconds.
     */
    public static final JSONObject toJson(MetaIndexCache index, MediaFileMetadata meta) throws JSONException {
        index.getClass();
        JSONObject json = new JSONObject();
        json.put("file", meta.file.getPath());
        json.put("mime", meta.mimeType);
        json.put("size", meta.sizeBytes);
        json.put("frequency", meta.usageFrequency);
        json.put("pingTime", meta.getPingTimeMillis());
        json.put("downloadTime", meta.getDownloadTimeMillis());
        json.put("lastUsed", meta.lastUsedTime.getTime());
        json.put("createdAt", meta.createdAt.getTime());
        return json;
    }

    /**
     * A missing key, a wrong type or any Throwable thrown inside ofMillis is caught and turned
     * into null, so callers must handle a null result instead of an exception.
     */
    public static MediaFileMetadata fromJson(JSONObject json) {
        try {
            String filePath = json.getString("file");
            File file = new File(filePath);
            String mime = json.getString("mime");
            long size = json.getLong("size");
            long freq = json.getLong("frequency");
            long pingMillis = json.getLong("pingTime");
            long dlMillis = json.getLong("downloadTime");
            long lastUsedMillis = json.getLong("lastUsed");
            Date lastUsed = new Date(lastUsedMillis);
            long createdAtMillis = json.getLong("createdAt");
            Date createdAt = new Date(createdAtMillis);
            return MediaFileMetadata.ofMillis(file, mime, size, freq, pingMillis, dlMillis, lastUsed, createdAt);
        } catch (Throwable th) {
            return null;
        }
    }

    public final void remove(File file) {
        synchronized (this.lock) {
            this.entries.remove(file.getName());
        }
        // This launch does not wait for the task, and the map entry is already gone whatever the
        // file deletion later does.
        BuildersKt.for_((CoroutineScope) this.scope.getValue(), null, null, new DeleteFileTask(file, null), 3);
    }

    public final Object load(File file, app.coroutine.ContinuationLambdaImpl continuation) {
        // Returns whatever BuildersKt.h yields for LoadMetadataAction run on the default
        // dispatcher from context with the given continuation.
        return BuildersKt.h(this.context.getDefaultDispatcher(), new LoadMetadataAction(file, this, null), continuation);
    }

    public final void clear() {
        // Only the in-memory map is emptied: no files are deleted and no tasks are launched.
        synchronized (this.lock) {
            this.entries.clear();
        }
    }

    public final void put(MediaFileMetadata meta) {
        synchronized (this.lock) {
            LinkedHashMap linkedHashMap = this.entries;
            // The key is the bare file name, so two files with the same name in different
            // directories replace each other's entry.
            String name = meta.file.getName();
            linkedHashMap.put(name, meta);
        }
        // The save is launched after the lock is released, so another thread can read the new
        // entry before it reaches disk.
        BuildersKt.for_((CoroutineScope) this.scope.getValue(), null, null, new SaveMetadataAction(this, meta, null), 3);
    }
}
