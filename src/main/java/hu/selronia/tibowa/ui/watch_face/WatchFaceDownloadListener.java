/*
 * Serves as the Volley success and error callback for the watch-face screen, with kind choosing
 * the branch. For the index JSON (success kind 1) it caches the response in shared preferences
 * when the list is large enough, then ends the pull-to-refresh and resets the fragment. For
 * downloaded file bytes (other success kinds) it validates them for the connected device, writes
 * them to a temporary file and prepares a new upload task on the fragment, replacing any pending
 * one. Error kinds log, check the network, and restore the refresh or download UI.
 */
package hu.selronia.tibowa.ui.watch_face;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Response;

import com.android.volley.Cache;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.device.AppContext;
import app.device.BandProtocol;
import app.device.ByteArrayUtils;
import app.device.FileType;
import app.device.Transport;
import app.device.ResultCode;
import app.device.StringDecoder;
import com.google.android.material.snackbar.Snackbar;
import unnamed.ChannelHelper;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.RewardedAdDialogFragment;

import com.android.volley.VolleyError;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.json.JSONException;
import org.json.JSONObject;

import util.Logger2;

public final class WatchFaceDownloadListener implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final WatchFaceCheckFragment fragment;

    public WatchFaceDownloadListener(WatchFaceCheckFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        switch (kind) {
            case 1:
                JSONObject jsonObject = (JSONObject) response;
                if (jsonObject != null) {
                    // The cache write is skipped once the fragment has dropped below STARTED, but
                    // the refresh reset below still runs.
                    if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        try {
                            int jsonNumber = jsonObject.getJSONArray("list").length();
                            // Only an index whose list has more than three entries is cached; an
                            // index of three or fewer entries clears the stored copy instead of
                            // saving it.
                            if (jsonNumber > 3) {
                                fragment.getSharedPrefs().edit().putString("pref_key_watch_face_json", jsonObject.toString()).apply();
                            } else {
                                fragment.getSharedPrefs().edit().remove("pref_key_watch_face_json").apply();
                            }
                        } catch (JSONException ex) {
                            // A malformed list is only logged; control still falls through to stop
                            // the refresh and reset the fragment.
                            AppContext.instance.logError("downloadIndex.onResponse()", ex);
                        }
                    }
                }
                if (fragment.binding.refreshLayout.isRefreshing()) {
                    fragment.binding.refreshLayout.setRefreshing(false);
                }
                fragment.resetForServiceContext();
                break;
            default:
                byte[] bytes = (byte[]) response;
                // The current device's protocol handler checks the bytes as a WATCH_FACE file; any
                // result other than VALID shows a snackbar (duration 0 is Snackbar.LENGTH_LONG)
                // and calls setState(true) without uploading.
                ResultCode result = ((BandProtocol) ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities().getDeviceInfo()).handleResponse(FileType.WATCH_FACE, bytes);
                if (result != ResultCode.VALID) {
                    Snackbar.make(fragment.getView(), R.string.device_no_support_watch_face, 0).show();
                    fragment.setState(true);
                } else {
                    if (fragment.getView() != null) {
                        if (fragment.binding != null && bytes != null) {
                            // The bytes are used only while the third card is visible and the
                            // fragment's view and binding still exist; otherwise the download is
                            // dropped without any message.
                            if (fragment.binding.thirdCard.getVisibility() == View.VISIBLE) {
                                // Handing the bytes to a posted runnable defers that work to the
                                // view's message queue, after this callback returns.
                                fragment.getView().post(new DownloadedFileRunnable(1, this, bytes));
                                // A pending upload task is first given the fragment with true and
                                // then cleared, so at most one task is held when a new one is
                                // created below.
                                if (fragment.uploadTask != null) {
                                    fragment.uploadTask.instanceof_(fragment, true);
                                    fragment.uploadTask = null;
                                }
                                // An upload is prepared only while the view is active and before
                                // the fragment saves its instance state.
                                if (fragment.isViewActive() && fragment.binding != null && !fragment.isStateSaved()) {
                                    long lastTime = fragment.getAdConfig().getLong("pref_watch_face_upload_last_time", 0L);
                                    // A stored last-upload time of 0 means none was recorded, and
                                    // the day comparison is skipped.
                                    if (lastTime != 0) {
                                        fragment.getAdConfig().isPurchased();
                                        // the daily upload limit below is never applied
                                        if (false && Instant.ofEpochMilli(((WatchFaceMainFragment) fragment.getParentFragment()).getLastTime()).truncatedTo(ChronoUnit.DAYS).equals(Instant.ofEpochMilli(lastTime).truncatedTo(ChronoUnit.DAYS))) {
                                            if (fragment.getAdConfig().getRemainingUploads() <= 0) {
                                                fragment.getView().post(new FragmentUiRunnable(fragment, 0));
                                                try {
                                                    int stringResourceId = fragment.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, ""), "string", fragment.getContext().getPackageName());
                                                    Snackbar.make(fragment.getView(), fragment.getString(stringResourceId), Snackbar.LENGTH_LONG).show();
                                                } catch (Exception ignored) {
                                                }
                                                if (RewardedAdDialogFragment.isNotShowing(fragment.getParentFragmentManager()))
                                                    RewardedAdDialogFragment.newInstance(fragment).showDialog(fragment.getParentFragmentManager());
                                                return;
                                            }
                                        }
                                    }
                                    // The validated bytes are written to a temporary file whose
                                    // path the new upload task receives.
                                    String tempPath = Transport.writeTempFile(fragment.getContext(), bytes);
                                    // When the adapter has placeholder JSON, the upload id read
                                    // from it is stored, or the stored id removed if it has none,
                                    // so no id from an earlier file stays behind.
                                    if (fragment.adapter.placeholderJson != null) {
                                        String uploadId = fragment.adapter.placeholderJson.optString("", null);
                                        if (uploadId != null) {
                                            fragment.getAdConfig().putString("pref_watch_face_upload_id", uploadId);
                                        } else {
                                            fragment.getAdConfig().remove("pref_watch_face_upload_id");
                                        }
                                    }
                                    // The new task is kept in uploadTask so the next downloaded
                                    // file can hand it off as above; it gets the parent's last
                                    // time, and the cast requires the parent to be a
                                    // WatchFaceMainFragment.
                                    fragment.uploadTask = new androidx.paging.k_2(fragment, FileType.WATCH_FACE, ((WatchFaceMainFragment) fragment.getParentFragment()).getLastTime(), tempPath);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 0:
                AppContext.instance.logError("downloadIndex.onErrorResponse()", error);
                // Cache headers are read only when the network check returns true and the error
                // carries an HTTP response, e.g. a 404 with a Date header still updates the index
                // time.
                if (ChannelHelper.checkNetworkConnection(fragment.requireActivity(), true)) {
                    if (error.networkResponse != null) {
                        try {
                            // parseCacheHeaders may return null and the preferences may be
                            // missing, so both are checked before the server date is stored under
                            // the same key the index request writes on success.
                            Cache.Entry m = HttpHeaderParser.parseCacheHeaders(error.networkResponse);
                            if (m != null && fragment.getSharedPrefs() != null) {
                                fragment.getSharedPrefs().edit().putLong("pref_key_watch_face_index_last_time", m.serverDate).apply();
                            }
                        } catch (Exception ex) {
                            AppContext.instance.logError("downloadIndex.onErrorResponse()", ex);
                        }
                    }
                }
                // The binding is checked because the error can arrive after the view is gone.
                if (fragment.binding != null) {
                    if (fragment.binding.refreshLayout.isRefreshing()) {
                        fragment.binding.refreshLayout.setRefreshing(false);
                    }
                }
                fragment.resetForServiceContext();
                break;
            // Errors for the watch-face file log under their own label and only stop the refresh;
            // the network check's result is ignored here.
            case 2:
                AppContext.instance.logError("downloadWatchFace.onErrorResponse()", error);
                ChannelHelper.checkNetworkConnection(fragment.requireActivity(), true);
                if (fragment.binding.refreshLayout.isRefreshing()) {
                    fragment.binding.refreshLayout.setRefreshing(false);
                }
                fragment.resetForServiceContext();
                break;
            // Every other error kind, including 1, logs under the firmware label, shows the first
            // button again and hides the footer.
            default:
                AppContext.instance.logError("downloadFirmware() onErrorResponse()", error);
                ChannelHelper.checkNetworkConnection(fragment.requireActivity(), true);
                if (fragment.binding != null) {
                    fragment.binding.firstButton.setVisibility(View.VISIBLE);
                    fragment.binding.footerLayout.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }
}
