/*
 * Connects Java code to the native library NativeLib, which the static block loads when the class
 * is first initialized. getInstance returns the instance held by NativeHolder, and call passes an
 * id and arguments straight to native code. The other methods read AppContext or delegate to
 * PreferenceStore2.
 */
package hu.selronia.tibowa.jni;

import android.content.Context;

import app.device.AppContext;

import hu.selronia.tibowa.uimanager.PreferenceStore2;

import nativebridge.CallResultHolder;
import nativebridge.NativeHolder;

public final class JNI implements CallResultHolder
{
    public static final JNI getInstance()
    {
        return NativeHolder.INSTANCE;
    }

    public final Context getContext()
    {
        return AppContext.instance;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public final boolean isPm()
    {
        return AppContext.instance.pm;
    }

    /*
     * Checks the two values against the signature; a check that throws counts as a mismatch.
     */
    @SuppressWarnings("unused")
    public final boolean isVJsSig(String majProp, String minProp)
    {
        try
        {
            return PreferenceStore2.matchesSignature(majProp, minProp);
        }
        catch (Exception ex)
        {
            AppContext.instance.logError("isVJsSig", ex);
        }

        return false;
    }

    /**
     * A load failure makes class initialization fail, so no member of this class can be used
     * afterwards.
     */
    static
    {
        System.loadLibrary("NativeLib");
    }

    @Override
    public final native <T>T call(int id, Object... args);
}
