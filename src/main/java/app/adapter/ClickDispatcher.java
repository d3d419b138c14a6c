/*
 * Routes a click to one of many handlers, chosen by the integer kind fixed at construction, and
 * casts target to the type that kind expects. Each case casts target, does its work and returns,
 * and the default branch takes every kind not listed. An instance must therefore be built with a
 * target whose runtime type matches its kind, or the cast throws ClassCastException only when the
 * click arrives. Several cases rebuild the player's track selection parameters and then dismiss
 * the settings popup; many others pass the target and the clicked view to a static handler on the
 * target's class.
 */
package app.adapter;

import app.ads2.AdContainerImpl;
import app.ads2.AdStateHolder;
import app.ads2.AdWebView;
import app.ads2.DismissibleUrl;
import app.ads2.MuteButtonView;
import app.ads2.OverlayVisibilityCallback;
import app.config.model.DispatchTask;
import androidx.navigation.fragment.FragmentNavigator;
import app.device.AppContext;
import app.device.ByteArrayUtils;
import app.device.StringDecoder;
import androidx.navigation.NavController;
import app.dispatch2.DispatchRunnable2;
import app.dispatch2.LayoutInflaters;
import app.media.PlayerHandle;
import app.player.ControlsLayoutManager;
import app.player.IconSelectionAdapter;
import app.player.PlayerControls;
import app.player.SettingsItemHolder;
import app.player.SettingsListAdapter;
import app.player.TrackListAdapter;
import app.tracks.TrackParams;
import app.tracks.TrackParamsBuilder;
import hu.selronia.haylou.hello.R;
import telvorio.TelvoRioDialog;

import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.appodeal.ads.adapters.iab.unified.VideoPlayerActivity;
import com.appodeal.ads.t5_2;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.common.mq;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.inmobi.media.A3;
import com.inmobi.media.M3;
import com.inmobi.media.sm;
import com.inmobi.media.tm;
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton;
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i1;
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayHandler;
import com.taurusx.tax.w.a.o_2;
import com.yandex.div.internal.widget.SelectView;
import com.yandex.div.internal.widget.SwitchView;

import hu.selronia.tibowa.ui.reminder.ReminderFragment;
import hu.selronia.tibowa.ui.text.TextFragment;
import hu.selronia.tibowa.ui.watch_face.BottomSheetWatchFaceSettingDialogFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditMainFragment;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

