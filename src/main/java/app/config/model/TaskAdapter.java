/*
 * Combines one kind-tagged adapter that fills several single-method interfaces with static helpers
 * that read a platform field or build a message and throw. The kind given at construction picks
 * the settings table for the ContentResolver lookup and the check order in matches; invoke
 * switches on it but treats every kind alike. Each throw helper appends its arguments to a prefix
 * string first and never returns normally.
 */
package app.config.model;

import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;

import util.Matcher;

import com.applovin.impl.s3;
import com.applovin.impl.sdk.l;
import com.applovin.impl.u3_2;

import json.writer.JsonStreamWriter;

import io.bidmachine.h0_2;

import j$.nio.channels.DesugarChannels;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

import mediautil.Callback;

/**
 * Implements several small callback interfaces; the behaviour of some of them depends on kind.
 */
public final class TaskAdapter implements Callback, Matcher, l.d_2, s3.b_2, com.appodeal.ads.segments.com3_2 {
    public final int kind;

    public TaskAdapter(int i) {
        this.kind = i;
    }

    @Override
    public Object a(Object obj) {
        // The argument is cast to Long first, so any other type throws ClassCastException before
        // the conversion.
        return u3_2.throws_((Long) obj);
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Always false, whatever the five values.
        return false;
    }

    @Override
    public void invoke(Object obj) {
        // Every kind behaves the same way: a non-Message2 argument throws ClassCastException,
        // and null throws NullPointerException.
        switch (this.kind) {
            case 0:
                ((Message2) obj).getClass();
                return;
            case 1:
                ((Message2) obj).getClass();
                return;
            case 2:
                ((Message2) obj).getClass();
                return;
            case 3:
                ((Message2) obj).getClass();
                return;
            case 4:
                ((Message2) obj).getClass();
                return;
            default:
                ((Message2) obj).getClass();
                return;
        }
    }

    @Override
    public boolean matches(JsonStreamWriter jsonStreamWriter, Object obj) {
        // Kind 28 tries f alone; every other kind tries c first and uses f only when c returns
        // false.
        switch (this.kind) {
            case 28:
                return h0_2.f(jsonStreamWriter, obj);
            default:
                return h0_2.c(jsonStreamWriter, obj) || h0_2.f(jsonStreamWriter, obj);
        }
    }

    @Override
    public String a(ContentResolver contentResolver, String str) {
        // Kind 17 reads the System table, 18 Secure, and any other kind Global; each lookup
        // returns null when the name is unset.
        switch (this.kind) {
            case 17:
                return Settings.System.getString(contentResolver, str);
            case 18:
                return Settings.Secure.getString(contentResolver, str);
            default:
                return Settings.Global.getString(contentResolver, str);
        }
    }

    public static void appendAndThrowIllegalState(StringBuilder sb, Object obj, Object obj2, Object obj3) {
        // The values follow whatever sb already holds, so a caller's prefix stays at the front of
        // the message.
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalState(Object obj, Object obj2, String str) {
        // The message is str followed by both values, e.g. "bad " with 1 and 2 gives "bad 12".
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString().toString());
    }

    public static int getMinSdkVersion(ApplicationInfo applicationInfo) {
        // ApplicationInfo.minSdkVersion exists only from API 24.
        return applicationInfo.minSdkVersion;
    }

    public static SigningInfo getSigningInfo(PackageInfo packageInfo) {
        // PackageInfo.signingInfo exists only from API 28 and is filled only when signing
        // certificates were requested.
        return packageInfo.signingInfo;
    }

    public static Bitmap.Config getOutConfig(BitmapFactory.Options options) {
        return options.outConfig;
    }

    public static void throwRuntime(Object obj, String str) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwRuntimeMessage(String str) {
        throw new RuntimeException(str);
    }

    public static void throwAssertion(String str, Object obj, Object obj2, Object obj3) {
        // AssertionError is an Error, so catch blocks for Exception do not stop it.
        String message = new StringBuilder(str).append(obj).append(obj2).append(obj3).toString();
        throw new AssertionError(message);
    }

    public static void throwRuntimeFor(Object obj, String str) {
        // For example, "id=" and 7 give the message "id=7".
        String message = new StringBuilder(str).append(obj).toString();
        throw new RuntimeException(message);
    }

    public static FileChannel getChannel(RandomAccessFile file) {
        // The platform channel goes through the desugaring library's converter before being
        // returned.
        return DesugarChannels.convertMaybeLegacyFileChannelFromLibrary(file.getChannel());
    }

    public static void throwIoException(Object obj, Object obj2) throws IOException {
        // Null values show up as "null" in the message, e.g. null and 5 give "null5".
        throw new IOException("" + obj + obj2);
    }

    public static void throwIllegalStateFor(Object obj, Object obj2, String str) {
        String message = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new IllegalStateException(message.toString());
    }
}
