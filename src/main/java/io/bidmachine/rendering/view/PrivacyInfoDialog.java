/*
 * Shows privacy sheet content in a full-screen, edge-to-edge dialog. The constructor stores the
 * PrivacySheetParams and defers building the PrivacyView. onCreate then creates that view, routes
 * its close button to DismissAction, and stretches the window under the system bars. Last, it
 * fills the view with the title, the subtitle and one action row per ActionItem.
 */
package io.bidmachine.rendering.view;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import ads.model.ActionItem;
import ads.model.PrivacySheetParams;


import hu.selronia.haylou.hello.R;

import io.bidmachine.rendering.internal.view.privacy.PrivacyView;

import java.lang.ref.WeakReference;
import java.util.Iterator;


public final class PrivacyInfoDialog extends Dialog {
    /**
     * Held through a WeakReference, so this static field alone does not keep a dialog or its
     * Context from being collected.
     */
    public static WeakReference currentInstance = new WeakReference<>(null);
    public final PrivacySheetParams content;
    public final Lazy lazyView;
    
    public PrivacyInfoDialog(Context context, PrivacySheetParams content) {
        super(context, R.style.Bm_BottomSheetDialog);
        this.content = content;
        // The PrivacyView is built by PrivacyViewProvider only on the first getValue, which
        // onCreate makes, and the same instance is returned after that.
        this.lazyView = LazyKt.lazy(new PrivacyViewProvider(context));
        Window window = getWindow();
        if (window != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE; window features must be requested before
            // content is set, which is why this runs in the constructor and not in onCreate.
            window.requestFeature(1);
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyView view = (PrivacyView) this.lazyView.getValue();
        
        view.setOnCloseClickListener(new DismissAction(this));
        
        setContentView(view);
        
        Window window = getWindow();
        if (window != null) {
            // Together with match-parent layout, these steps let content draw behind the status
            // and navigation bars: API 30 and later turn off decor fitting, and older releases set
            // the equivalent layout flags on the decor view.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            } else {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        
        PrivacyView privacyView = (PrivacyView) this.lazyView.getValue();
        privacyView.reset();
        PrivacySheetParams content = this.content;
        privacyView.setTitle(content.title);
        privacyView.setSubtitle(content.subtitle);
        
        Iterator it = content.actions.iterator();
        while (it.hasNext()) {
            ActionItem actionItem = (ActionItem) it.next();
            Drawable icon;
            Bitmap image = actionItem.icon;
            // An item without a bitmap passes a null icon to addAction.
            if (image != null) {
                icon = new BitmapDrawable(privacyView.getResources(), image);
            } else {
                icon = null;
            }
            // Rows are added in the iteration order of content.actions, and each row's
            // OpenUrlAction holds this dialog and its own ActionItem.
            privacyView.addAction(actionItem.title, icon, new OpenUrlAction(this, actionItem));
        }
    }
}
