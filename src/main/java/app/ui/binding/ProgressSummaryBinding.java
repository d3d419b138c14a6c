/*
 * Drives the visibility of six card views from three LiveData fields of a SettingsViewModel2:
 * distance, stepCount and calories. interface_ records each change report by ORing one bit per
 * slot into dirtyFlags. setViewModel adds 0x10, and continue_ resets the field to 0x20; both then
 * call transient_. default_ takes and clears the pending bits under the lock, reads only the
 * fields whose masks are hit, and sets each view to VISIBLE, INVISIBLE or GONE. package__2 reports
 * whether any bits are still waiting.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.lpt6;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.ui.settings2.SettingsViewModel2;

public final class ProgressSummaryBinding extends StatsCardBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set; the continue_ call at the end of the constructor overwrites it
     * with 0x20.
     */
    public long dirtyFlags = -1L;

    // Maps layout view ids to their binding indices
    static {
        sViewsWithIds.put(2131362311, 6);
        sViewsWithIds.put(2131363137, 7);
        sViewsWithIds.put(2131363135, 8);
        sViewsWithIds.put(2131363136, 9);
    }

    public ProgressSummaryBinding(@NonNull View view) {
        // volatile_ gets the root view, the count 10 and the id map, and returns the array whose
        // entries the private constructor casts to view types.
        this(view, lpt6.volatile_(view, 10, sViewsWithIds));
    }

    private ProgressSummaryBinding(View view, Object[] bindings) {
        // Entries are cast by position, so each index must hold the type its cast expects, or
        // construction fails with a ClassCastException.
        super(view, (MaterialCardView) bindings[0], (CircularProgressIndicator) bindings[1],
                (MaterialTextView) bindings[5], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[2], (MaterialButton) bindings[8],
                (CircularProgressIndicator) bindings[9]);
        card.setTag(null);
        loader.setTag(null);
        subtitleText.setTag(null);
        valueText.setTag(null);
        titleText.setTag(null);
        statusText.setTag(null);
        class_(view);
        // Runs last, so every field above is already assigned when the first full pass is
        // requested.
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x20. Every mask in
            // default_ contains 0x20, so a full pass follows.
            dirtyFlags = 32L;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        // Snapshot and reset happen together under the lock. A bit ORed in by interface_ or
        // setViewModel therefore lands either in this snapshot or in the field for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsViewModel2 viewModel = this.viewModel;
        int loaderVisibility = 0;
        int distanceVisibility;
        int stepCountVisibility;
        int caloriesVisibility;
        // 0x37 combines the per-field bits 0x1, 0x2 and 0x4 with 0x10 (new view model) and 0x20
        // (full pass); if none of them is set, no view is touched below.
        if ((0x37L & dirtyFlags) != 0L) {
            long distanceDirty = dirtyFlags & 0x31L;
            if (distanceDirty != 0L) {
                MutableLiveData distance;
                if (viewModel != null) {
                    distance = viewModel.distance;
                } else {
                    distance = null;
                }
                // const_ gets slot 0 with the distance LiveData, which may be null. interface_
                // turns localFieldId 0 into bit 0x1, the bit the 0x31 mask tests.
                const_(0, distance);
                int hasDistance;
                if ((distance != null ? (Float) distance.getValue() : null) != null) {
                    hasDistance = 1;
                } else {
                    hasDistance = 0;
                }
                if (distanceDirty != 0L) {
                    // These extra bits, like those in the step and calorie branches, go into the
                    // local copy only. They lie above 0x3f, so none of the masks tested below sees
                    // them.
                    dirtyFlags |= hasDistance != 0 ? 128L : 64L;
                }
                if (hasDistance == 0) {
                    // 8 is View.GONE. With distance holding null, or with no view model,
                    // subtitleText disappears; any non-null Float, even 0.0, shows it.
                    distanceVisibility = 8;
                } else {
                    distanceVisibility = 0;
                }
            } else {
                distanceVisibility = 0;
            }
            long stepCountDirty = dirtyFlags & 0x32L;
            int stepCountGone;
            if (stepCountDirty != 0L) {
                MutableLiveData stepCount;
                if (viewModel != null) {
                    stepCount = viewModel.stepCount;
                } else {
                    stepCount = null;
                }
                const_(1, stepCount);
                int hasStepCount;
                if ((stepCount != null ? (Integer) stepCount.getValue() : null) != null) {
                    hasStepCount = 1;
                } else {
                    hasStepCount = 0;
                }
                if (stepCountDirty != 0L) {
                    dirtyFlags |= hasStepCount != 0 ? 2560L : 1280L;
                }
                if (hasStepCount != 0) {
                    stepCountVisibility = 0;
                } else {
                    stepCountVisibility = 8;
                }
                // 4 is View.INVISIBLE, so a missing step count hides loader but keeps its space,
                // while titleText and statusText get GONE. A count of 0 still counts as present.
                stepCountGone = hasStepCount != 0 ? 0 : 4;
            } else {
                stepCountVisibility = 0;
                stepCountGone = 0;
            }
            long caloriesDirty = dirtyFlags & 0x34L;
            int caloriesGone = 0;
            if (caloriesDirty != 0L) {
                MutableLiveData calories;
                if (viewModel != null) {
                    calories = viewModel.calories;
                } else {
                    calories = null;
                }
                const_(2, calories);
                int hasCalories = 1;
                if ((calories != null ? (Float) calories.getValue() : null) == null) {
                    hasCalories = 0;
                }
                if (caloriesDirty != 0L) {
                    dirtyFlags |= hasCalories != 0 ? 8192L : 4096L;
                }
                if (hasCalories == 0) {
                    caloriesGone = 8;
                }
            }
            // When only bit 0x1 is pending, stepCountGone and caloriesGone stay 0. The 0x32 and
            // 0x34 checks below then skip those views, so the zeros are never applied.
            caloriesVisibility = caloriesGone;
            loaderVisibility = stepCountGone;
        } else {
            caloriesVisibility = 0;
            distanceVisibility = 0;
            stepCountVisibility = 0;
        }
        // Each view group is written only when its own mask hits. For example, a snapshot of 0x4
        // updates valueText and leaves the other five views as they were.
        if ((dirtyFlags & 0x32L) != 0L) {
            loader.setVisibility(loaderVisibility);
            titleText.setVisibility(stepCountVisibility);
            statusText.setVisibility(stepCountVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            subtitleText.setVisibility(distanceVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            valueText.setVisibility(caloriesVisibility);
        }
    }

    @Override
    public final void setViewModel(@Nullable SettingsViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps bits that are already pending. 0x10 is in all three masks, so the next
            // default_ rereads every field from the new model, even when that model is null.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        transient_();
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // Slots 0, 1 and 2 map to bits 0x1, 0x2 and 0x4, and only fieldId 0 sets a bit. Any other
        // slot or fieldId returns false and leaves dirtyFlags unchanged.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2) {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 4L;
                            return true;
                        }
                    }
                }
                return false;
            }
            return onChangeViewModelProgress(fieldId);
        }
        return onChangeViewModelGoal(fieldId);
    }

    public final boolean onChangeViewModelGoal(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            // Reads under the same lock as the writers. True means default_ still has work, for
            // example after interface_ set a bit since the last pass.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public final boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
