/*
 * Reads one bundled raw resource fully into a String through a buffered UTF-8 reader, closing both
 * streams on success and on failure.
 */
package app.ads2;

import android.content.res.Resources;

import hu.selronia.haylou.hello.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.tasks.ConsentLevel;
import kotlin.text.Charsets;

public final class RawResourceReader {
    public final Resources resources;

    public RawResourceReader(Resources resources) {
        this.resources = resources;
    }

    /**
     * Reads the cylalix_v1 raw resource as UTF-8 text. Any failure is logged and yields null.
     */
    public final String readRawResource() {
        try {
            InputStream in = this.resources.openRawResource(R.raw.cylalix_v1);
            String result;
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charsets.UTF_8), 8192);
                try {
                    result = kotlin.io.TextStreamsKt.readText(reader);
                } catch (Throwable e) {
                    ViewUtils2.closeWithSuppressed(reader, e);
                    throw e;
                }
                reader.close();
            } catch (Throwable e) {
                ViewUtils2.closeWithSuppressed(in, e);
                throw e;
            }
            in.close();
            return result;
        } catch (Exception e) {
            ConsentLevel logLevel = AdLog.logLevel;
            AdLog.log(LogLevel2.ERROR, "Raw resource file exception", e);
            return null;
        }
    }
}