/**
 * One listener class is shared by many unrelated views; its only state is the kind and target pair
 * set in the constructor.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 28 each select their own branch; any other value falls to the default branch.
     */
    public final int kind;

    /**
     * The declared type is Object, so a wrong target type is caught only by the cast inside
     * onClick.
     */
    public final Object target;

    public ClickDispatcher(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return, so no case falls through into the next.
        switch (this.kind) {
            case 0: {
                ReminderFragment reminderFragment = (ReminderFragment) this.target;
                // The click is ignored unless both checks pass; the first is the shared UiHelper
                // gate that case 26 also uses.
                if (UiHelper.shouldAllowAction() && androidx.appcompat.app.Com1_2.this_(reminderFragment)) {
                    // The main activity is prepared before the transition is built and navigation
                    // starts.
                    reminderFragment.getMainActivity().prepareNavigation();
                    if (1 == 0 && !LayoutInflaters.isUnlocked(ByteArrayUtils.NUL_SEQUENCE.instance) && ((List) reminderFragment.viewModel.reminderObserver.getValue()).size() >= 1) {
                        try {
                            Snackbar.make(reminderFragment.getView(), reminderFragment.getResources()
                                    .getIdentifier(StringDecoder.decode(7,
                                    new byte[]{}), "string", reminderFragment.getContext().getPackageName()), 0)
                                    .show();
                        } catch (Exception exception) {
                        }
                    } else {
                        // The map pairs the floating action button with the shared element name
                        // that is also set on the view two steps below; shared elements are
                        // matched by transition name, so both must agree for the button to animate
                        // into the edit screen.
                        LinkedHashMap map = new LinkedHashMap<>();
                        map.put(reminderFragment.binding.fab, "transition_coordinator");
                        FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder().addSharedElements(map).build();
                        ExtendedFloatingActionButton fab = reminderFragment.binding.fab;
                        ViewCompat.setTransitionName(fab, "transition_coordinator");
                        reminderFragment.prepareExitTransition();
                        NavController navController = NavHostFragment.findNavController(reminderFragment);
                        // The arguments map is created empty, so the containsKey test always fails
                        // and reminderEntityId is always -1. ReminderEditViewModel.load reads -1
                        // as a request to build a new default reminder.
                        HashMap arguments = new HashMap<>();
                        navController.getClass();
                        Bundle bundle = new Bundle();
                        if (arguments.containsKey("reminderEntityId")) {
                            bundle.putLong("reminderEntityId", (Long) arguments.get("reminderEntityId"));
                        } else {
                            bundle.putLong("reminderEntityId", -1L);
                        }
                        // The bundle and the shared-element extras go to the navigation action
                        // together, so the edit screen gets its id argument and the transition.
                        navController.navigate(R.id.action_navigation_reminder_to_navigation_reminder_edit, bundle, null, extras);
                    }
                }
                return;
            }
            case 1: {
                MaxNativeAdView.throws_((MaxNativeAd) this.target, view);
                return;
            }
            case 2: {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                // The position stays 0 when the video view is null or not playing, so a paused
                // video at 5000 ms reports 0, not 5000.
                int n = 0;
                VideoView videoView = videoPlayerActivity.b;
                if (videoView != null && videoView.isPlaying()) {
                    n = videoView.getCurrentPosition();
                }
                com.appodeal.ads.adapters.iab.unified.com7 controller = videoPlayerActivity.c;
                if (controller != null) {
                    // The controller is skipped when null; otherwise it gets the position worked
                    // out above and the flag false.
                    controller.default_(n, false);
                }
                // The follow-up work is posted to the UI thread as DispatchTask kind 16 and runs
                // after this method returns.
                videoPlayerActivity.runOnUiThread(new DispatchTask(videoPlayerActivity, 16));
                return;
            }
            case 3: {
                ((t5_2) this.target).d.invoke();
                return;
            }
            case 4: {
                TTWebsiteActivity.throws_((TTWebsiteActivity) this.target, view);
                return;
            }
            case 5: {
                mq.throws_((mq) this.target, view);
                return;
            }
            case 6:
                // The button group's overflow click is material's own listener (a newer material than
                // the served 1.13, whose MaterialButtonGroup has no overflow menu): an extra copy, not built.
                return;
            case 7: {
                Snackbar snackbar = (Snackbar) this.target;
                snackbar.dismiss();
                return;
            }
            case 8: {
                MoreOfferContainerView.extends_((MoreOfferContainerView) this.target, view);
                return;
            }
            case 9: {
                SoundImageView.default_((SoundImageView) this.target, view);
                return;
            }
            case 10: {
                ((i1) ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.com5_2) this.target).final_)
                        .throws_("https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html");
                return;
            }
            case 11: {
                POBCTAOverlayHandler.throws_((POBCTAOverlayHandler) this.target, view);
                return;
            }
            case 12: {
                SelectView.extends_((SelectView) this.target, view);
                return;
            }
            case 13: {
                SwitchView.throws_((SwitchView) this.target, view);
                return;
            }
            case 14: {
                AdWebView adWebView = (AdWebView) this.target;
                AdContainerImpl adLoader = adWebView.adLoader;
                // The clickthrough URL is wrapped together with Boolean.TRUE so that observers of
                // the state receive both values.
                DismissibleUrl dismissibleUrl = new DismissibleUrl(adWebView.layoutConfig.clickthroughUrl, Boolean.TRUE);
                AdContainerImpl adContainer = adLoader;
                adContainer.getClass();
                AdStateHolder stateHolder = adContainer.stateHolder;
                // The click has no effect when the container has no state holder; otherwise
                // setting the value notifies the state's observers.
                if (stateHolder != null) {
                    stateHolder.state.setValue(dismissibleUrl);
                }
                return;
            }
            case 15: {
                MuteButtonView muteButtonView = (MuteButtonView) this.target;
                // The old value is kept before toggling. For example, if muted was false, the icon
                // becomes ic_ad_muted and the field becomes true.
                boolean muted = muteButtonView.muted;
                muteButtonView.muted = !muted;
                muteButtonView.iconView.setImageResource(!muted ? R.drawable.ic_ad_muted : R.drawable.ic_ad_unmuted);
                // Unlike the icon, the content description is chosen from the new value, so both
                // show the same state.
                muteButtonView.setContentDescription(muteButtonView.muted ? muteButtonView.muteDescription : muteButtonView.unmuteDescription);
                OverlayVisibilityCallback callback = muteButtonView.onMuteChanged;
                // The callback, when present, receives the new muted state.
                if (callback != null) {
                    callback.invoke(muteButtonView.muted);
                }
                return;
            }
            case 16: {
                PlayerControls playerControls = (PlayerControls) this.target;
                // The current flag is negated, so every click flips between fullscreen and normal.
                playerControls.updateFullscreen(!playerControls.fullscreen);
                return;
            }
            case 17: {
                PlayerControls controls = ((TrackListAdapter) this.target).controls;
                PlayerHandle player = controls.player;
                // The click does nothing, and the popup stays open, when there is no player or
                // when implements_(29) is false.
                if (player != null && ((io.bidmachine.media3.exoplayer.lpt4) player).implements_(29)) {
                    TrackParams params = ((io.bidmachine.media3.exoplayer.lpt4) controls.player).transient_();
                    PlayerHandle currentPlayer = controls.player;
                    params.getClass();
                    TrackParamsBuilder builder = new TrackParamsBuilder(params);
                    // Overrides for track type 1 are cleared and the type is enabled, which
                    // returns that type to automatic selection.
                    builder.clearOverridesOfType(1);
                    builder.enableTrackType(1);
                    TrackParams newParams = new TrackParams(builder);
                    ((io.bidmachine.media3.exoplayer.lpt4) currentPlayer).goto_(newParams);
                    SettingsListAdapter settingsAdapter = controls.settingsAdapter;
                    String string = controls.getResources().getString(R.string.track_selection_auto);
                    // Entry 1 of the settings list is relabelled with the auto-selection string,
                    // matching row 1 that opens the track list in case 18.
                    settingsAdapter.subTexts[1] = string;
                    controls.settingsWindow.dismiss();
                }
                return;
            }
            case 18: {
                SettingsItemHolder holder = (SettingsItemHolder) this.target;
                PlayerControls controls = holder.controls;
                // The holder's adapter position picks the submenu: 0 opens the icon list, 1 opens
                // the track list, and anything else, including RecyclerView.NO_POSITION (-1), just
                // dismisses the window.
                int n = holder.getBindingAdapterPosition();
                View settingsButton = controls.settingsButton;
                if (n == 0) {
                    IconSelectionAdapter iconSelectionAdapter = controls.iconSelectionAdapter;
                    // getClass() here throws a NullPointerException when there is no settings
                    // button, before the popup is anchored to it.
                    settingsButton.getClass();
                    controls.showSettingsWindow(iconSelectionAdapter, settingsButton);
                } else if (n == 1) {
                    TrackListAdapter trackAdapter = controls.trackAdapter;
                    settingsButton.getClass();
                    controls.showSettingsWindow(trackAdapter, settingsButton);
                } else {
                    controls.settingsWindow.dismiss();
                }
                return;
            }
            case 19: {
                PlayerControls controls = ((TrackListAdapter) this.target).controls;
                PlayerHandle player = controls.player;
                if (player != null && ((io.bidmachine.media3.exoplayer.lpt4) player).implements_(29)) {
                    TrackParams params = ((io.bidmachine.media3.exoplayer.lpt4) controls.player).transient_();
                    PlayerHandle currentPlayer = controls.player;
                    params.getClass();
                    TrackParamsBuilder builder = new TrackParamsBuilder(params);
                    // Overrides for track type 3 are cleared. Then -3, which is every bit except
                    // the value 2, is set as the ignored text selection flags, and the language
                    // preferences are emptied.
                    builder.clearOverridesOfType(3);
                    builder.ignoredTextSelectionFlags = -3;
                    builder.setPreferredTextLanguages(new String[0]);
                    builder.selectUndeterminedTextLanguage = false;
                    TrackParams newParams = new TrackParams(builder);
                    ((io.bidmachine.media3.exoplayer.lpt4) currentPlayer).goto_(newParams);
                    controls.settingsWindow.dismiss();
                }
                return;
            }
            case 20: {
                ControlsLayoutManager layoutManager = (ControlsLayoutManager) this.target;
                // The hide callbacks are reset on every click through this listener, even when the
                // view id matches neither branch.
                layoutManager.resetHideCallbacks();
                // The clicked view's id is compared with two fixed ids: one starts the show
                // animator and the other the hide animator.
                if (view.getId() == 2131362545) {
                    layoutManager.overflowShowAnimator.start();
                } else if (view.getId() == 2131362544) {
                    layoutManager.overflowHideAnimator.start();
                }
                return;
            }
            case 21: {
                A3.a((A3) this.target, view);
                return;
            }
            case 22: {
                M3.a((M3) this.target, view);
                return;
            }
            case 23: {
                sm.a((tm) this.target, view);
                return;
            }
            case 24: {
                ((TextFragment) this.target).onClick(view);
                return;
            }
            case 25: {
                o_2.throws_((o_2) this.target, view);
                return;
            }
            case 26: {
                Fragment fragment = (BottomSheetWatchFaceSettingDialogFragment) this.target;
                // The work is posted only when the UiHelper gate passes and the dialog check on
                // the parent fragment manager succeeds; posting delays it to a later pass of the
                // main loop.
                if (UiHelper.shouldAllowAction() && TelvoRioDialog.isNotShowing(fragment.getParentFragmentManager())) {
                    AppContext.instance.mainHandler.post(new DispatchRunnable2(fragment, 7));
                }
                return;
            }
            case 27: {
                ((WatchFaceEditMainFragment) this.target).openEditor();
                return;
            }
            case 28: {
                ComponentButton.throws_((ComponentButton) this.target, view);
                return;
            }
            // Kinds outside 0 to 28 all reach this branch, which expects a ComponentFrameLayout
            // target.
            default: {
                ComponentFrameLayout.throws_((ComponentFrameLayout) this.target, view);
                return;
            }
        }
    }
}
