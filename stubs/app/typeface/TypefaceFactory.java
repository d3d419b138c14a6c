/* Stand-in for a bundled androidx core internal (TypefaceCompat's implementation holder, named so in the tree); called members only. */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import app.fonts.Callback;

/** The typeface builder the emoji metadata load uses. */
public final class TypefaceFactory {
    private TypefaceFactory() {
    }

    public static final Impl impl = new Impl();

    public static final class Impl {
        /**
         * The typeface of the first font that was fetched (status 0), read from its file; null when
         * there is none or its file cannot be read.
         */
        public Typeface r(Context context, Callback[] fonts, int style) {
            for (Callback font : fonts) {
                if (font.status != 0 || font.uri == null) {
                    continue;
                }
                try {
                    if (android.os.Build.VERSION.SDK_INT >= 26) {
                        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(font.uri, "r")) {
                            return file == null ? null : new Typeface.Builder(file.getFileDescriptor()).build();
                        }
                    }
                    // Before API 26 a typeface is read from a file only: the font is copied to the cache first.
                    java.io.File copy = java.io.File.createTempFile("font", null, context.getCacheDir());
                    try (java.io.InputStream in = context.getContentResolver().openInputStream(font.uri);
                         java.io.OutputStream out = new java.io.FileOutputStream(copy)) {
                        if (in == null) {
                            return null;
                        }
                        byte[] buffer = new byte[8192];
                        for (int read; (read = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, read);
                        }
                    }
                    try {
                        return Typeface.createFromFile(copy);
                    } finally {
                        copy.delete();
                    }
                } catch (java.io.IOException | RuntimeException e) {
                    return null;
                }
            }
            return null;
        }
    }
}
