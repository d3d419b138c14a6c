package com.startapp.sdk.internal;

import app.sleep.AdBannerViewHolder;
import app.sleep.SleepDailyAdapter;

import hu.selronia.haylou.hello.ui.step.BottomSheetStepSettingDialogFragment;
import hu.selronia.tibowa.ui.AdFragment;

/**
 * One Runnable for several posted tasks; the kind picks the task and what target and value must be.
 * Kind 21: fill the sleep day list's ad row with a native ad from the adapter's fragment (none once
 * the fragment is gone). Kind 22: show the step goal in the step settings sheet's field.
 */
public final class com3_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public com3_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 21: {
                SleepDailyAdapter adapter = (SleepDailyAdapter) target;
                AdBannerViewHolder holder = (AdBannerViewHolder) value;
                if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
                    ((AdFragment) adapter.fragmentRef.get()).loadNative(false, true, holder.adContainer);
                }
                return;
            }
            default:
                ((BottomSheetStepSettingDialogFragment) target).binding.editText.setText((String) value);
        }
    }
}
