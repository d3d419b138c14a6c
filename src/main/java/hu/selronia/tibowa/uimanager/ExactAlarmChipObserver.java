/*
 * Keeps an exact-alarm chip in a fragment in step with whether the app may schedule exact alarms.
 * On create it inflates the chip through throws_ when throws_() is false and wires its click to
 * FragmentClickListener. On start it checks the permission again and shows or hides extends_. The
 * fields must be set before the lifecycle reaches create, and onDestroy clears them all.
 */
package hu.selronia.tibowa.uimanager;

import android.app.AlarmManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.chip.Chip;
import com.google.android.material.materialswitch.MaterialSwitch;

import hu.selronia.haylou.hello.R;
import java.lang.ref.WeakReference;

public final class ExactAlarmChipObserver implements DefaultLifecycleObserver
{
    public WeakReference
            <

                androidx.databinding.lpt8_2

            >

            chipRef;
    public WeakReference
            <

                com.google.android.material.materialswitch.MaterialSwitch

            >

            switchRef;
    public AlarmManager alarmManager;
    public WeakReference
            <

                androidx.fragment.app.Fragment

            >

            fragmentRef;

    @Override
    public final void onStart(LifecycleOwner owner)
    {
        // Nothing happens unless the fragment and the chipRef target are both still reachable.
        if (this.fragmentRef != null && this.fragmentRef.get() != null && this.chipRef != null && this.chipRef.get() != null)
        {
            boolean canScheduleExactAlarms = this.alarmManager.canScheduleExactAlarms();
            if (!canScheduleExactAlarms)
            {
                // onCreate inflates only when throws_() is false, so here nothing is inflated; the
                // check only guards the visibility change.
                if (this.chipRef.get().throws_())
                {
                    // If a switch is still reachable, the chip is shown only when the switch is
                    // checked, and an unchecked switch leaves visibility as it was; with no switch
                    // the chip is shown.
                    if (this.switchRef != null && this.switchRef.get() != null)
                    {
                        if (this.switchRef.get().isChecked())
                        {
                            this.chipRef.get().extends_.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        this.chipRef.get().extends_.setVisibility(View.VISIBLE);
                    }
                }
            }
            else
            {
                // Once exact alarms are allowed, the chip is hidden on each start where throws_()
                // is true.
                if (this.chipRef.get().throws_())
                {
                    this.chipRef.get().extends_.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner)
    {
        if (this.fragmentRef != null && this.fragmentRef.get() != null)
        {
            Fragment fragment = this.fragmentRef.get();
            boolean canScheduleExactAlarms = this.alarmManager.canScheduleExactAlarms();
            if (!canScheduleExactAlarms)
            {
                if (!this.chipRef.get().throws_())
                {
                    // The inflated view is searched for R.id.exact_alarm_chip, which receives the
                    // click listener below.
                    Chip v = (Chip) this.chipRef.get().throws_.inflate().findViewById(R.id.exact_alarm_chip);
                    if (this.switchRef != null && this.switchRef.get() != null)
                    {
                        if (!this.switchRef.get().isChecked())
                        {
                            // Unlike onStart, here an unchecked switch hides extends_ right after
                            // inflating.
                            this.chipRef.get().extends_.setVisibility(View.GONE);
                        }
                    }
                    // Action 1 is passed with the fragment read at the start of this call.
                    v.setOnClickListener(new FragmentClickListener(fragment, 1));
                }
                else
                {
                    if (this.switchRef != null && this.switchRef.get() != null)
                    {
                        if (this.switchRef.get().isChecked())
                        {
                            this.chipRef.get().extends_.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        this.chipRef.get().extends_.setVisibility(View.VISIBLE);
                    }
                }
            }
            else
            {
                if (this.chipRef.get().throws_())
                {
                    this.chipRef.get().extends_.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner)
    {
        // Each reference is cleared and set to null, so the observer holds nothing after destroy,
        // and a later onCreate or onStart returns at once because fragmentRef is null.
        if (this.fragmentRef != null)
        {
            this.fragmentRef.clear();
            this.fragmentRef = null;
        }
        if (this.chipRef != null)
        {
            this.chipRef.clear();
            this.chipRef = null;
        }
        if (this.switchRef != null)
        {
            this.switchRef.clear();
            this.switchRef = null;
        }
        if (this.alarmManager != null)
        {
            this.alarmManager = null;
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner)
    {
    }

    @Override
    public final void onResume(LifecycleOwner owner)
    {
    }

    @Override
    public final void onStop(LifecycleOwner owner)
    {
    }
}
