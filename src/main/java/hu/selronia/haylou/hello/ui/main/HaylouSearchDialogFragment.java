/*
 * Runs a dialog that helps find the watch by showing its signal strength and by sending a repeated
 * call-style alert. onResume registers RssiReceiver and starts rssiPoller on rssiHandler. While
 * the watch is connected, each poll asks MiBandIntentService for a READ_RSSI reading, and the
 * receiver later writes the reply into the shared rssi field, which the next poll draws with
 * updateRssiView. callTextRepeater resends the alert text every 10 s on callHandler once posted.
 * onPause, onDismiss and onDestroy all call stopUpdates, which removes the callbacks and
 * unregisters the receiver, so onResume can start everything again.
 */
package hu.selronia.haylou.hello.ui.main;

import hu.selronia.haylou.hello.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.UIBroadcastReceiver;
import hu.selronia.tibowa.ui.BaseActivityAbstract;

import java.lang.ref.WeakReference;

import unnamed.HaylouSearchBinding;
import unnamed.DialogShowListener;
import unnamed.DialogClickListener;
import androidx.fragment.app.DialogFragment;

public final class HaylouSearchDialogFragment extends DialogFragment
{
    /**
     * Created in onCreateDialog and set back to null in onDestroy.
     */
    public HaylouSearchBinding binding;
    /**
     * Non-null exactly while registered; onResume and stopUpdates use it as the sign that polling
     * is running.
     */
    public HaylouSearchDialogFragment.RssiReceiver rssiReceiver;
    /**
     * Last signal reading; 0 means there is no reading, and the view then shows nothing.
     */
    public int rssi = 0;
    /**
     * The signal image's frames 0 to 4 stand for strength levels; a frame is chosen with
     * selectDrawable rather than played.
     */
    public AnimationDrawable rssiAnimation;
    public Runnable rssiPoller;

    public Handler callHandler;
    public Runnable callTextRepeater;
    /**
     * Null while polling is stopped, so onResume knows to create a new handler.
     */
    public Handler rssiHandler;
    /** The READ_RSSI request that DeviceSearchRunnable builds once and sends on each poll. */
    public Intent rssiIntent;

