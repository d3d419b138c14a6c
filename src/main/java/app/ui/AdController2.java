/*
 * Runs one of many deferred actions that each take a single int. kind picks a branch, target is
 * cast to the type that branch expects, and argument is the int passed along, such as a list
 * position, icon size, sheet state or focus change. run reads only the three final fields and
 * keeps no state between calls. Most branches forward to one method; the audio focus, event and
 * navigation branches do more. Every kind without its own case, including negative values, falls
 * into the notification scroll branch.
 */
package app.ui;

import AudioPlayerHost.ErrorFormatter;

import app.config.model.EventCollector;
import app.device.AppContext;
import androidx.navigation.NavController;
import app.notification.filter.NotificationDeleteClickListener;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import androidx.media3.exoplayer.com2_2;
import androidx.media3.exoplayer.com3_2;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.CodeTask;

import com.applovin.impl.sdk.i_2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.inmobi.media.e2_2;
import com.inmobi.media.xa_2;
import com.my.target.e5_2;
import com.my.target.y4;
import com.my.tracker.obfuscated.i2_2;

import io.bidmachine.media3.exoplayer.lpt8_2;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenDetailsFragment;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureDetailsFragment;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.tibowa.ui.pulse.PulseDetailsFragment;
import hu.selronia.tibowa.ui.sleep.SleepDetailsFragment;
import hu.selronia.tibowa.ui.step.StepDetailsFragment;
import hu.selronia.tibowa.ui.workout.WorkoutDetailsFragment;

import java.util.HashMap;

import net.pubnative.lite.sdk.mraid.MRAIDView;

import yads.ln2;
import yads.ok;

public final class AdController2 implements Runnable {
    /**
     * Selects the branch in run; the values 0 to 23 each have their own case.
     */
    public final int kind;
    /**
     * A target whose runtime type does not match the kind throws ClassCastException when run.
     */
    public final Object target;
    public final int argument;

