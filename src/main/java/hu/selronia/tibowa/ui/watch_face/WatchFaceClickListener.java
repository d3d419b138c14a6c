/*
 * Handles clicks for several controls of the watch face check page, choosing what to do from the
 * action number given at construction. Action 0 closes the card, 1 opens the ad screen, 2 forwards
 * the tap to the first button, 3 queues a download of the chosen face's resource, and any other
 * value re-offers the rewarded ad. Each branch works on state held by the fragment: its binding
 * views, its adapter's placeholderJson, and the request queue that is created once and then
 * reused.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.navigation.Navigation;
import app.device.AppContext;
import com.android.volley.toolbox.Volley;
import app.device.StringDecoder;

import com.google.android.material.snackbar.Snackbar;
import hu.selronia.tibowa.R;
import hu.selronia.haylou.hello.UIBroadcastReceiver;
import hu.selronia.tibowa.ui.RewardedAdDialogFragment;
import hu.selronia.tibowa.uimanager.ImageDecodeHelper;
import hu.selronia.tibowa.uimanager.UiHelper;

import org.json.JSONException;

public final class WatchFaceClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0 to 3 takes the rewarded-ad branch.
     */
    public final int action;
    public final WatchFaceCheckFragment fragment;

    public WatchFaceClickListener(WatchFaceCheckFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // closes the card with its return transition (the page's setState)
                fragment.setState(true);
                break;
            } case 1: {
                final Fragment fragment = this.fragment;
                // Navigation only happens when UiHelper.shouldAllowAction() returns true, and any
                // failure while finding the controller or navigating is logged instead of crashing
                // the click.
                if (UiHelper.shouldAllowAction()) {
                    try {
                        final View view1 = fragment.getView();
                        Navigation.findNavController(view1).navigate(R.id.adFragment, null, null, null);
                    } catch (Exception ex) {
                        AppContext.instance.logError("Ads blocked()", ex);
                    }
                }
                break;
            } case 2: {
                final WatchFaceCheckFragment fragment = this.fragment;
                // While the footer is hidden, the tap acts as a tap on firstButton; once the
                // footer is visible (for example during a download), the tap does nothing.
                if (fragment.binding.footerLayout.getVisibility() != View.VISIBLE) {
                    fragment.binding.firstButton.performClick();
                }

                break;
            } case 3: {
                final WatchFaceCheckFragment fragment = this.fragment;

                // On debuggable builds, invoke a method on the activity by its decoded name
                try {
                    int appFlags = fragment.getActivity().getPackageManager().getApplicationInfo(fragment.getActivity().getPackageName(), 0).flags;
                    // Only builds with FLAG_DEBUGGABLE set make the reflective call, and any
                    // exception from it is dropped, so it never stops the download path below.
                    if ((appFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        fragment.getActivity().getClass().getMethod(StringDecoder.decode(2, new byte[]{104, 107, 112, 107, 117, 106}))
                                .invoke(fragment.getActivity());
                    }
                } catch (Exception ex) {
                }

                // The download only starts when the tamper check passes, isAllowed holds, and
                // a card is chosen.
                if (!ImageDecodeHelper.detectTampering((AppCompatActivity) fragment.getActivity())
                        && (StringDecoder.isReady(fragment.requireActivity(), null) && fragment.adapter.placeholderJson != null)) {
                    // With no active receiver, nothing is queued and a snackbar is shown instead;
                    // duration 0 is Snackbar.LENGTH_LONG.
                    boolean isActive = UIBroadcastReceiver.isReceiving();
                    if (!isActive) {
                        Snackbar.make(fragment.getView(), R.string.message_not_connected, 0).show();
                    } else {
                        try {
                            // getString throws JSONException when "resource" is missing, which is
                            // logged below; an empty value starts nothing.
                            String resource = fragment.adapter.placeholderJson.getString("resource");
                            if (resource != null && !resource.isEmpty()) {
                                // The footer is switched to its loading look before the request is
                                // queued: the buttons are hidden, the progress bar becomes
                                // indeterminate, and the download icon and loading title are
                                // shown.
                                fragment.binding.secondButton.setVisibility(View.INVISIBLE);
                                fragment.binding.progressBar.setVisibility(View.INVISIBLE);
                                fragment.binding.retryButton.setVisibility(View.INVISIBLE);
                                fragment.binding.emptySubtitle.setText("");
                                fragment.binding.progressBar.setIndeterminate(true);
                                fragment.binding.progressBar.show();
                                fragment.binding.secondIcon.setImageResource(R.drawable.ic_watch_face_download);
                                fragment.binding.emptyTitle.setText(R.string.watch_faces_loading_title);
                                fragment.binding.footerLayout.setVisibility(View.VISIBLE);
                                // The queue is created on the first download and kept on the
                                // fragment, so later clicks reuse the same queue.
                                if (fragment.requestQueue == null) {
                                    fragment.requestQueue = Volley.newRequestQueue(fragment.getContext());
                                }
                                SystemClock.elapsedRealtime();
                                // Two WatchFaceDownloadListener instances, differing only in kind
                                // 3 and 4, receive the request's callbacks.
                                final WatchFaceFileRequest downloadRequest = new WatchFaceFileRequest(resource,
                                        new WatchFaceDownloadListener(fragment, 3), new WatchFaceDownloadListener(fragment, 4));
                                // The tag lets Volley's cancelAll(tag) on this queue match only
                                // these download requests.
                                downloadRequest.setTag("DOWNLOAD_WATCH_FACE_BIN");
                                fragment.requestQueue.add(downloadRequest);
                            }
                        } catch (JSONException ex) {
                            AppContext.instance.logError("downloadFirmware()", ex);
                        }
                    }
                }
                break;
            } default: {
                final WatchFaceCheckFragment fragment = this.fragment;
                fragment.binding.retryButton.setEnabled(false);
                // The retry is disabled, then the rewarded ad is offered again; its answer
                // (onActivityResult 104, setActive) enables the retry again.
                if (RewardedAdDialogFragment.isNotShowing(fragment.getParentFragmentManager())) {
                    RewardedAdDialogFragment.newInstance(fragment).showDialog(fragment.getParentFragmentManager());
                }

                break;
            }
        }
    }
}
