/*
 * Bundles an action code, a target object and a boolean into a Runnable, so a one-argument boolean
 * action can be posted and carried out later. run() switches on kind, casts target to the type
 * that kind expects and applies flag to it. The actions include toggling a player setting, showing
 * purchase input, writing a band command, bonding or unbonding a Bluetooth device, loading step
 * settings, reporting an auth result, or forwarding to a library call. Kind and target must match,
 * or the cast in run() throws ClassCastException.
 */
package app.audio;

import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.AuthResultReceiver;
import app.device.BandUuids;
import app.device.CommandType;
import app.device.MiBandSupport;
import app.purchase.EditorActionListener;
import app.purchase.PurchaseTextWatcher;

import com.applovin.impl.l4;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.inmobi.media.Wg;
import com.vungle.ads.internal.ui.VungleWebClient;

import hu.selronia.haylou.hello.R;
import json.writer.WriterConfig;

import hu.selronia.tibowa.AndroidBroadcastReceiver;
import hu.selronia.tibowa.ui.BaseActivityAbstract;
import hu.selronia.tibowa.ui.call.CallContactsEditFragment;
import hu.selronia.tibowa.ui.purchase.PurchaseFragment;
import hu.selronia.haylou.hello.ui.step.BottomSheetStepSettingDialogFragment;

import io.appmetrica.analytics.impl.Zb;

import java.lang.ref.Reference;
import java.util.UUID;

import mediautil.BinarySearch;

import playback.PlaybackEventDispatcher;

import yads.sh3;
import yads.uk;

public final class AudioActionTask implements Runnable {
    /**
     * The boolean handed to the chosen action; for kind 2 it becomes the last payload byte (true
     * gives 1, false gives 0).
     */
    public final boolean flag;
    /**
     * Selects the branch in run(): 0–15 have their own cases, and any other value falls to the
     * default branch, which casts target to uk.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must be the one run() casts to for this kind.
     */
    public final Object target;

    /**
     * Fixes kind at 8, so run() passes flag and this client to VungleWebClient.super_.
     */
    public AudioActionTask(boolean flag, VungleWebClient client) {
        this.kind = 8;
        this.flag = flag;
        this.target = client;
    }

