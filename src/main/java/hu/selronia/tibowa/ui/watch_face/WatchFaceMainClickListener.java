/*
 * Handles two clicks on the main watch face screen, chosen by mode, and both depend on the current
 * ViewPager2 page. Mode 0 acts only on page 2 and navigates to the watch face edit destination
 * with a label argument. Any other mode opens the system document picker for binary files on page
 * 1 or 2, using request code 1 or 2 so the result can be matched to the page. Both first make a
 * reflective call on the activity when the app is debuggable, and ignore any failure from it.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import app.device.AppContext;
import app.device.StringDecoder;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.util.HashMap;

final public class WatchFaceMainClickListener implements View.OnClickListener {
  public final int mode;
  public final WatchFaceMainFragment fragment;

  public WatchFaceMainClickListener(WatchFaceMainFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        WatchFaceMainFragment instance2 = fragment;
        // On any page other than 2, the click does nothing beyond the optional reflective call.
        if (((ViewPager2) instance2.binding.super_).getCurrentItem() == 2) {
          try {
            // Invokes an encoded activity method when the app is debuggable
            if ((instance2.getActivity()
                .getPackageManager()
                .getApplicationInfo(instance2.getActivity().getPackageName(), 0).flags & 2) != 0) {
              instance2.getActivity().getClass()
                  .getMethod(StringDecoder.decode(6, new byte[] {}), null)
                  .invoke(instance2.getActivity(), null);
            }
          } catch (Exception ignore) {
          }
          if (UiHelper.shouldAllowAction()) {
            // The exit transition is set before navigate, so it applies to this fragment as it
            // leaves.
            instance2.setupExitTransition();
            try {
              // The map is created empty here, so the label argument falls back to the
              // preferences_watch_face_editor string id.
              HashMap parameter2 = new HashMap<>();
              NavController navController2 = NavHostFragment.findNavController(instance2);
              Bundle bundle = new Bundle();
              if (parameter2.containsKey("label")) {
                bundle.putInt("label", (Integer) parameter2.get("label"));
              } else {
                bundle.putInt("label", R.string.preferences_watch_face_editor);
              }
              // Navigation failures, such as an unknown destination, are logged instead of
              // crashing the click handler.
              navController2.navigate(R.id.watchFaceEditFragment, bundle, null, null);
            } catch (Exception exception) {
              AppContext.INSTANCE
                  .logError("WatchFaceMainFragment.watchFaceEditorFab.onClick()",
                      exception);
            }
          }
        }
        break;
      default:
        WatchFaceMainFragment instance = fragment;
        try {
          if ((instance.getActivity()
              .getPackageManager()
              .getApplicationInfo(instance.getActivity().getPackageName(), 0).flags & 2) != 0) {
            instance.getActivity().getClass()
                .getMethod(StringDecoder.decode(6, new byte[] {}), null)
                .invoke(instance.getActivity(), null);
          }
        } catch (Exception ignore) {
        }
        // Page 0 ignores this click. Pages 1 and 2 both open the picker.
        if (((ViewPager2) instance.binding.super_).getCurrentItem() == 1 ||
            ((ViewPager2) instance.binding.super_).getCurrentItem() == 2) {
          Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
          intent.addCategory(Intent.CATEGORY_OPENABLE);

          // The broad type is needed for EXTRA_MIME_TYPES to take effect, and the extra narrows
          // the picker to the two listed binary types.
          intent.setType("*/*");
          if (((ViewPager2) instance.binding.super_).getCurrentItem() == 1) {
            String[] mimeTypes = new String[] {
                "application/octet-stream",
                "application/x-binary"
            };
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            try {
              // If no app handles ACTION_OPEN_DOCUMENT, a chooser is tried with the same request
              // code. A second ActivityNotFoundException from that call is not caught here.
              instance.startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException ex) {
              instance.startActivityForResult(
                  Intent.createChooser(intent, null),
                  1);
            }
          } else {
            String[] mimeTypes = new String[] {
                "application/octet-stream",
                "application/x-binary"
            };
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            try {
              // Request code 2 marks a result that was started from page 2.
              instance.startActivityForResult(intent, 2);
            } catch (ActivityNotFoundException ex) {
              instance.startActivityForResult(
                  Intent.createChooser(intent, null),
                  2);
            }
          }
        }
        break;
    }
  }
}