    /**
     * Builds both runnables up front; they read the fragment's fields only when they run.
     */
    public HaylouSearchDialogFragment()
    {
        rssiPoller = new Runnable()
        {
            @Override
            public void run()
            {
                // Only poll while attached to an activity
                if (getActivity() == null)
                    return;

                // When connected, the view is drawn with the current value and a new reading is
                // requested. The reply arrives later through RssiReceiver, so the screen shows
                // each reading one poll after it was asked for.
                if(UIBroadcastReceiver.isConnectedMostRecently((((BaseActivityAbstract) requireActivity()).preferences)))
                {
                    updateRssiView();

                    rssiAnimation.isRunning();

                    Intent intent = new Intent(getActivity(), MiBandIntentService.class);
                    intent.setAction("hu.selronia.haylou.hello.action.READ_RSSI");
                    MiBandIntentService.startServiceOrForegroundService(getActivity(), intent);
                }
                else
                {
                    // When disconnected, the reading is cleared and the animation goes back to
                    // frame 0, so the view shows no signal.
                    rssi = 0;
                    if (rssiAnimation.isRunning())
                    {
                        rssiAnimation.stop();
                        rssiAnimation.selectDrawable(0);
                    }
                }

                updateRssiView();
                // Each run reposts itself after 3000 ms; only stopUpdates removing the callbacks
                // ends the chain.
                rssiHandler.postDelayed(this, 3000L);
            }
        };

        callTextRepeater = new Runnable()
        {
            @Override
            public void run()
            {
                // Stops repeating once the fragment is not resumed or the handler is gone.
                if(!isResumed() || callHandler == null)
                    return;

                Intent sendIntent = new Intent(getContext(), MiBandIntentService.class);
                sendIntent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT.toString());
                sendIntent.putExtra("hu.selronia.mibandage.extra.TEXT", getString(R.string.device_settings_search));
                sendIntent.putExtra("hu.sampleapps.mibandage.extra.TEXT_CALL_DEFAULT", true);
                MiBandIntentService.startServiceOrForegroundService(getContext(), sendIntent);

                // Resends every 10000 ms until stopUpdates clears callHandler's messages.
                callHandler.postDelayed(this, 10000L);
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The hosting activity is the lifecycle owner for the binding's LiveData.
        binding.setLifecycleOwner((BaseActivityAbstract) getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The dialog that super returns is not used; an AlertDialog holding the binding's view is
        // built instead.
        super.onCreateDialog(savedInstanceState);

        binding = (HaylouSearchBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(getContext()), R.layout.dialog_haylou_search, null, false, null);

        final Drawable alarmDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_alarm);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final String title = getString(R.string.device_settings_search);
        builder.setTitle(title);
        builder.setIcon(alarmDrawable);
        builder.setView(binding.mRoot);
        // The empty listener still closes the dialog, and the cleanup runs in onDismiss.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // closing handled in the onDismiss()
            }
        });

        // Created on the thread that builds the dialog, so posted runnables run on that thread.
        callHandler = new Handler();
        binding.callAlertButton.setOnClickListener(new DialogClickListener(this));

        // Create the dialog object and return it
        final Dialog dialog = builder.create();
        // Outside touches do not close the dialog, so it stays open until the user closes it.
        dialog.setCanceledOnTouchOutside(false);

        // rssi animation
        rssiAnimation = (AnimationDrawable) binding.signalImage.getDrawable();
        rssiAnimation.setEnterFadeDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        rssiAnimation.setExitFadeDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));

        dialog.setOnShowListener(new DialogShowListener(this));

        return dialog;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Each step of stopUpdates checks its own state first, so a call after onPause or
        // onDismiss does no harm.
        stopUpdates();
        binding.callAlertButton.setOnClickListener(null);
        binding = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // A selected call alert button means an alert is running, so the watch is told to stop it.
        // The application context is used because the fragment may be leaving.
        if (binding.callAlertButton.isSelected())
        {
            Intent intent = new Intent(getContext(), MiBandIntentService.class);
            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
            MiBandIntentService.startServiceOrForegroundService(getContext().getApplicationContext(), intent);
        }

        stopUpdates();

        super.onDismiss(dialog);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Polling and the receiver stop while paused, and onResume starts them again.
        stopUpdates();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The receiver being null shows that polling was stopped, so the receiver and the poller
        // start together.
        if (rssiReceiver == null)
        {
            rssiReceiver = new RssiReceiver(this);
            getContext().registerReceiver(rssiReceiver, new IntentFilter("hu.sampleapps.haylou.hello.action.READ_RSSI_RESULT"));

            if (isResumed())
            {
                if (rssiHandler == null)
                {
                    rssiHandler = new Handler();
                    rssiHandler.postDelayed(rssiPoller, 1500L);
                }

                // Polls once now, and also posts a run after 1500 ms. Every run then reposts
                // itself 3000 ms later.
                rssiPoller.run();
            }
        }
    }

    public void updateRssiView()
    {
        if (rssi != 0)
        {
            binding.signalImage.setEnabled(true);
            binding.signalText.setText(String.valueOf(rssi));
            binding.signalLabel.setVisibility(View.VISIBLE);

            // Pick one of the five signal strength frames
            int realRssi = Math.abs(rssi);
            // The thresholds use the absolute value. For example, -72 gives 72, which is at least
            // 68 and below 76, so frame 1 is chosen; -95 gives frame 4.
            if (realRssi < 68)
            {
                rssiAnimation.selectDrawable(0);
            }
            else if (realRssi < 76)
            {
                rssiAnimation.selectDrawable(1);
            }
            else if (realRssi < 84)
            {
                rssiAnimation.selectDrawable(2);
            }
            else if (realRssi < 90)
            {
                rssiAnimation.selectDrawable(3);
            }
            else
            {
                rssiAnimation.selectDrawable(4);
            }
        }
        else
        {
            binding.signalImage.setEnabled(false);
            binding.signalText.setText("");
            binding.signalLabel.setVisibility(View.INVISIBLE);
        }
    }

    public void stopUpdates()
    {
        if (rssiAnimation.isRunning())
        {
            rssiAnimation.stop();
            rssiAnimation.selectDrawable(0);
        }

        // Set back to null so the next onResume creates a new handler and posts the poller again.
        if (rssiHandler != null)
        {
            rssiHandler.removeCallbacks(rssiPoller);
            rssiHandler = null;
        }

        if (callHandler != null)
        {
            // Clears every pending message on this handler, including a queued callTextRepeater;
            // the handler itself is kept.
            callHandler.removeCallbacksAndMessages(null);
        }

        if (rssiReceiver != null)
        {
            getContext().unregisterReceiver(rssiReceiver);
            rssiReceiver = null;
        }
    }

    /**
     * Receives the RSSI result broadcasts
     */
    public static class RssiReceiver extends BroadcastReceiver
    {
        /**
         * Weak, so a registered receiver does not keep a finished fragment alive.
         */
        public final WeakReference<HaylouSearchDialogFragment> fragmentReference;

        public RssiReceiver(HaylouSearchDialogFragment sourceFragment)
        {
            fragmentReference = new WeakReference<HaylouSearchDialogFragment>(sourceFragment);
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            final HaylouSearchDialogFragment fragment = fragmentReference.get();

            if (intent.getAction().equals("hu.sampleapps.haylou.hello.action.READ_RSSI_RESULT"))
            {
                if (fragment != null)
                {
                    int rssi = intent.getIntExtra("hu.sampleapps.haylou.hello.extra.RSSI", 0);
                    // Zero replies are ignored, so the last good value stays until the poller
                    // clears it on disconnect.
                    if (rssi != 0)
                    {
                        fragmentReference.get().rssi = rssi;
                    }
                }
            }
        }
    }
}
