/*
 * Shows five optional timestamps from a SleepViewModel (workout, activity, blood oxygen, sleep and
 * pulse) as locale dates in five fields. Each timestamp is a MutableLiveData registered under
 * local field ids 0 through 4. When one changes, interface_ sends it to a handler that sets that
 * field's dirty bit (1, 2, 4, 8 or 16). executeBindings takes and clears the flags, re-registers
 * and reads each dirty LiveData, and records whether its value is present. It then formats present
 * values with DateFormat and writes text only to the views whose group is dirty.
 */
package app.ui.binding;

import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.ads2.ViewUtils2;
import app.ui.settings.SleepViewModel;
import hu.selronia.haylou.hello.R;

public final class ScheduleBindingImpl extends EditFormBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 128.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 10, 15, 20, 21, 25 and 30 from this table are cast in the private constructor; the
        // NestedScrollView and the five inputs use slots 0 to 5, which this table does not list.
        sparseIntArray.put(R.id.divider_export_activity, 9);
        sViewsWithIds.put(R.id.divider_export_blood_oxygen, 24);
        sViewsWithIds.put(R.id.divider_export_pulse, 19);
        sViewsWithIds.put(R.id.divider_export_sleep, 14);
        sViewsWithIds.put(R.id.divider_export_workout, 29);
        sViewsWithIds.put(R.id.export_blood_oxygen_button, 10);
        sViewsWithIds.put(R.id.export_activity_card, 6);
        sViewsWithIds.put(R.id.export_activity_icon, 8);
        sViewsWithIds.put(R.id.export_activity_text, 7);
        sViewsWithIds.put(R.id.export_blood_oxygen_date, 25);
        sViewsWithIds.put(R.id.export_blood_oxygen_card, 21);
        sViewsWithIds.put(R.id.export_blood_oxygen_icon, 23);
        sViewsWithIds.put(R.id.export_blood_oxygen_text, 22);
        sViewsWithIds.put(R.id.export_activity_button, 20);
        sViewsWithIds.put(R.id.export_pulse_card, 16);
        sViewsWithIds.put(R.id.export_pulse_icon, 18);
        sViewsWithIds.put(R.id.export_pulse_text, 17);
        sViewsWithIds.put(R.id.export_sleep_button, 15);
        sViewsWithIds.put(R.id.export_sleep_card, 11);
        sViewsWithIds.put(R.id.export_sleep_icon, 13);
        sViewsWithIds.put(R.id.export_sleep_text, 12);
        sViewsWithIds.put(R.id.export_workout_date, 30);
        sViewsWithIds.put(R.id.export_workout_card, 26);
        sViewsWithIds.put(R.id.export_workout_icon, 28);
        sViewsWithIds.put(R.id.export_workout_text, 27);
    }

    public ScheduleBindingImpl(View view) {
        // 31 slots cover the highest index in sViewsWithIds, which is 30.
        this(view, ViewDataBinding.volatile_(view, 31, sViewsWithIds));
    }

    private ScheduleBindingImpl(View view, Object[] bindings) {
        super(view, (MaterialButton) bindings[10], (TextInputEditText) bindings[1], (MaterialButton) bindings[25],
                (MaterialCardView) bindings[21], (TextInputEditText) bindings[4], (MaterialButton) bindings[20],
                (TextInputEditText) bindings[3], (MaterialButton) bindings[15], (TextInputEditText) bindings[2],
                (MaterialButton) bindings[30], (TextInputEditText) bindings[5]);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.fifthInput.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        Long l;
        boolean z;
        Long l2;
        boolean z2;
        Long l3;
        boolean z3;
        Long l4;
        boolean z4;
        Long l5;
        boolean z5;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SleepViewModel sleepViewModel = this.viewModel;
        // 223 is the union of bits 1, 2, 4, 8, 16, 64 and 128. If none is set, every value stays
        // null and every later group mask tests zero, so no view is written.
        if ((j & 223) != 0) {
            // Each group mask is its own field bit plus 64 and 128, so invalidateAll's 128
            // refreshes all five groups; for workoutTime, 193 = 1 + 64 + 128.
            if ((j & 193) != 0) {
                androidx.lifecycle.MutableLiveData<Long> z_2Var5;
                if (sleepViewModel != null) {
                    z_2Var5 = sleepViewModel.workoutTime;
                } else {
                    z_2Var5 = null;
                }
                // Each dirty pass redoes the registration with the current LiveData, or with null
                // when there is no view model, tying local field 0 to the id that interface_ later
                // reports.
                updateLiveDataRegistration(0, z_2Var5);
                if (z_2Var5 != null) {
                    l = z_2Var5.getValue();
                } else {
                    l = null;
                }
                // Presence is stored in j as 32768 (value) or 16384 (null), so the formatting step
                // below needs only one bit test.
                z = l != null;
                if ((j & 193) != 0) {
                    if (z) {
                        j |= 32768;
                    } else {
                        j |= 16384;
                    }
                }
            } else {
                z = false;
                l = null;
            }
            // Same pattern for activityTime: field id 1, mask 194, presence bits 2048 and 1024.
            if ((j & 194) != 0) {
                androidx.lifecycle.MutableLiveData<Long> z_2Var4;
                if (sleepViewModel != null) {
                    z_2Var4 = sleepViewModel.activityTime;
                } else {
                    z_2Var4 = null;
                }
                updateLiveDataRegistration(1, z_2Var4);
                if (z_2Var4 != null) {
                    l2 = z_2Var4.getValue();
                } else {
                    l2 = null;
                }
                z2 = l2 != null;
                if ((j & 194) != 0) {
                    if (z2) {
                        j |= 2048;
                    } else {
                        j |= 1024;
                    }
                }
            } else {
                l2 = null;
                z2 = false;
            }
            // Same pattern for bloodOxygenTime: field id 2, mask 196, presence bits 8192 and 4096.
            if ((j & 196) != 0) {
                androidx.lifecycle.MutableLiveData<Long> z_2Var3;
                if (sleepViewModel != null) {
                    z_2Var3 = sleepViewModel.bloodOxygenTime;
                } else {
                    z_2Var3 = null;
                }
                updateLiveDataRegistration(2, z_2Var3);
                if (z_2Var3 != null) {
                    l3 = z_2Var3.getValue();
                } else {
                    l3 = null;
                }
                z3 = l3 != null;
                if ((j & 196) != 0) {
                    if (z3) {
                        j |= 8192;
                    } else {
                        j |= 4096;
                    }
                }
            } else {
                l3 = null;
                z3 = false;
            }
            // Same pattern for sleepTime: field id 3, mask 200, presence bits 512 and 256.
            if ((j & 200) != 0) {
                androidx.lifecycle.MutableLiveData<Long> z_2Var2;
                if (sleepViewModel != null) {
                    z_2Var2 = sleepViewModel.sleepTime;
                } else {
                    z_2Var2 = null;
                }
                updateLiveDataRegistration(3, z_2Var2);
                if (z_2Var2 != null) {
                    l4 = z_2Var2.getValue();
                } else {
                    l4 = null;
                }
                z4 = l4 != null;
                if ((j & 200) != 0) {
                    if (z4) {
                        j |= 512;
                    } else {
                        j |= 256;
                    }
                }
            } else {
                l4 = null;
                z4 = false;
            }
            // Same pattern for pulseTime: field id 4, mask 208, presence bits 131072 and 65536.
            if ((j & 208) != 0) {
                androidx.lifecycle.MutableLiveData<Long> z_2Var;
                if (sleepViewModel != null) {
                    z_2Var = sleepViewModel.pulseTime;
                } else {
                    z_2Var = null;
                }
                updateLiveDataRegistration(4, z_2Var);
                if (z_2Var != null) {
                    l5 = z_2Var.getValue();
                } else {
                    l5 = null;
                }
                z5 = l5 != null;
                if ((j & 208) != 0) {
                    if (z5) {
                        j |= 131072;
                    } else {
                        j |= 65536;
                    }
                }
            } else {
                l5 = null;
                z5 = false;
            }
        } else {
            // No group is dirty, so all values are null and all presence flags false.
            l = null;
            l2 = null;
            l3 = null;
            l4 = null;
            l5 = null;
            z = false;
            z2 = false;
            z3 = false;
            z4 = false;
            z5 = false;
        }
        // Each date is formatted only when its presence bit was set above for a non-null Long;
        // java.text.DateFormat formats a Number as epoch milliseconds in the root context's locale
        // date format.
        String format = (8192 & j) != 0 ? DateFormat.getDateFormat(this.mRoot.getContext()).format(l3) : null;
        String format2 = (131072 & j) != 0 ? DateFormat.getDateFormat(this.mRoot.getContext()).format(l5) : null;
        String format3 = (512 & j) != 0 ? DateFormat.getDateFormat(this.mRoot.getContext()).format(l4) : null;
        String format4 = (32768 & j) != 0 ? DateFormat.getDateFormat(this.mRoot.getContext()).format(l) : null;
        String format5 = (j & 2048) != 0 ? DateFormat.getDateFormat(this.mRoot.getContext()).format(l2) : null;
        // Three outcomes per group: dirty with a value gives the date, dirty with null gives "" so
        // the view is cleared, and not dirty gives null with the view left alone. Example: j = 2
        // (activityTime only) gives 2 & 194 != 0, so secondInput updates. It also gives 2 & 193
        // == 0, so fifthButton is untouched.
        long j2 = j & 200;
        if (j2 != 0) {
            if (!z4) {
                format3 = "";
            }
        } else {
            format3 = null;
        }
        long j3 = j & 194;
        if (j3 != 0) {
            if (!z2) {
                format5 = "";
            }
        } else {
            format5 = null;
        }
        long j4 = j & 196;
        if (j4 != 0) {
            if (!z3) {
                format = "";
            }
        } else {
            format = null;
        }
        long j5 = j & 193;
        if (j5 != 0) {
            if (!z) {
                format4 = "";
            }
        } else {
            format4 = null;
        }
        long j6 = j & 208;
        if (j6 != 0) {
            if (!z5) {
                format2 = "";
            }
        } else {
            format2 = null;
        }
        // Mapping: activityTime goes to secondInput, bloodOxygenTime to secondButton, pulseTime to
        // thirdInput, sleepTime to fifthInput and workoutTime to fifthButton; firstInput and
        // fourthInput get no text here.
        if (j3 != 0) {
            ViewUtils2.setTextIfChanged(this.secondInput, format5);
        }
        if (j4 != 0) {
            ViewUtils2.setTextIfChanged(this.secondButton, format);
        }
        if (j6 != 0) {
            ViewUtils2.setTextIfChanged(this.thirdInput, format2);
        }
        if (j2 != 0) {
            ViewUtils2.setTextIfChanged(this.fifthInput, format3);
        }
        if (j5 != 0) {
            ViewUtils2.setTextIfChanged(this.fifthButton, format4);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 is in every group mask, so a full rebind re-registers and redraws all five
            // dates.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean interface_(int i, int i2, Object obj) {
        // The local field id picks the handler: 0 is workout, 1 activity, 2 blood oxygen and 3
        // sleep, matching the ids passed to updateLiveDataRegistration; id 4 (pulseTime) is
        // handled inline with bit 16.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Only change id 0 counts; for field 4 any other id returns false and
                        // leaves the flags alone.
                        if (i == 4 && i2 == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 16;
                            }
                            return true;
                        }
                        return false;
                    }
                    return onChangeSleepTime(i2);
                }
                return onChangeBloodOxygenTime(i2);
            }
            return onChangeActivityTime(i2);
        }
        return onChangeWorkoutTime(i2);
    }

    /**
     * Returns true only for change id 0, after setting bit 1, which brings workoutTime's group
     * (mask 193) into the next pass; any other id returns false.
     */
    public final boolean onChangeWorkoutTime(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same as onChangeWorkoutTime, but sets bit 2, which brings back mask 194 for activityTime.
     */
    public final boolean onChangeActivityTime(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same as onChangeWorkoutTime, but sets bit 4, which brings back mask 196 for bloodOxygenTime.
     */
    public final boolean onChangeBloodOxygenTime(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same as onChangeWorkoutTime, but sets bit 8, which brings back mask 200 for sleepTime.
     */
    public final boolean onChangeSleepTime(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }
}
