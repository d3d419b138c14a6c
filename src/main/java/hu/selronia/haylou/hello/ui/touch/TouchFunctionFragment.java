/*
 * Lets the user record touch patterns from a band and assign them to phone actions, shown as one
 * card per action. onCreate builds colors and transition drawables, onCreateView inflates the
 * binding and view model, and onViewCreated wires the observers and button listeners. A record
 * button runs startRecording: it asks MiBandIntentService to pause recognition, registers a
 * TouchEventReceiver that collects up to five touch values, and runs a progress animation. When
 * the animation ends, the collected touches are checked against the stored patterns and then
 * either saved under the button's tag or shown as a conflict on the matching card. Recognition is
 * then resumed. onStopL and onDestroyL cancel a running animation and unregister a receiver that
 * is still registered.
 */
package hu.selronia.haylou.hello.ui.touch;

import android.animation.Animator;
import app.device.DeviceService;
import com.google.android.material.color.MaterialColors;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;

import app.device.AppContext;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.tibowa.ui.IabActivityAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppChooserDirections;
import app.device.MiBandSupport;
import app.device.DeviceCapabilities;
import androidx.core.content.res.ResourcesCompat;
import app.device.AppPreferences;
import unnamed.TouchFunctionBinding;
import unnamed.TouchFunctionViewModel;
import unnamed.ah1;
import unnamed.bh1;
import unnamed.ch1;
import unnamed.dh1;
import unnamed.eh1;
import unnamed.fh1;
import unnamed.gh1;
import unnamed.hh1;
import unnamed.ih1;
import unnamed.jh1;
import unnamed.kg1;
import unnamed.lg1;
import unnamed.lh1;
import unnamed.mg1;
import unnamed.mh1;
import unnamed.ng1;
import unnamed.nh1;
import unnamed.og1;
import unnamed.oh1;
import unnamed.pg1;
import unnamed.qg1;
import unnamed.sg1;
import unnamed.tg1;
import unnamed.ug1;
import unnamed.vg1;
import unnamed.wg1;
import unnamed.xg1;
import unnamed.yi;

public final class TouchFunctionFragment extends BaseFragmentAbstract {
    /**
     * Public index constant; nothing in this class reads it.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Loaded from a string array in onViewCreated and cleared in onDestroyL.
     */
    public String[] patternKeys;
    /**
     * Loaded from a string array in onViewCreated and cleared in onDestroyL.
     */
    public String[] patternLabels;
    /**
     * Non-null while a recording is running. It owns the list of touches collected so far and is
     * unregistered when the recording ends, stops or fails.
     */
    public TouchFunctionFragment.TouchEventReceiver touchReceiver;
    /**
     * Drives the progress bar from 0 to 100 over the recognition time. The end of this animation
     * is the point where the collected touches are evaluated, so it is set to null there and
     * whenever it is cancelled.
     */
    public ObjectAnimator progressAnimator;
    /**
     * Fades from the default card color to the background color each time a touch arrives during
     * recording.
     */
    public TransitionDrawable recordStartDrawable;
    /**
     * Fades from the background color to the success color after a pattern is saved.
     */
    public TransitionDrawable successDrawable;
    /**
     * Fades from the background color to the conflict color when a recorded pattern collides with
     * a stored one.
     */
    public TransitionDrawable conflictDrawable;
    public int defaultCardColor;
    public int backgroundColor;
    public int successColor;
    public int conflictColor;
    /**
     * Decides at animation end whether the collected touches are saved. The confirm button sets it
     * to true and the cancel button to false before cancelling.
     */
    public boolean recording;
    public TouchFunctionViewModel touchViewModel;
    public TouchFunctionBinding binding;
    public boolean paused = false;

    /**
     * The four boolean hooks inherited from BaseFragmentAbstract are all answered with false here.
     */
    @Override
    public boolean x() {
        return false;
    }

    @Override
    public boolean u() {
        return false;
    }

    @Override
    public boolean v() {
        return false;
    }

