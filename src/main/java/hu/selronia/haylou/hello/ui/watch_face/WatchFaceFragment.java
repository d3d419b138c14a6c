/*
 * Shows a two-column grid of watch faces, with full-width ad rows mixed in, and lets the user open
 * one preview in a detail card and install it. The list arrives through the view model's live
 * data. On start the fragment registers a receiver and asks the service to read the device
 * firmware; the receiver stores the returned JSON in preferences and downloads the remote watch
 * face index, forcing a fresh copy when the user pulled to refresh. Opening a preview animates the
 * thumbnail into the detail card and hides the main navigation; endTransition reverses this and
 * clears the selection kept in the adapter. Transfer progress comes back through the
 * FirmwareStateListener callbacks, which drive the progress bar and percentage text.
 */
package hu.selronia.haylou.hello.ui.watch_face;

import android.app.Activity;
import app.device.DeviceService;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import hu.selronia.tibowa.AndroidBroadcastReceiver;
import app.device.AppContext;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WatchFaceListObserver;
import unnamed.FragmentWatchFaceBinding;
import unnamed.CancelClickListener;
import unnamed.Request;
import unnamed.RequestQueue;
import unnamed.DrawableTransitionOptions;
import unnamed.IndexResponseListener;
import unnamed.IndexErrorListener;
import androidx.lifecycle.ViewModelProvider;
import hu.selronia.tibowa.ui.watch_face.WatchFaceIndexRequest;
import app.device.FirmwareTransfer;
import unnamed.WatchFaceResponseListener;
import com.google.android.material.transition.MaterialContainerTransform;
import unnamed.FirmwareStateListener;
import unnamed.ItemWatchFaceBinding;
import unnamed.WatchFaceErrorListener;
import unnamed.AsyncDataLoader;
import unnamed.DiffListAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import unnamed.FirmwareHelper;
import androidx.recyclerview.widget.DiffUtil;
import unnamed.RequestCache;
import unnamed.PreviewLoadListener;
import unnamed.AsyncRequest;
import hu.selronia.tibowa.ui.watch_face.WatchFaceViewModel;
import unnamed.AsyncKeyHolder;
import androidx.transition.TransitionManager;
import unnamed.JsonObjectRequest;
import unnamed.Glide;
import unnamed.ConnectionTimestamps;
import unnamed.DrawableCrossFadeFactory;
import unnamed.InstallClickListener;
import unnamed.ServiceConfigurator;
import unnamed.RequestBuilder;
import unnamed.AdBindRunnable;
import app.spinner.CircularProgressDrawable;
import unnamed.RequestManager;
import unnamed.AsyncFutureCallable;
import unnamed.TransitionOptions;
import unnamed.SwipeRefreshListener;
import unnamed.AnimationInterpolator;
import unnamed.BackClickListener;
import androidx.activity.OnBackPressedCallback;

public final class WatchFaceFragment extends BaseFragmentAbstract implements FirmwareStateListener {

    /**
     * Null after onDestroyL until the next onCreateView, so callbacks that can run late check it
     * first.
     */
    public FragmentWatchFaceBinding binding;
    /**
     * Also holds the current selection (selectedView and selectedItem) that the detail card and
     * endTransition depend on.
     */
    public WatchFaceAdapter adapter;
    public WatchFaceViewModel viewModel;

    /**
     * Created lazily by the two request helpers and shared by them; onDestroy cancels every tagged
     * request and drops it.
     */
    public RequestQueue requestQueue;
    /**
     * Non-null only while this fragment tracks a transfer; set in onStartL and cleared by onStopL,
     * onDestroy and onFirmwareFinished.
     */
    public FirmwareTransfer firmwareTransfer;
    /**
     * Doubles as the registration flag: non-null exactly while registered, so each unregister call
     * is paired with one register.
     */
    public WatchFaceFragment.FirmwareResultReceiver firmwareReceiver;

