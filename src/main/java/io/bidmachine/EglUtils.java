/*
 * Wraps a HardwareInfoStorage with two string fields and provides a static teardown for an EGL
 * display, surface and context.
 */
package io.bidmachine;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public final class EglUtils {
    public final HardwareInfoStorage helper;
    public String overrideValue;
    public String fallbackValue;

    public EglUtils(HardwareInfoStorage helper) {
        this.helper = helper;
    }

    /**
     * Unbinds any current context and surfaces first, then destroys the surface and context, then
     * terminates the display; a null display skips everything, while a null surface or context
     * skips only its own destroy call.
     */
    public static void destroyEgl(EGLDisplay display, EGLSurface surface, EGLContext context) {
        if (display != null) {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (surface != null) {
                EGL14.eglDestroySurface(display, surface);
            }
            if (context != null) {
                EGL14.eglDestroyContext(display, context);
            }
            EGL14.eglTerminate(display);
        }
    }
}