    @Override
    public boolean w() {
        return false;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cancelling an ObjectAnimator also runs its onAnimationEnd listener. With recording set
        // to false, that listener discards the touches and only restores the UI.
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (progressAnimator != null && progressAnimator.isStarted()) {
                    recording = false;
                    progressAnimator.cancel();
                }
            }
        });
        // Ends the recording early, before the recognition time runs out. Because recording is
        // true, the touches collected so far are evaluated and saved as if the time had expired.
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (progressAnimator != null && progressAnimator.isStarted()) {
                    recording = true;
                    progressAnimator.cancel();
                }
            }
        });
        // Each LiveData is observed with the view lifecycle owner, so the observers detach when
        // the view is destroyed rather than the fragment.
        touchViewModel.searchPhonePattern.observe(getViewLifecycleOwner(), new gh1(this));
        touchViewModel.searchPhoneState.observe(getViewLifecycleOwner(), new hh1(this));
        touchViewModel.ringtoneUri.observe(getViewLifecycleOwner(), new bh1(this));
        binding.phoneSearchButton.setOnClickListener(new ng1(this));
        binding.volumeButton.setOnClickListener(new mg1(this));
        touchViewModel.musicPattern.observe(getViewLifecycleOwner(), new vg1(this));
        touchViewModel.musicSkipPreviousPattern.observe(getViewLifecycleOwner(), new sg1(this));
        touchViewModel.musicSkipNextPattern.observe(getViewLifecycleOwner(), new pg1(this));
        touchViewModel.musicEnabled.observe(getViewLifecycleOwner(), new oh1(this));
        touchViewModel.musicAppPackage.observe(getViewLifecycleOwner(), new wg1(this));
        // The directions object is built once with the "MUSIC" argument and handed to the music
        // button's click listener.
        AppChooserDirections musicChooserDirections = new AppChooserDirections("MUSIC", null, true, null);
        binding.musicButton.setOnClickListener(new yi(musicChooserDirections));
        binding.muteButton.setOnClickListener(new mh1(this));
        touchViewModel.volumeUpPattern.observe(getViewLifecycleOwner(), new jh1(this));
        touchViewModel.volumeUpStep.observe(getViewLifecycleOwner(), new dh1(this));
        binding.flashlightButton.setOnClickListener(new ah1(this));
        // Several buttons share startRecording. The clicked view's tag is the preference key under
        // which the new pattern is saved.
        binding.recordButton.setOnClickListener(this::startRecording);
        binding.clearButton.setOnClickListener(new xg1(this));
        touchViewModel.volumeDownPattern.observe(getViewLifecycleOwner(), new lg1(this));
        touchViewModel.volumeDownStep.observe(getViewLifecycleOwner(), new fh1(this));
        binding.skipButton.setOnClickListener(new eh1(this));
        binding.previousButton.setOnClickListener(this::startRecording);
        binding.nextButton.setOnClickListener(new kg1(this));
        // These arrays are read from resources each time the view is created, and released again
        // in onDestroyL.
        this.patternKeys = this.getResources().getStringArray(R.array.touch_ringer_mode_labels);
        this.patternLabels = this.getResources().getStringArray(R.array.touch_ringer_mode_values);
        touchViewModel.muteTogglePattern.observe(getViewLifecycleOwner(), new og1(this));
        touchViewModel.muteToggleValue.observe(getViewLifecycleOwner(), new tg1(this));
        binding.drawableTextView.setOnClickListener(new lh1(this));
        binding.volumeUpButton.setOnClickListener(this::startRecording);
        binding.volumeDownButton.setOnClickListener(new nh1(this));
        touchViewModel.flashlightPattern.observe(getViewLifecycleOwner(), new ih1(this));
        binding.startButton.setOnClickListener(this::startRecording);
        binding.resetButton.setOnClickListener(new qg1(this));
    }

    @Override
    public void onStartL() {
        super.onStartL();
        // Delays ch1 by the platform's short animation time after start. getView() must be
        // non-null here.
        this.getView().postDelayed(
                new ch1(this),
                this.getResources().getInteger(android.R.integer.config_shortAnimTime)
        );
    }

    /**
     * Undoes the recording overlay and re-enables the menu items that startRecording disabled. The
     * binding check lets delayed runnables call this safely after onDestroyL has cleared the
     * binding.
     */
    public final void restoreUi() {
        if (binding != null) {
            binding.recordingIndicator.setVisibility(View.GONE);
            binding.overlayView.setVisibility(View.GONE);
        }
        MainActivity activity = ((MainActivity) requireActivity());
        activity.setMenuItemsEnabled(true);
    }

    @Override
    public void onStopL() {
        super.onStopL();

        // Cancelling runs the animation's end listener with recording false, so nothing is saved
        // while the fragment is stopped.
        if (progressAnimator != null && progressAnimator.isStarted()) {
            recording = false;
            progressAnimator.cancel();
            progressAnimator = null;
        }
        // Unregisters the receiver and breaks its back-reference to this fragment, then drops its
        // touch list so a later recording starts from a fresh receiver.
        if (touchReceiver != null) {
            getActivity().unregisterReceiver(touchReceiver);
            if (touchReceiver.fragmentRef != null) {
                touchReceiver.fragmentRef.clear();
                touchReceiver.fragmentRef = null;
            }
            touchReceiver.touchEvents.clear();
            touchReceiver.touchEvents = null;
            touchReceiver = null;
        }
    }

    @Override
    public void onDestroyL() {
        // Re-enables the menu before teardown, in case a recording that never finished left it
        // disabled.
        MainActivity activity = (MainActivity) requireActivity();
        activity.setMenuItemsEnabled(true);
        super.onDestroyL();

        // Mirrors onStopL's cleanup, then also releases the arrays, drawables and binding so that
        // nothing keeps the destroyed view alive.
        patternKeys = null;
        patternLabels = null;
        if (progressAnimator != null && progressAnimator.isStarted()) {
            recording = false;
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (touchReceiver != null) {
            getActivity().unregisterReceiver(touchReceiver);

            if (touchReceiver.fragmentRef != null) {
                touchReceiver.fragmentRef.clear();
                touchReceiver.fragmentRef = null;
            }
            touchReceiver.touchEvents.clear();
            touchReceiver.touchEvents = null;
            touchReceiver = null;
        }
        recordStartDrawable = null;
        successDrawable = null;
        conflictDrawable = null;
        binding = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // The theme attribute is resolved with 0 as the fallback color when it is missing.
        defaultCardColor = MaterialColors.getColor(getContext(), 2130968803, 0);
        Resources resources = AppContext.instance.getResources();
        Theme theme = getContext().getTheme();
        successColor = ResourcesCompat.getColor(resources, R.color.touch_record_success, theme);
        conflictColor = ResourcesCompat.getColor(AppContext.instance.getResources(), R.color.touch_record_conflict, getContext().getTheme());
        backgroundColor = MediaSessionCompat.R1(getContext());
        // A TransitionDrawable fades from its first layer to its second on startTransition. Each
        // pair below therefore runs from the first listed color to the second.
        ColorDrawable[] drawables = new ColorDrawable[]{
                new ColorDrawable(defaultCardColor),
                new ColorDrawable(backgroundColor)
        };
        recordStartDrawable = new TransitionDrawable(drawables);
        ColorDrawable[] successDrawables = new ColorDrawable[]{
                new ColorDrawable(backgroundColor),
                new ColorDrawable(successColor)
        };
        successDrawable = new TransitionDrawable(successDrawables);
        ColorDrawable[] conflictDrawables = new ColorDrawable[]{
                new ColorDrawable(backgroundColor),
                new ColorDrawable(conflictColor)
        };
        conflictDrawable = new TransitionDrawable(conflictDrawables);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, and its loading flag is reset to false on
        // every view creation.
        touchViewModel = new ViewModelProvider(this).get(TouchFunctionViewModel.class);
        touchViewModel.loading.setValue(Boolean.FALSE);
        binding = (TouchFunctionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_touch_function, container, false, null);
        // Data binding needs the view lifecycle owner so that the layout expressions follow the
        // view model's LiveData.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(touchViewModel);
        binding.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_touch_24dp, null));
        ((MainActivity) requireActivity()).setupToolbar(binding.toolbar);
        // Another destination returns the chosen package name through this back-stack entry's
        // SavedStateHandle under "APP_CHOOSER_RESULT_PACKAGE". ug1 receives both this fragment and
        // the LiveData.
        MutableLiveData<String> appChooserResult = NavHostFragment.findNavController(this)
                .getCurrentBackStackEntry()
                .getSavedStateHandle()
                .getLiveData("APP_CHOOSER_RESULT_PACKAGE");
        appChooserResult.observe(getViewLifecycleOwner(), new ug1(this, appChooserResult));
        DeviceCapabilities deviceMode = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null));
        binding.setDeviceMode(deviceMode);
        // The start compound drawable must be an AnimationDrawable, or the cast fails. Its frames
        // cross-fade over the platform's medium animation time.
        AnimationDrawable drawable = (AnimationDrawable) binding.drawableTextView.getCompoundDrawablesRelative()[0];
        drawable.setEnterFadeDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        drawable.setExitFadeDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        return binding.rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_touch_function, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        NavController controller = NavHostFragment.findNavController(this);

        // A navigation failure is logged and falls through to the superclass instead of returning
        // true.
        if (id == R.id.action_touch_setting) {
            try {
                controller.navigate(R.id.navigation_bottom_touch_setting, new Bundle(), null, null);
                return true;
            } catch (Exception ex) {
                Log.e("HelloHaylou", "TouchFunctionFragment.onOptionsItemSelected() ", ex);
            }
        } else if (id == R.id.action_search) {
            try {
                controller.navigate(MediaSessionCompat.i(R.string.search_device_alert_msg));
                return true;
            } catch (Exception ex) {
                Log.e("HelloHaylou", "TouchFunctionFragment.onOptionsItemSelected() ", ex);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored for every request code. A request code not handled below,
        // such as 100 from the Bluetooth prompt, is ignored as well.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 1: {
                    if (data != null) {
                        // The ringtone picker returns its choice as a URI extra. A null URI is
                        // stored as a null string.
                        Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                        touchViewModel.ringtoneUri.setValue((uri != null) ? uri.toString() : null);
                    }
                    break;
                }
                case 2: {
                    String result = data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE");
                    touchViewModel.muteToggleValue.setValue(result);
                    break;
                }
                case 3: {
                    String result = data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE");
                    // The editor returns text, which Integer.valueOf turns into the step.
                    // Non-numeric text throws NumberFormatException.
                    touchViewModel.volumeUpStep.setValue(Integer.valueOf(result));
                    break;
                }
                case 4: {
                    String result = data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE");
                    touchViewModel.volumeDownStep.setValue(Integer.valueOf(result));
                    break;
                }
            }
        }
    }

    public final void startRecording(final View view) {
        // Recording needs the Bluetooth adapter on. Otherwise the else branch asks the system to
        // enable it.
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            // Unless the unlimited touch feature is unlocked, fewer than two patterns may be enabled
            boolean limitedTouchAndNoAd;
            limitedTouchAndNoAd = !this.getSettings().isTouchUnlimited()
                    || !IabActivityAbstract.isPremium();
            // Example: if the unlimited option is off and two patterns are enabled,
            // limitedTouchAndNoAd is true and hasAtMostOneEnabled is false. The branch is skipped
            // and the limit Snackbar for 2 is shown.
            if (!limitedTouchAndNoAd || hasAtMostOneEnabled(this.getSettings())) {
                try {
                    // Recognition is paused in the service, presumably so that touches made while
                    // recording do not also trigger their actions.
                    Intent disableRecognitionIntent = new Intent(getContext(), MiBandIntentService.class);
                    disableRecognitionIntent.setAction("hu.selronia.haylou.hello.action.NOTIFICATON_TOUCH_DISABLE_RECOGNITION");
                    MiBandIntentService.startServiceOrForegroundService(this.getContext(), disableRecognitionIntent);
                    TouchImageView touchImageView = this.binding.touchImageView;
                    // Clearing the values and invalidating wipes the previous drawing before new
                    // touches arrive.
                    touchImageView.values = null;
                    touchImageView.invalidate();
                    binding.overlayView.setBackgroundColor(backgroundColor);
                    binding.overlayView.setVisibility(View.VISIBLE);
                    binding.recordingIndicator.setVisibility(View.VISIBLE);
                    MainActivity activity = ((MainActivity) requireActivity());
                    // Menu items stay disabled until restoreUi runs, which keeps the user from
                    // navigating away mid-recording.
                    activity.setMenuItemsEnabled(false);
                    binding.progressBar.setProgress(0);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100);
                    recording = true;
                    // The receiver is registered before the animator starts, so touches made from
                    // the very start are collected.
                    touchReceiver = new TouchFunctionFragment.TouchEventReceiver(this);
                    getContext()
                            .registerReceiver(
                                    touchReceiver,
                                    new IntentFilter("hu.selronia.tibowa.action.MI_BAND_TOUCH_EVENT")
                            );
                    // Auto-cancel stops any other ObjectAnimator running on the same progress bar
                    // property when this one starts.
                    progressAnimator.setAutoCancel(true);
                    // The default of 20000 ms spreads progress 0 to 100 over 20 seconds, which is
                    // 200 ms per percent.
                    progressAnimator.setDuration(getSettings().getLong("pref_touch_recognition_time", 20000L));
                    MediaSessionCompat.V3(progressAnimator);
                    progressAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Cleared first, so onStopL and the cancel buttons see no running
                            // animation.
                            progressAnimator = null;
                            // Evaluation requires a live receiver with at least one touch, a
                            // binding that still exists, and recording left true. A cancel or an
                            // empty recording takes the else branch.
                            if (touchReceiver != null
                                    && touchReceiver.touchEvents != null
                                    && !touchReceiver.touchEvents.isEmpty()
                                    && binding != null
                                    && recording) {
                                DeviceService.getDeviceMode(AppContext.instance.getPreferences(null));
                                String touchCode = MiBandSupport.toPatternString(touchReceiver.touchEvents);
                                ArrayMap<String, String> keyedMusicPatterns = getSettings().getTouchPatterns();
                                String conflictKey = null;
                                // Only the first stored pattern that matches is reported. The loop
                                // order is the ArrayMap's key order.
                                for (String patternKey : keyedMusicPatterns.keySet()) {
                                    String pattern = keyedMusicPatterns.get(patternKey);
                                    if (matchesPattern(pattern, touchReceiver.touchEvents)) {
                                        conflictKey = patternKey;
                                        break;
                                    }
                                }
                                if (conflictKey == null) {
                                    // With no conflict, the pattern string is saved under the
                                    // clicked view's tag.
                                    getSettings().saveTouchPattern(view.getTag().toString(), touchCode);
                                    if (binding != null && successDrawable != null) {
                                        binding.overlayView.setBackground(successDrawable);
                                        successDrawable.startTransition(
                                                getResources().getInteger(android.R.integer.config_mediumAnimTime)
                                        );
                                    }
                                } else {
                                    Snackbar.make(TouchFunctionFragment.this.getView(), R.string.touch_pattern_conflict, Snackbar.LENGTH_LONG).show();
                                    // The skip-next and skip-previous keys are redirected to the
                                    // music pattern's card tag, so the conflict is shown on that
                                    // card.
                                    conflictKey = "pref_touch_music_skip_next_pattern".equals(conflictKey)
                                            || "pref_touch_music_skip_previous_pattern".equals(conflictKey)
                                            ? "pref_touch_music_pattern"
                                            : conflictKey;
                                    if (binding != null && conflictDrawable != null) {
                                        final MaterialCardView cardView = binding.rootView.findViewWithTag(conflictKey + "_CARD");
                                        binding.scrollView.post(new Runnable() {
                                            public void run() {
                                                // Centres the card vertically. Example: top 800,
                                                // bottom 1000 and a view height of 600 give
                                                // (800+1000-600)/2 = 600, which puts the card's
                                                // middle, 900, at the middle of the viewport
                                                // (600+300).
                                                binding.scrollView.scrollTo(0, (cardView.getTop()
                                                        + cardView.getBottom()
                                                        - binding.scrollView.getHeight()) / 2
                                                );
                                            }
                                        });
                                        binding.overlayView.setBackground(conflictDrawable);
                                        cardView.setCardBackgroundColor(conflictColor);
                                        conflictDrawable.startTransition(
                                                getResources().getInteger(android.R.integer.config_mediumAnimTime)
                                        );
                                    }
                                }
                                touchReceiver.touchEvents.clear();

                                // When nothing conflicted, conflictKey is null and the lookup uses
                                // "null_CARD". The runnable's null check allows for no card being
                                // found.
                                final MaterialCardView cardView = binding.rootView.findViewWithTag(conflictKey + "_CARD");
                                // The 1600 ms delay lets the success or conflict fade show before
                                // the overlay is hidden and the card color reset.
                                binding.overlayView.postDelayed(new Runnable() {
                                    public void run() {
                                        restoreUi();
                                        if (cardView != null) {
                                            cardView.setCardBackgroundColor(defaultCardColor);
                                        }
                                    }
                                }, 1600L);
                                // The view model re-reads the stored patterns only while the view
                                // exists, so a late end after the view is gone does nothing here.
                                if (TouchFunctionFragment.this.getView() != null) {
                                    touchViewModel.refreshPatterns();
                                }
                            } else {
                                restoreUi();
                            }

                            // Every end path resumes recognition and unregisters the receiver,
                            // pairing with the pause and the registration at the start.
                            resumeTouchRecognition();
                            if (touchReceiver != null) {
                                getContext().unregisterReceiver(touchReceiver);
                                touchReceiver = null;
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                    progressAnimator.start();
                    // The hint stays for 10000 ms and is formatted with the current device mode.
                    Snackbar.make(TouchFunctionFragment.this.getView(), this.getString(R.string.touch_record_hint, DeviceService.getDeviceMode(AppContext.instance.getPreferences(null))), 10000).show();
                } catch (Exception ex) {
                    // On any failure during setup, the UI, receiver and recognition are put back
                    // as if the recording had ended, and the user is told it failed.
                    AppContext.instance.logError("TouchControlFragment.record()", ex);
                    restoreUi();
                    if (touchReceiver != null) {
                        touchReceiver.touchEvents.clear();
                        FragmentActivity activity = TouchFunctionFragment.this.getActivity();
                        activity.unregisterReceiver(touchReceiver);
                        touchReceiver = null;
                    }

                    resumeTouchRecognition();
                    Snackbar.make(TouchFunctionFragment.this.getView(), R.string.touch_record_failed, Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(TouchFunctionFragment.this.getView(), this.getString(R.string.touch_pattern_limit, 2), Snackbar.LENGTH_LONG).show();
            }
        } else {
            // Request code 100 has no case in onActivityResult. After Bluetooth is enabled, the
            // user has to press record again.
            startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 100);
        }
    }

    /**
     * Counts how many of the six pattern types are enabled and passes only when fewer than two
     * are. Example: search-phone and flashlight enabled gives onCount 2, so the result is false.
     */
    public static boolean hasAtMostOneEnabled(AppPreferences preferences) {
        ArrayMap<String, Boolean> enabledFlags = preferences.getTouchPatternEnabledStates();

        // Each Boolean is unboxed here, so every one of the six keys must be present in the map.
        boolean[] flags = new boolean[]{
                enabledFlags.get("pref_touch_search_phone_pattern"),
                enabledFlags.get("pref_touch_music_pattern"),
                enabledFlags.get("pref_touch_music_volume_up_pattern"),
                enabledFlags.get("pref_touch_music_volume_down_pattern"),
                enabledFlags.get("pref_touch_mute_toggle_pattern"),
                enabledFlags.get("pref_touch_flashlight_pattern")
        };

        int onCount = 0;

        for (int i = 0; i < 6; i++) {
            if (flags[i]) {
                onCount += 1;
            }
        }

        return onCount < 2;
    }

    /**
     * Checks a single touch value against every stored pattern. On a match it flashes the
     * conflicting card and returns true; otherwise it returns false and changes nothing.
     */
    public final boolean highlightMatchingPattern(long touchPattern) {
        ArrayMap<String, String> patternMap = getSettings().getTouchPatterns();
        String matchingKey = null;

        for (String key : patternMap.keySet()) {
            String pattern = patternMap.get(key);
            if (matchesPattern(pattern, Arrays.asList(touchPattern))) {
                matchingKey = key;
                break;
            }
        }

        if (matchingKey != null) {
            Snackbar.make(getView(), R.string.touch_pattern_conflict, Snackbar.LENGTH_LONG).show();
            String cardKey;
            if ("pref_touch_music_skip_next_pattern".equals(matchingKey) || "pref_touch_music_skip_previous_pattern".equals(matchingKey)) {
                cardKey = "pref_touch_music_pattern";
            } else {
                cardKey = matchingKey;
            }

            // The card must exist for the matched key, because unlike the end listener this path
            // does not check cardView for null before using it.
            final MaterialCardView cardView = binding.rootView.findViewWithTag(cardKey + "_CARD");
            binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    binding.scrollView.scrollTo(0, (cardView.getTop()
                            + cardView.getBottom()
                            - binding.scrollView.getHeight()) / 2
                    );
                }
            });
            cardView.setCardBackgroundColor(conflictColor);
            if (conflictDrawable != null) {
                conflictDrawable.startTransition(getResources().getInteger(android.R.integer.config_mediumAnimTime));
            }
            // After 1600 ms the UI is restored and the card's default color is put back.
            cardView.postDelayed(new Runnable() {
                public void run() {
                    restoreUi();
                    if (cardView != null) {
                        cardView.setCardBackgroundColor(defaultCardColor);
                    }
                }
            }, 1600L);
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null stored pattern never matches. Stored patterns are comma-separated, and MiBandSupport
     * compares the touch list against the split tokens.
     */
    public boolean matchesPattern(String pattern, List<Long> touches) {
        return pattern != null && MiBandSupport.matchesPattern(touches, pattern.split(","));
    }

    /**
     * Sends the service the action that turns recognition back on, the counterpart of the disable
     * action in startRecording.
     */
    public void resumeTouchRecognition() {
        Context context = getContext();
        Intent enableRecognitionIntent = new Intent(context, MiBandIntentService.class);
        enableRecognitionIntent.setAction("hu.selronia.haylou.hello.action.NOTIFICATON_TOUCH_ON");
        MiBandIntentService.startServiceOrForegroundService(context, enableRecognitionIntent);
    }

    /**
     * Collects touch values broadcast during a recording. It holds the fragment only weakly, so a
     * registered receiver cannot keep a destroyed fragment alive.
     */
    public static class TouchEventReceiver extends BroadcastReceiver {
        public WeakReference<TouchFunctionFragment> fragmentRef;
        public ArrayList<Long> touchEvents = new ArrayList<>();

        public TouchEventReceiver(TouchFunctionFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (fragmentRef != null) {
                TouchFunctionFragment fragment = fragmentRef.get();

                // Touches that arrive while the fragment is not resumed are dropped.
                if (fragment != null && fragment.isResumed()) {
                    switch (intent.getAction()) {
                        case "hu.selronia.tibowa.action.MI_BAND_TOUCH_EVENT": {
                            // At most five touches are kept. Any further broadcasts in the same
                            // recording are ignored.
                            if (touchEvents.size() < 5) {
                                // A broadcast without the value extra is recorded as 0.
                                long touchEventValue = intent.getLongExtra("hu.selronia.tibowa.extra.MI_BAND_TOUCH_EVENT_VALUE", 0L);

                                touchEvents.add(touchEventValue);
                                DeviceService.getDeviceMode(AppContext.instance.getPreferences(null));
                                // The pattern string of all touches so far is drawn, so the
                                // preview grows with each touch.
                                String pattern = MiBandSupport.toPatternString(touchEvents);
                                TouchImageView touchImageView = fragmentRef.get().binding.touchImageView;
                                touchImageView.values = pattern;
                                touchImageView.invalidate();
                                if (fragmentRef != null) {
                                    TouchFunctionFragment secondFragment = fragmentRef.get();
                                    if (secondFragment != null) {
                                        // Each touch restarts the record-start fade on the overlay
                                        // as visible feedback, skipped once the binding or
                                        // drawable has been cleared.
                                        if (secondFragment.binding != null && secondFragment.recordStartDrawable != null) {
                                            secondFragment.binding.overlayView.setBackground(secondFragment.recordStartDrawable);
                                            secondFragment.recordStartDrawable.startTransition(
                                                    secondFragment.getResources().getInteger(android.R.integer.config_mediumAnimTime)
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
