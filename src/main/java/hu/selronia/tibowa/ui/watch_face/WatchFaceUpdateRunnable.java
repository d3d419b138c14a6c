/*
 * Runs deferred updates on the main watch face fragment, where mode picks the job and tabIndex
 * supplies its number. Mode 0 smoothly scrolls the ViewPager2 to that page. Mode 1 hides the
 * loading overlay, switches to the page when the index is not negative, and rebuilds the lists of
 * the custom and editor pages whose fragments are still referenced. Any other mode shows tabIndex
 * as progress in the progress views. Each job first checks for the bindings it uses, so it can run
 * after the view is gone.
 */
package hu.selronia.tibowa.ui.watch_face;

import androidx.viewpager2.widget.ViewPager2;

import app.device.AppContext;

import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.uimanager.TransitionUtils;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.lang.ref.Reference;

final public class WatchFaceUpdateRunnable implements Runnable {
  public final int mode;
  public final WatchFaceMainFragment fragment;
  /**
   * A page index for modes 0 and 1, and a progress value for any other mode.
   */
  public final int tabIndex;

  public WatchFaceUpdateRunnable(WatchFaceMainFragment fragment, int tabIndex, int mode) {
    this.mode = mode;
    this.fragment = fragment;
    this.tabIndex = tabIndex;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        WatchFaceMainFragment instance2 = fragment;
        int tab2 = tabIndex;
        try {
          com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n_2 binding2 =
              instance2.binding;
          // A null binding means the view is gone, so the page change is dropped. Other failures
          // are logged together with the index.
          if (binding2 != null) {
            ((ViewPager2) binding2.super_).setCurrentItem(tab2, true);
          }
        } catch (Exception e) {
          AppContext.INSTANCE
              .logError("Watch Face.setCurrentItem() tabIndex:" + tab2,
                  e);
        }
        break;
      case 1:
        WatchFaceMainFragment instance3 = fragment;
        int tab3 = tabIndex;
        if (instance3.binding != null && instance3.isViewActive()) {
          TransitionUtils.hideLoadingOverlay(instance3, instance3.progressNoticeTime);
          // A negative index keeps the current page, and the lists below are refreshed either way.
          if (tab3 > -1) {
            ((ViewPager2) instance3.binding.super_).setCurrentItem(tab3);
          }
          // The pager adapter holds its page fragments through references. A page whose reference
          // is null or cleared is skipped instead of being touched.
          Reference customRef = instance3.pagerAdapter.filterFragmentRef;
          if (customRef != null && customRef.get() != null) {
            WatchFaceCustomFragment instance = (WatchFaceCustomFragment) instance3.pagerAdapter.filterFragmentRef.get();
            instance.setupRecycler();
          }
          Reference editorRef = instance3.pagerAdapter.editFragmentRef;
          if (editorRef != null && editorRef.get() != null) {
            WatchFaceEditorFragment instance4 = (WatchFaceEditorFragment) instance3.pagerAdapter.editFragmentRef.get();
            instance4.setupList();
          }
        }
        break;
      default:
        WatchFaceMainFragment instance = fragment;
        int progress = tabIndex;
        if (instance.binding != null && instance.progressBinding != null && instance.isViewActive()) {
          // The bar and the label get the same value, so they stay in step.
          instance.progressBinding.progress.setProgressCompat(progress, true);
          CharSequence text = NumberFormatUtils.formatPercent(progress, true);
          ((MaterialTextView) instance.progressBinding.text).setText(text);
        }
        break;
    }
  }
}
