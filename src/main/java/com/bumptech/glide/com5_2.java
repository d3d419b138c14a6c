package com.bumptech.glide;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Static helpers the minifier merged into one class under this name; only the members the built
 * code calls are here.
 */
public abstract class com5_2 {
    protected com5_2() {
    }

    /** Parses the text into the subclass's value type; null when it cannot. */
    public abstract Object new_(String input);

    /**
     * Downloads the resource at url into out and closes both streams, also when the copy fails.
     */
    public static void package__2(OutputStream out, String url) throws IOException {
        try (OutputStream target = out; InputStream in = new URL(url).openStream()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                target.write(buffer, 0, read);
            }
        }
    }

    /** The folder that downloaded native ad media are kept in, under the app's cache; made when missing. */
    public static java.io.File while_(android.content.Context context) {
        java.io.File dir = new java.io.File(context.getCacheDir(), "native_media");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Cannot create " + dir);
        }
        return dir;
    }

    /** The name a downloaded resource is kept under: the hex MD5 of its address. */
    public static String strictfp_(String url) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(url.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b & 0xff));
            }
            return name.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The application context: that of the given context, or the app's own when none is given.
     */
    public static android.content.Context extends_(android.content.Context context) {
        return context != null ? context.getApplicationContext() : app.device.AppContext.context;
    }

    /**
     * Runs the task on the main thread: now when already on it, else queued.
     */
    public static void static_(Runnable task) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            task.run();
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
        }
    }

    /**
     * Follows the chain of field names from target, one field of the object reached so far at a
     * time. Null when a field is missing or a link is null.
     */
    public static Object synchronized_(String[] chain, Object target) throws IllegalAccessException {
        Object current = target;
        for (String name : chain) {
            if (current == null) {
                return null;
            }
            current = instanceof_(current, current.getClass(), name);
        }
        return current;
    }

    /**
     * The value of the field called name that type or one of its superclasses declares, read on
     * target; null when there is no such field.
     */
    public static Object instanceof_(Object target, Class<?> type, String name) throws IllegalAccessException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    field.setAccessible(true);
                    return field.get(target);
                }
            }
        }
        return null;
    }

    /** The painter of the drawable resource, for the composer. */
    public static androidx.compose.ui.graphics.painter.com2_2 final_(final int id, androidx.compose.runtime.lpt3 composer) {
        return new ResourcePainter(id);
    }

    /** Paints the drawable resource with the id. */
    public static final class ResourcePainter extends androidx.compose.ui.graphics.painter.com2_2 {
        public final int id;

        public ResourcePainter(int id) {
            this.id = id;
        }
    }

    /**
     * The emoji config of the device's emoji font provider (a system app answering
     * androidx.content.action.LOAD_EMOJI_FONT); null when the device has none.
     */
    public static app.font.FontProviderConfig transient_(android.content.Context context) {
        android.content.pm.PackageManager packageManager = context.getPackageManager();
        for (android.content.pm.ResolveInfo info : packageManager.queryIntentContentProviders(
                new android.content.Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            if (info.providerInfo != null && info.providerInfo.applicationInfo != null
                    && (info.providerInfo.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new app.font.FontProviderConfig(new app.emoji.FontMetadataLoader(context, null, null));
            }
        }
        return null;
    }
}