    public AudioActionTask(int arg, Object obj, boolean flag) {
        this.kind = arg;
        this.target = obj;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns right after its action, so exactly one branch runs per call.
        switch (this.kind) {
            case 0:
                AudioEventDispatcher eventDispatcher = (AudioEventDispatcher) this.target;
                boolean enabled = this.flag;
                androidx.media3.exoplayer.c_2 player = eventDispatcher.player;
                int grade = WriterConfig.level;
                androidx.media3.exoplayer.f_2 internal = player.final_;
                // A change is acted on only when the value differs: it stores the flag in
                // internal.m and calls import_(23, …) with an a_2 carrying the new value. Setting
                // the same value again does nothing.
                if (internal.m != enabled) {
                    internal.m = enabled;
                    internal.continue_.import_(23, new androidx.media3.exoplayer.a_2(enabled, 0));
                    return;
                }
                return;
            case 1:
                PurchaseFragment fragment = (PurchaseFragment) this.target;
                boolean enabled2 = this.flag;
                String product = PurchaseFragment.DECODED_PRIMARY;
                // Nothing happens if the fragment's view is inactive or binding is null, since
                // every view below comes from binding. A true flag also leaves the input
                // untouched.
                if (fragment.isViewActive()) {
                    binding.PurchaseBinding binding_ = fragment.binding;
                    if (binding_ != null && !enabled2) {
                        // Shows the input layout and message (0 is View.VISIBLE). Then it fills
                        // the field with getAdConfig().getString for key DECODED_PRIMARY,
                        // defaulting to null, and only after that attaches the text watcher and
                        // editor-action listener.
                        binding_.inputLayout.setVisibility(0);
                        fragment.binding.messageText.setVisibility(0);
                        ((TextInputEditText) fragment.binding.inputEditText).setText(fragment.getAdConfig().getString(product, null));
                        ((TextInputEditText) fragment.binding.inputEditText).addTextChangedListener(new PurchaseTextWatcher(fragment, 0));
                        ((TextInputEditText) fragment.binding.inputEditText).setOnEditorActionListener(new EditorActionListener(fragment));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                BandUuids bandUuids = (BandUuids) this.target;
                int i = this.flag ? 1 : 0;
                UUID uuid = BandUuids.SERVICE_UUID;
                // Sends the bonded broadcast before the write, then waits below.
                AndroidBroadcastReceiver.sendSetBonded(AppContext.instance, true);
                try {
                    // Blocks whichever thread runs this task for 5 seconds before writing;
                    // blocking the Android main thread this long risks an ANR.
                    Thread.sleep(5000);
                    // The first command byte, 26, is reused with a trailing 0 after
                    // RESPONSE_HEADER to form the expected response prefix passed to writeCommand.
                    byte[] command = {26, 113};
                    byte[] payload = bandUuids.buildPayload(command, new byte[]{37, (byte) i});
                    MiBandSupport.getInstanceWithAuth(AppContext.instance.getPreferences()).writeCommand(CommandType.SET_INCOMING_CALL, bandUuids.device, payload, BandUuids.prefixBytes(BandUuids.RESPONSE_HEADER, new byte[]{command[0], 0}));
                    return;
                } catch (Exception e2) {
                    Log.e("TiBoWa", bandUuids.device.name() + ".setIncomingCall() ", e2);
                    return;
                }
            case 3:
                String address = (String) this.target;
                boolean enabled3 = this.flag;
                PendingIntent pendingIntent = MiBandSupport.pendingIntent;
                // Here target is the device's Bluetooth address string.
                BluetoothDevice remoteDevice = AppContext.instance.getBluetoothManager().getAdapter().getRemoteDevice(address);
                if (remoteDevice != null) {
                    try {
                        // True starts bonding unless getBondState() is 12
                        // (BluetoothDevice.BOND_BONDED), so an already bonded device is left
                        // alone. False calls removeBond through reflection. Exceptions from either
                        // path are logged together with the flag value.
                        if (enabled3) {
                            if (remoteDevice.getBondState() != 12) {
                                remoteDevice.createBond();
                                return;
                            }
                            return;
                        }
                        ((Boolean) remoteDevice.getClass().getMethod("removeBond", null).invoke(remoteDevice, null)).getClass();
                        return;
                    } catch (Exception e3) {
                        AppContext.instance.logError("MiBandSupport.setBonded() enabled: " + enabled3, e3);
                        return;
                    }
                } else {
                    return;
                }
            // Kinds 4–8, 11–13, 15 and the default only forward flag to a method of target or to a
            // static helper that takes target.
            case 4:
                l4.private__2((l4) this.target, this.flag);
                return;
            case 5:
                AudioRendererEventListener.EventDispatcher.while_((AudioRendererEventListener.EventDispatcher) this.target, this.flag);
                return;
            case 6:
                ViewUtils.showKeyboard((View) this.target, this.flag);
                return;
            case 7:
                ((com.startapp.sdk.adsbase.c_2) this.target).b(this.flag);
                return;
            case 8:
                VungleWebClient.super_(this.flag, (VungleWebClient) this.target);
                return;
            case 9:
                PlaybackEventDispatcher playbackDispatcher = (PlaybackEventDispatcher) this.target;
                boolean enabled4 = this.flag;
                io.bidmachine.media3.exoplayer.lpt1 bidPlayer = playbackDispatcher.player;
                int grade2 = BinarySearch.level;
                io.bidmachine.media3.exoplayer.lpt4 bidInternal = bidPlayer.final_;
                // Follows the same change-only rule as kind 0, for the other player type: q is
                // updated and package__2(23, …) called only when the flag differs.
                if (bidInternal.q != enabled4) {
                    bidInternal.q = enabled4;
                    bidInternal.strictfp_.package__2(23, new androidx.media3.exoplayer.a_2(enabled4, 3));
                    return;
                }
                return;
            case 10:
                BottomSheetStepSettingDialogFragment bottomSheetStepSettingDialogFragment = (BottomSheetStepSettingDialogFragment) this.target;
                boolean enabled5 = this.flag;
                ((BaseActivityAbstract) bottomSheetStepSettingDialogFragment.requireActivity()).getClass();
                // Posts the default step goal as text to the app handler. With a true flag it also
                // stores the step settings on the fragment and posts step length, weight and
                // height, so those fields are filled later on the handler's thread.
                AppPreferences preferences = AppContext.instance.getPreferences();
                String stepGoal = String.valueOf(preferences.getStepGoalDefault());
                AppContext.instance.handler.post(new com.startapp.sdk.internal.com3_2(22, bottomSheetStepSettingDialogFragment, stepGoal));
                if (enabled5) {
                    bottomSheetStepSettingDialogFragment.stepSettings = preferences.getStepSettings();
                    AppContext.instance.handler.post(new com.mbridge.msdk.config.dynamic.utils.image.Com1_2(bottomSheetStepSettingDialogFragment, preferences.getStepLength(), String.valueOf(preferences.getUserWeight()), preferences.getUserHeight()));
                    return;
                }
                return;
            case 11:
                Wg.a((Context) this.target, this.flag);
                return;
            case 12:
                Zb.a((Zb) this.target, this.flag);
                return;
            case 13:
                ((io.bidmachine.util.ResultCallback) this.target).execute(this.flag);
                return;
            case 14:
                AuthResultReceiver authResultReceiver = (AuthResultReceiver) this.target;
                boolean succeeded = this.flag;
                Reference reference = authResultReceiver.fragmentRef;
                // A failed result shows R.string.call_contacts_auth_failed in a snackbar on the
                // fragment's coordinator; a successful one calls onAuthSuccess on the same
                // fragment.
                if (!succeeded) {
                    // The fragment may already be gone when the result arrives.
                    if (reference != null && reference.get() != null) {
                        Snackbar.make(((CallContactsEditFragment) reference.get()).binding.coordinator, R.string.call_contacts_auth_failed, 0).show();
                    }
                    return;
                } else if (reference != null && reference.get() != null) {
                    ((CallContactsEditFragment) authResultReceiver.fragmentRef.get()).onAuthSuccess();
                    return;
                } else {
                    return;
                }
            case 15:
                sh3.b((ViewGroup) this.target, this.flag);
                return;
            default:
                ((uk) this.target).a(this.flag);
                return;
        }
    }
}