    /**
     * Undoes what opening a detail card did: hides the cancel overlay and shows the main
     * navigation again. The null check matters because onDestroy calls this after onDestroyL has
     * already cleared binding.
     */
    public final void restoreMainUi() {
        if (binding != null) {
            MediaSessionCompat.b3(getActivity());
            binding.cancelContainer.setVisibility(View.GONE);
            ((MainActivity)requireActivity()).setNavigationVisible(true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is scoped to the fragment, not to the view, so the list survives view
        // recreation.
        viewModel = new ViewModelProvider(this).get(WatchFaceViewModel.class);
        binding = (FragmentWatchFaceBinding) ViewDataBinding.inflateInternal(inflater, 2131492986, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setTimestamps(ConnectionTimestamps.get());
        ((MainActivity)requireActivity()).setupToolbar(binding.toolbar);
        binding.swipeRefresh.setColorSchemeColors(UiHelper.resolvePrimaryColor(getContext()));
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ServiceConfigurator.getBackgroundColor(getContext(), getPreferences()));
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));

        // Registered with the view lifecycle owner, so the callback is removed along with the
        // view. While the detail card is open, back is routed through the install button's click
        // listener instead of leaving the screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                if (binding.detailCard.getVisibility() == View.VISIBLE) {
                    binding.installButton.performClick();
                } else {
                    MediaSessionCompat.z1(WatchFaceFragment.this.getView()).l();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        return binding.mRoot;
    }

    @Override
    public void onDestroy() {
        // Unregistered here as well as in onStopL, because the field may still be set if onStopL
        // did not run.
        if (firmwareReceiver != null) {
            getContext().unregisterReceiver(firmwareReceiver);
            firmwareReceiver = null;
        }
        if (firmwareTransfer != null) {
            // Passing true here, unlike the false in onStopL, is the final teardown of the
            // transfer.
            firmwareTransfer.stop(this, true);
            firmwareTransfer = null;
        }
        // Cancels by tag, so only requests tagged with one of these three strings are dropped
        // before the queue stops.
        if (requestQueue != null) {
            requestQueue.cancelAll("DOWNLOAD_INDEX");
            requestQueue.cancelAll("DOWNLOAD_WATCH_FACE");
            requestQueue.cancelAll("DOWNLOAD_WATCH_FACE_BIN");
            requestQueue.stop();
            requestQueue = null;
        }
        restoreMainUi();
        super.onDestroy();
    }

    @Override
    public void onDestroyL() {
        super.onDestroyL();
        // Breaks the references from the adapter back to the fragment and its views so nothing
        // keeps the destroyed view tree alive.
        if (adapter != null) {
            adapter.selectedView = null;
            adapter.selectedItem = null;
            adapter.fragmentRef.clear();
            adapter.fragmentRef = null;
            adapter = null;
        }
        // The listener holds the fragment, so it is detached before binding is cleared.
        binding.swipeRefresh.setOnRefreshListener(null);
        binding = null;
    }