    public AdController2(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind to 13 for an lpt8_2 target; the boolean parameter is never read.
     */
    public AdController2(lpt8_2 target, int argument, boolean unused) {
        this.kind = 13;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.argument);
                return;
            case 1:
                ((PulseDetailsFragment) this.target).binding.list.scrollToPosition(this.argument);
                return;
            case 2:
                {
                    com2_2 listener = (com2_2) this.target;
                    int focusChange = this.argument;
                    // The focus manager is the listener's c field, the same field that kind 22
                    // treats as an OnAudioFocusChangeListener.
                    com3_2 focusManager = (com3_2) listener.c;
                    // The values -3, -2, -1 and 1 each have a branch; any other value is only
                    // logged.
                    if (focusChange != -3 && focusChange != -2) {
                        if (focusChange != -1) {
                            if (focusChange != 1) {
                                ErrorFormatter.log(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                            } else {
                                // For 1, the manager's state is set to 2 before the player
                                // callback runs with arguments 1 and 1.
                                focusManager.default_(2);
                                androidx.media3.exoplayer.c_2 callback = focusManager.extends_;
                                if (callback != null) {
                                    androidx.media3.exoplayer.f_2 player = callback.final_;
                                    player.f(player.transient_(), 1, 1);
                                }
                            }
                        } else {
                            // For -1, the player is called with -1 and 2 first, then throws_ runs
                            // and the state becomes 1. With no callback, only those last two steps
                            // happen.
                            androidx.media3.exoplayer.c_2 callback = focusManager.extends_;
                            if (callback != null) {
                                androidx.media3.exoplayer.f_2 player = callback.final_;
                                player.f(player.transient_(), -1, 2);
                            }
                            focusManager.throws_();
                            focusManager.default_(1);
                        }
                    } else if (focusChange != -2) {
                        // For -3, only the state changes, to 4, and the player is not called.
                        focusManager.default_(4);
                    } else {
                        // For -2, the player is called with 0 and 1 before the state becomes 3.
                        androidx.media3.exoplayer.c_2 callback = focusManager.extends_;
                        if (callback != null) {
                            androidx.media3.exoplayer.f_2 player = callback.final_;
                            player.f(player.transient_(), 0, 1);
                        }
                        focusManager.default_(3);
                    }
                    return;
                }
            // Kinds 3, 4, 5, 8, 11, 12, 16 and 19 pass target and argument to a static helper that
            // takes the target as its first parameter.
            case 3:
                com.applovin.impl.adview.a_2.private__2((com.applovin.impl.adview.a_2) this.target, this.argument);
                return;
            case 4:
                i_2.throws_((i_2.a_2) this.target, this.argument);
                return;
            case 5:
                MaxAdPlacer.throws_((MaxAdPlacer) this.target, this.argument);
                return;
            case 6:
                ((MaterialButton) this.target).setIconSize(this.argument);
                return;
            case 7:
                {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                    int i = this.argument;
                    // Settles the sheet in state i (the behaviour's public form of the step: with
                    // no sheet view it only records the state).
                    sideSheetBehavior.setState(i);
                    return;
                }
            case 8:
                i2_2.finally_((i2_2) this.target, this.argument);
                return;
            case 9:
                ((SleepDetailsFragment) this.target).binding.recyclerView.scrollToPosition(this.argument);
                return;
            case 10:
                ((StepDetailsFragment) this.target).binding.recyclerView.scrollToPosition(this.argument);
                return;
            case 11:
                e2_2.a((e2_2) this.target, this.argument);
                return;
            case 12:
                xa_2.a((xa_2) this.target, this.argument);
                return;
            case 13:
                {
                    lpt8_2 adBindingHolder = (lpt8_2) this.target;
                    int i2 = this.argument;
                    // argument indexes final_, so it must be in range or
                    // ArrayIndexOutOfBoundsException is thrown. The event sent is always 1033 with
                    // a CodeTask(22), addressed to the collector's own id.
                    EventCollector sender = adBindingHolder.w;
                    int value = ((io.bidmachine.media3.exoplayer.com3_2) adBindingHolder.final_[i2].super_).b;
                    sender.sendEvent(sender.getId(), 1033, new CodeTask(22));
                    return;
                }
            case 14:
                ((WorkoutDetailsFragment) this.target).binding.recyclerView.scrollToPosition(this.argument);
                return;
            case 15:
                ((BloodOxygenDetailsFragment) this.target).binding.recordsList.scrollToPosition(this.argument);
                return;
            case 16:
                MRAIDView.import_((MRAIDView) this.target, this.argument);
                return;
            case 17:
                ((BloodPressureDetailsFragment) this.target).binding.list.scrollToPosition(this.argument);
                return;
            case 18:
                ((e5_2) this.target).b(this.argument);
                return;
            case 19:
                y4.a_2.throws_((y4.a_2) this.target, this.argument);
                return;
            case 20:
                ((ln2) this.target).a(this.argument);
                return;
            case 21:
                ((ok) this.target).a(this.argument);
                return;
            case 22:
                ((AudioManager.OnAudioFocusChangeListener) ((com2_2) this.target).c).onAudioFocusChange(this.argument);
                return;
            case 23:
                {
                    MainActivity activity = (MainActivity) this.target;
                    int tabIndex = this.argument;
                    // Any failure here, including a null current back stack entry, is logged under
                    // MainActivity.onIntentActionCheck() and not thrown.
                    try {
                        NavController navController = activity.navController;
                        if (navController != null) {
                            // Leave for device pairing first unless already on the home destination
                            if (navController.getCurrentBackStackEntry().getDestination().getId() != R.id.home) {
                                NavController pairingNavController = activity.navController;
                                // This map is always empty, so the label is always the
                                // pull_pairing_devices string.
                                HashMap map = new HashMap<>();
                                Bundle bundle = new Bundle();
                                if (map.containsKey("label")) {
                                    bundle.putInt("label", (Integer) map.get("label"));
                                } else {
                                    bundle.putInt("label", R.string.pull_pairing_devices);
                                }
                                pairingNavController.navigate(R.id.action_global_device_pairing_fragment, bundle, null, null);
                            }
                            // The sync screen opens every time, after the pairing screen when that
                            // opened. tabIndex is always in this map, so the bundle always carries
                            // it.
                            HashMap map = new HashMap<>();
                            map.put("tabIndex", tabIndex);
                            NavController syncNavController = activity.navController;
                            Bundle bundle = new Bundle();
                            if (map.containsKey("tabIndex")) {
                                bundle.putInt("tabIndex", (Integer) map.get("tabIndex"));
                            }
                            syncNavController.navigate(R.id.action_global_sync_fragment, bundle, null, null);
                        }
                    } catch (Exception e) {
                        AppContext.instance.logError("MainActivity.onIntentActionCheck()", e);
                    }
                    return;
                }
            default:
                {
                    NotificationDeleteClickListener notificationDeleteClickListener = (NotificationDeleteClickListener) this.target;
                    int i1 = this.argument;
                    unnamed.FragmentNotificationBinding binding = notificationDeleteClickListener.fragment.binding;
                    // A null binding skips the scroll, and errors from the scroll itself are
                    // logged rather than thrown.
                    if (binding != null) {
                        try {
                            // The page holds its list itself (its binding has none).
                            notificationDeleteClickListener.fragment.recyclerView.smoothScrollToPosition(i1);
                        } catch (Exception e) {
                            AppContext.instance.logError("NotificationFragment.onRemovedNotificationGroup()", e);
                        }
                    }
                    return;
                }
        }
    }
}
