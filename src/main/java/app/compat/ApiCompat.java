/*
 * Static wrappers that each forward one call to an Android platform API, so that callers reach
 * these methods through one place. Most wrappers return the platform result unchanged.
 * setFitSystemWindowsFlags is the exception: it changes the decor view's legacy visibility bits
 * and then applies the newer window setting. The wrappers keep no state, so they can be called in
 * any order.
 */
package app.compat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.ext.SdkExtensions;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.compose.ui.graphics.lpt1;
import androidx.compose.ui.graphics.p_2;

import app.device.AppContext;

import mediautil.Util2;

public abstract class ApiCompat
{
    public static void getSdkExtensionVersion(int paramInt)
    {
        SdkExtensions.getExtensionVersion(paramInt);
    }
    public static boolean isPathRejected(Canvas paramCanvas, Path paramPath)
    {
        return paramCanvas.quickReject(paramPath);
    }
    public static boolean isRectRejected(Canvas paramCanvas, RectF paramRectF)
    { return paramCanvas.quickReject(paramRectF); }
    
    public static boolean isRectRejectedXYWH(Canvas paramCanvas, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
    { return paramCanvas.quickReject(paramFloat1, paramFloat2, paramFloat3, paramFloat4); }
    public static void setContentCaptureImportant(View paramView)
    { paramView.setImportantForContentCapture(1);  }
    public static void setDecorFitsSystemWindows(Window paramWindow, boolean paramBoolean) 
    {
        paramWindow.setDecorFitsSystemWindows(paramBoolean);
    }
    
    /**
     * Updates both the legacy decor view flags and the newer window setting, so that the two
     * mechanisms agree on the same boolean.
     */
    public static void setFitSystemWindowsFlags(Window paramWindow, boolean paramBoolean1 ) {
        
            View decorView = paramWindow.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            if (paramBoolean1) {
                // -257 is the bitwise complement of 256. This branch therefore clears exactly the
                // bit that the else branch sets, and leaves all other visibility bits as they
                // were.
                systemUiVisibility &= -257;
            } else {
                systemUiVisibility |=  256;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
            paramWindow.setDecorFitsSystemWindows(paramBoolean1);
        
    }

    /**
     * Only an lpt1 carries a platform Path, in its throws_ field. Any other p_2 leaves the outline
     * untouched and passes the message to the helper instead.
     */
    public static void setOutlinePath(Outline paramOutline, p_2 paramPath) {
        if (paramPath instanceof lpt1) {
            paramOutline.setPath(((lpt1) paramPath).throws_);
        } else {
            com.google.gson.internal.com2_2.protected_("Unable to obtain android.graphics.Path");
        }

     }
    
    public static void setStateDescription(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence1) {
        accessibilityNodeInfo.setStateDescription(charSequence1);
    }
    
    public static CharSequence getStateDescription(AccessibilityNodeInfo paramAccessibilityNodeInfo) {
        return paramAccessibilityNodeInfo.getStateDescription();
    }
    
    public static Icon createAdaptiveIcon(Uri paramUri)
    {  return Icon.createWithAdaptiveBitmapContentUri(paramUri); }
    
    public static Context createAttributionContext(AppContext paramContext, String paramString)
    { return paramContext.createAttributionContext(paramString); }

    
    public static Insets getWaterfallInsets(final DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }

    public static void setVideoFrameRate(final Surface surface, final float videoFrameRate) {
        // A requested rate of exactly 0 selects compatibility value 0. Any other rate, such as
        // 30f, selects 1.
        boolean frameRateCompatibility = (double)videoFrameRate  == 0.0 ;
        int i = frameRateCompatibility ? 0 : 1 ;
        
        // An IllegalStateException from the surface is logged with the tag and does not reach the
        // caller.
        try {
            surface.setFrameRate(  ( videoFrameRate ) ,  ( i ) );
        
        } catch (final IllegalStateException unused ) {
            
            Util2.w("VideoFrameReleaseHelper" , "Failed to call Surface.setFrameRate" , unused );
        }
        
    }
    
}