    @Override
    public void onStartL() {
        super.onStartL();
        // Only registers when no receiver is held, so a start without a matching stop never
        // registers twice.
        if (firmwareReceiver == null) {
            firmwareReceiver = new WatchFaceFragment.FirmwareResultReceiver(this);
            ContextCompat.registerReceiver(getContext(), firmwareReceiver,
                    new IntentFilter("hu.selronia.haylou.hello.action.READ_FIRMWARE_RESULT"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        // Two paths. With no detail card open, the list is refreshed from any stored firmware JSON
        // and a fresh firmware read is requested; its answer comes back through
        // FirmwareResultReceiver. With the card open and the install layout visible, a transfer
        // may still be running, so the fragment attaches a new FirmwareTransfer and asks whether
        // one is started.
        if (binding.detailCard.getVisibility() != View.VISIBLE) {
            String firmwareJson = getPreferences().getString("pref_firmware", null);
            // A missing or empty stored value skips the refresh; the list then waits for the
            // firmware read result.
            if (firmwareJson != null && !firmwareJson.isEmpty()) {
                viewModel.refresh();
            }
            MiBandIntentService.readFirmware(getContext());
        } else if (binding.installLayout.getVisibility() == View.VISIBLE) {
            FirmwareHelper.FirmwareType firmwareType = FirmwareHelper.FirmwareType.WATCH_FACE;
            firmwareTransfer = new FirmwareTransfer(this, firmwareType, null);
            Context context;
            // A fragment is never an Activity, so the context always comes from getContext(); the
            // null branch covers a fragment that is no longer attached.
            if ((Object) this instanceof Activity) {
                context = (Activity) (Object) this;
            } else {
                context = getContext();
            }
            if (context != null) {
                // ask whether a firmware transfer is still running
                Intent intent = new Intent(context, AndroidBroadcastReceiver.class);
                intent.setAction("hu.example.mibandage.action.FIRMWARE_IS_STARTED");
                intent.putExtra("hu.example.mibandage.extra.FIRMWARE_TYPE", firmwareType);
                Intent resultIntent = new Intent("hu.example.mibandage.action.FIRMWARE_RESULT");
                resultIntent.setPackage(context.getPackageName());
                // The reply target is a mutable PendingIntent limited to this package, so the
                // receiving side can fill in the result extras before firing it.
                intent.putExtra("hu.example.mibandage.extra.FIRMWARE_CALL_PENDING_INTENT",
                        PendingIntent.getBroadcast(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
                context.sendBroadcast(intent);
            } else {
                Log.e("HelloHaylou", "FirmwareBroadcastReceiver.isStartedFirmware() context = null");
            }
        }
    }

    @Override
    public void onStopL() {
        super.onStopL();
        if (firmwareReceiver != null) {
            getContext().unregisterReceiver(firmwareReceiver);
            firmwareReceiver = null;
        }
        if (firmwareTransfer != null) {
            // Passes false, unlike onDestroy, so the transfer is detached from this listener while
            // the fragment is only stopped.
            firmwareTransfer.stop(this, false);
            firmwareTransfer = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // Two columns, with any item whose view type is -9999 (an ad) taking both. For example, an
        // ad at position 4 spans 2 and starts a new row, while position 5 takes one column of the
        // next row.
        layoutManager.mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // ad items fill the whole row
                return adapter.getItemViewType(position) == -9999?2:1;
            }
        };

        binding.installButton.setOnClickListener(new InstallClickListener(this));
        binding.cancelContainer.setOnClickListener(new BackClickListener(this));
        binding.backButton.setOnClickListener(new CancelClickListener(this));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setItemViewCacheSize(16);
        binding.recyclerView.setHasFixedSize(false);
        adapter = new WatchFaceFragment.WatchFaceAdapter(this);
        // PREVENT_WHEN_EMPTY holds back scroll-state restoration until the adapter has items, so a
        // list that loads late is not restored to the top.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerView.setAdapter(adapter);
        // When this check on liveData passes, observers left from an earlier view of this fragment
        // are removed first, so a recreated view does not end up with two observers.
        if (viewModel.liveData != null && viewModel.liveData.e()) {
            viewModel.liveData.removeObservers(getViewLifecycleOwner());
        }
        viewModel.liveData.observe(getViewLifecycleOwner(), new WatchFaceListObserver(this));
    }

    public static class FirmwareResultReceiver extends BroadcastReceiver {

        /**
         * Weak, so a registered receiver does not keep a destroyed fragment in memory.
         */
        public final WeakReference<WatchFaceFragment> fragmentRef;

        public FirmwareResultReceiver(WatchFaceFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the firmware-read action is handled; any other action is ignored.
            if (action.equals("hu.selronia.haylou.hello.action.READ_FIRMWARE_RESULT")) {
                // read response from intent
                String SONResponse = intent.getStringExtra("hu.selronia.haylou.hello.extra.READ_FIRMWARE_RESULT");
                // The raw firmware JSON is persisted under pref_firmware, which onStartL later
                // reads to decide whether to refresh the list.
                if (SONResponse != null && fragmentRef.get() != null) {
                    // save response into the preferences
                    fragmentRef.get().getPreferences().edit().putString("pref_firmware", SONResponse).apply();
                    if (fragmentRef.get().binding != null) {
                        // a manual refresh downloads the index again
                        if (fragmentRef.get().binding.swipeRefresh.mRefreshing) {
                            requestWatchFaceIndex(fragmentRef.get(), false);
                        } else {
                            requestWatchFaceIndex(fragmentRef.get(), true);
                        }
                        // With a live view the method stops here, so the receiver stays registered
                        // and no refresh is run from this path.
                        return;
                    }
                    if (fragmentRef.get().binding.swipeRefresh.mRefreshing) {
                        fragmentRef.get().binding.swipeRefresh.setRefreshing(false);
                    }
                }
                // The receiver unregisters itself after one result, so a later onStartL registers
                // a fresh one.
                if (fragmentRef.get().firmwareReceiver != null) {
                    fragmentRef.get().getContext().unregisterReceiver(fragmentRef.get().firmwareReceiver);
                    fragmentRef.get().firmwareReceiver = null;
                }
                fragmentRef.get().viewModel.refresh();
            }
        }
    }

    /**
     * These four overrides return fixed values: x and v return true, u and w return false.
     */
    @Override
    public boolean x() {
        return true;
    }

    @Override
    public boolean u() {
        return false;
    }

    @Override
    public boolean v() {
        return true;
    }

    @Override
    public boolean w() {
        return false;
    }

    /**
     * Items are JSON objects keyed by their "id" string. For example, {"id":"a","preview":"p1"}
     * against {"id":"a","preview":"p2"} is the same item with changed content, so the row is
     * rebound in place rather than removed and reinserted.
     */
    public static class WatchFaceDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            JSONObject oldObject = (JSONObject) oldItem;
            JSONObject newObject = (JSONObject) newItem;
            boolean equals;
            try {
                // An item without "id" throws JSONException and is treated as a different item.
                equals = oldObject.getString("id").equals(newObject.getString("id"));
            } catch (JSONException ex) {
                Log.e("HelloHaylou", "WatchFaceFragment.areItemsTheSame() ", ex);
                equals = false;
            }
            return equals;
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            JSONObject oldObject = (JSONObject) oldItem;
            JSONObject newObject = (JSONObject) newItem;
            boolean equals;
            try {
                // Contents match only if ids match and the whole serialized object is equal, so
                // any changed field triggers a rebind.
                equals = oldObject.getString("id").equals(newObject.getString("id"))
                        && oldObject.toString().equals(newObject.toString());
            } catch (JSONException ex) {
                Log.e("HelloHaylou", "WatchFaceFragment.areItemsTheSame() ", ex);
                equals = false;
            }
            return equals;
        }
    }

    /**
     * Page loader for the list; pages are keyed by an Integer and loaded off the main thread.
     */
    public static class WatchFaceDataSource extends AsyncDataLoader {

        public final WatchFaceFragment.WatchFaceAdapter adapter;

        public WatchFaceDataSource(WatchFaceFragment.WatchFaceAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public Object getKey(AsyncKeyHolder holder) {
            return holder.key;
        }

        @Override
        public ListenableFuture loadPage(AsyncRequest.LoadingInfo loadingInfo) {
            // A null key marks the first load and is treated as key 0.
            int searchKey = loadingInfo.getKey() != null ? (Integer) loadingInfo.getKey() : 0;
            // The work runs on the secondary executor of the shared database holder, not on the
            // calling thread.
            return Futures.submit(new AsyncFutureCallable(this, searchKey, loadingInfo),
                    AppDatabase.dbHolder.secondary);
        }

    }

    public static class WatchFaceAdapter extends DiffListAdapter<JSONObject, RecyclerView.ViewHolder> {

        /**
         * Selection state lives in the adapter so the click handler and the fragment's
         * endTransition share it; both are null when no detail card is open.
         */
        public long timestamp;
        public View selectedView;
        public JSONObject selectedItem;
        public WeakReference<WatchFaceFragment> fragmentRef;

        public WatchFaceAdapter(WatchFaceFragment fragment) {
            super(new WatchFaceFragment.WatchFaceDiffCallback());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public int getItemViewType(int position) {
            // optBoolean gives false when "ad" is missing, so plain watch face items get type 0.
            if (getItem(position).optBoolean("ad")) {
                return -9999;
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == -9999) {
                AdViewHolder adHolder = (AdViewHolder) holder;
                // Binding the ad is posted to the container's message queue, so it runs after the
                // current bind pass instead of inside it.
                adHolder.adContainer.post(new AdBindRunnable(this, adHolder));
            } else {
                WatchFaceViewHolder watchFaceHolder = (WatchFaceViewHolder) holder;
                JSONObject item = getItem(position);
                try {
                    // spinning placeholder while the preview is loading
                    CircularProgressDrawable progressDrawable = new CircularProgressDrawable(fragmentRef.get().getContext());
                    progressDrawable.setStyle(0);
                    int[] colors = {UiHelper.resolvePrimaryColor(fragmentRef.get().getContext())};
                    CircularProgressDrawable.Ring ring = progressDrawable.mRing;
                    ring.mColors = colors;
                    ring.setColorIndex(0);
                    progressDrawable.mRing.setColorIndex(0);
                    progressDrawable.invalidateSelf();
                    progressDrawable.start();
                    // A missing "preview" throws JSONException, which skips the image load;
                    // pending bindings below still run.
                    String preview = item.getString("preview");
                    RequestManager requestManager = Glide.with(fragmentRef.get());
                    RequestBuilder requestBuilder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
                    requestBuilder.model = preview;
                    requestBuilder.isModelSet = true;
                    RequestBuilder placeholderBuilder = (RequestBuilder) requestBuilder.placeholder(progressDrawable);
                    TransitionOptions transitionOptions = new DrawableTransitionOptions();
                    // Loaded previews cross-fade in over 300 ms in place of the spinner.
                    transitionOptions.transitionFactory = new DrawableCrossFadeFactory(300, false);
                    placeholderBuilder.transitionOptions = transitionOptions;
                    placeholderBuilder.isDefaultTransitionOptionsSet = false;
                    PreviewLoadListener loadListener = new PreviewLoadListener(watchFaceHolder, preview);
                    placeholderBuilder.requestListeners = null;
                    // The listener list is replaced by a fresh one holding only this load
                    // listener, so listeners from earlier binds are not carried over.
                    ArrayList listeners = new ArrayList<>();
                    placeholderBuilder.requestListeners = listeners;
                    listeners.add(loadListener);
                    placeholderBuilder.into(watchFaceHolder.binding.previewImage);
                } catch (JSONException ex) {
                    AppContext.instance.logError("WatchFaceViewHolder.bind()" + item, ex);
                }
                watchFaceHolder.binding.executePendingBindings();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Ads get a plain inflated layout; watch faces get a data-binding layout tied to the
            // fragment's view lifecycle.
            if (viewType == -9999) {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492898, parent, false);
                view.setVisibility(View.VISIBLE);
                return new WatchFaceFragment.WatchFaceAdapter.AdViewHolder(view);
            }
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ItemWatchFaceBinding itemBinding = (ItemWatchFaceBinding) ViewDataBinding.inflateInternal(inflater, 2131493097, parent, false, null);
            itemBinding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());
            return new WatchFaceViewHolder(itemBinding);
        }

        public class WatchFaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ItemWatchFaceBinding binding;

            public WatchFaceViewHolder(ItemWatchFaceBinding binding) {
                super(binding.mRoot);
                this.binding = binding;
                // Only the preview image is clickable; the id check in onClick matches that view.
                binding.previewImage.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // open the detail card only once the preview has been loaded
                if (view.getId() == 2131297431 && getBindingAdapterPosition() > -1 && !(binding.previewImage.getDrawable() instanceof CircularProgressDrawable)) {
                    WatchFaceAdapter adapter = WatchFaceAdapter.this;
                    adapter.selectedView = binding.previewImage;
                    adapter.selectedItem = adapter.getItem(getBindingAdapterPosition());
                    WatchFaceFragment fragment = WatchFaceAdapter.this.fragmentRef.get();
                    ImageView selectedImage = (AppCompatImageView) WatchFaceAdapter.this.selectedView;
                    if (fragment.getView() != null && selectedImage != null) {
                        if (fragment.binding != null) {
                            MediaSessionCompat.c3(fragment.getActivity(), false);
                            fragment.binding.cancelContainer.setVisibility(View.VISIBLE);
                            ((MainActivity) fragment.requireActivity()).setNavigationVisible(false);
                        }
                        // mutate() gives the detail image its own drawable state, so changes to it
                        // do not alter the thumbnail's shared drawable.
                        fragment.binding.detailImage.setImageDrawable(selectedImage.getDrawable().mutate());
                        fragment.binding.backButton.setVisibility(View.VISIBLE);
                        // The card opens in browse mode: back button shown and install progress
                        // hidden.
                        fragment.binding.installLayout.setVisibility(View.INVISIBLE);
                        try {
                            MaterialContainerTransform transform = new MaterialContainerTransform();
                            transform.startView = selectedImage;
                            transform.endView = fragment.binding.detailCard;
                            transform.mTargets.add(fragment.binding.detailCard);
                            transform.g = 0;
                            transform.mDuration = fragment.getResources().getInteger(android.R.integer.config_longAnimTime);
                            transform.mInterpolator = new AnimationInterpolator();
                            transform.drawingViewId = fragment.getView().getId();
                            // The delayed transition is started before the visibility changes
                            // below, so it records the thumbnail as the start state and animates
                            // into the card. A failure only loses the animation; the card is still
                            // shown.
                            TransitionManager.beginDelayedTransition((ViewGroup) fragment.getView(), transform);
                        } catch (Exception ex) {
                            AppContext.instance.logError("WatchFaceFragment.startTransition() ", ex);
                        }
                        fragment.binding.detailCard.setVisibility(View.VISIBLE);
                        // The thumbnail is hidden while the card is open; endTransition makes it
                        // visible again.
                        selectedImage.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        public class AdViewHolder extends RecyclerView.ViewHolder {
            public ViewGroup adContainer;

            public AdViewHolder(View view) {
                super(view);
                adContainer = (ViewGroup) view.findViewById(2131296384);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) adContainer.getLayoutParams();
                int margin = (int) WatchFaceAdapter.this.fragmentRef.get().getResources().getDimension(2131165354);
                // Left, top and right get the same margin from resources, and the bottom gets
                // none.
                layoutParams.setMargins(margin, margin, margin, 0);
                adContainer.setLayoutParams(layoutParams);
            }
        }
    }


    /**
     * Downloads the watch face list JSON; the tag lets onDestroy cancel it.
     */
    public static void requestWatchFaceJson(WatchFaceFragment fragment) {
        if (fragment.requestQueue == null) {
            fragment.requestQueue = FirmwareHelper.getRequestQueue(fragment.getContext());
        }
        Request jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                "https://watchfaces.example/ls05/watch_face/watch_face.json", null, new WatchFaceResponseListener(fragment),
                new WatchFaceErrorListener(fragment));

        jsonObjectRequest.mTag = "DOWNLOAD_WATCH_FACE";
        fragment.requestQueue.add(jsonObjectRequest);
    }

    /**
     * Downloads the index JSON. With cachedLatestVersion false, the cached copies of both the
     * index and the list are invalidated and the three stored watch face preferences are removed
     * first, so the answers come from the network and stale saved state is not reused.
     */
    public static void requestWatchFaceIndex(final WatchFaceFragment fragment, boolean cachedLatestVersion) {
        if (fragment.requestQueue == null) {
            fragment.requestQueue = FirmwareHelper.getRequestQueue(fragment.getContext());
        }
        // init request
        Request jsonObjectRequest = new WatchFaceIndexRequest(fragment, Request.Method.GET, "https://watchfaces.example/ls05/watch_face/index.json",
                null, new IndexResponseListener(fragment), new IndexErrorListener(fragment));

        // build request
        jsonObjectRequest.mTag = "DOWNLOAD_INDEX";

        if (!cachedLatestVersion) {
            ((RequestCache) fragment.requestQueue.mCache).invalidate("https://watchfaces.example/ls05/watch_face/index.json", true);
            ((RequestCache) fragment.requestQueue.mCache).invalidate("https://watchfaces.example/ls05/watch_face/watch_face.json", true);
            fragment.getPreferences().edit()
                    .remove("pref_key_watch_face_last_time")
                    .remove("pref_key_watch_face_json")
                    .remove("pref_key_watch_face_firmware_set")
                    .apply();
        }

        // enqueue request
        fragment.requestQueue.add(jsonObjectRequest);
    }

    /**
     * Resets the bar to a determinate 0-of-max state. The percentage is progress*100.0/max
     * truncated to int; with max 0 the division gives NaN, which casts to 0.
     */
    @Override
    public void startProgress(int max) {
        if (binding.progressBar != null) {
            binding.progressBar.setVisibility(View.INVISIBLE);
            binding.progressBar.setIndeterminate(false);
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progressBar.setProgress(0);
            binding.progressBar.setMax(max);
            binding.statusIcon.setImageResource(R.drawable.outline_phone_android_24);
            binding.progressText.setText(R.string.goal_verify_title);
            binding.progressText.setText(
                    getString(R.string.percentage,
                            (int) ((binding.progressBar.getProgress() * 100.0) / binding.progressBar.getMax())
                    )
            );
        }
    }

    @Override
    public void incrementProgress(int progressTo) {
        if (binding.progressBar != null) {
            // progressTo is an absolute value; the bar moves by the difference. For example, at 30
            // of 120 with progressTo 45 it moves by 15, and the text shows 45*100.0/120 = 37.5,
            // truncated to 37.
            binding.progressBar.incrementProgressBy(progressTo - binding.progressBar.getProgress());
            Editable textValue  = binding.progressText.getEditableText();
            textValue.replace(0, textValue.length(), getString(R.string.percentage,
                    (int) ((binding.progressBar.getProgress() * 100.0) / binding.progressBar.getMax())));
        }
    }

    @Override
    public void setProgress(int progressTo) {
        if (binding.progressBar != null) {
            // Unlike incrementProgress, this sets the value directly; the text is then computed
            // the same way from the bar's value.
            binding.progressBar.setProgress(progressTo);
            Editable textValue  = binding.progressText.getEditableText();
            textValue.replace(0, textValue.length(), getString(R.string.percentage,
                    (int) ((binding.progressBar.getProgress() * 100.0) / binding.progressBar.getMax())));
        }
    }

    @Override
    public void onFirmwareFinished(boolean success) {
        // Stopped before anything else so no further callbacks reach this fragment for the
        // finished transfer.
        if (firmwareTransfer != null) {
            firmwareTransfer.stop(this, true);
            firmwareTransfer = null;
        }
        if (success) {
            // On success the install button's click listener is run, the same path that back uses
            // while the card is open.
            binding.installButton.callOnClick();
        } else {
            // On failure the card returns to browse mode with the back button visible.
            binding.backButton.setVisibility(View.VISIBLE);
            binding.installLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onConnectionStateChanged(boolean isConnected) {
        // Only reacts when the connection drops during an install; the card is closed without the
        // reverse animation.
        if (!isConnected && (binding != null) && binding.installLayout.getVisibility() == View.VISIBLE) {
            endTransition(false);
        }
    }

    /**
     * Closes the detail card. A transfer in progress is cancelled by broadcast first. If a view
     * and a selection exist, the main UI is restored, the card hidden and the thumbnail shown.
     * dismissed chooses whether the card animates back into the thumbnail. The selection is
     * cleared in every case.
     */
    public final void endTransition(boolean dismissed) {
        // cancel possible installing operation - if any:
        if (firmwareTransfer != null) {
            Context context = getContext();
            Intent intent = new Intent(context, AndroidBroadcastReceiver.class);
            intent.setAction("hu.example.mibandage.action.FIRMWARE_CANCEL");
            context.sendBroadcast(intent);
        }
        if (getView() != null) {
            if (adapter.selectedView != null) {
                restoreMainUi();
                binding.backButton.setVisibility(View.VISIBLE);
                binding.installLayout.setVisibility(View.INVISIBLE);
                if (dismissed) {
                    try {
                        MaterialContainerTransform transform = new MaterialContainerTransform();
                        transform.startView = binding.detailCard;
                        transform.endView = adapter.selectedView;
                        transform.mTargets.add(adapter.selectedView);
                        transform.g = 0;
                        transform.mDuration = getResources().getInteger(android.R.integer.config_longAnimTime);
                        transform.mInterpolator = new AnimationInterpolator();
                        transform.drawingViewId = getView().getId();
                        // As in the click handler, the transition starts before the visibility
                        // changes so it animates from the card back to the thumbnail.
                        TransitionManager.beginDelayedTransition((ViewGroup) getView(), transform);
                    } catch (Exception ex) {
                        AppContext.instance.logError("WatchFaceFragment.endTransition() ", ex);
                    }
                }
                binding.detailCard.setVisibility(View.GONE);
                adapter.selectedView.setVisibility(View.VISIBLE);
            }
        }
        // Cleared even when there is no view, so a later back press or start does not act on an
        // old selection.
        adapter.selectedView = null;
        adapter.selectedItem = null;
    }

}
