/*
 * LiveData observer that counts down the settings fragment's latch and starts its loader once the
 * latch has reached zero and setup is done. Type 0 counts every change; any other type counts only
 * changes whose value is true.
 */
package app.ui.settings2;

import android.util.Log;

import androidx.lifecycle.Observer;

import hu.selronia.tibowa.ui.main.MainFragmentSetting;

import java.util.concurrent.TimeUnit;

public final class SettingObserver implements Observer {

    public final int type;
    public final MainFragmentSetting fragment;

    public SettingObserver(MainFragmentSetting mainFragmentSetting, int i) {
        this.type = i;
        this.fragment = mainFragmentSetting;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                MainFragmentSetting mainFragmentSetting = this.fragment;
                // await with a zero timeout does not block. It returns true only if the count is
                // already zero, so loading waits for every expected countdown.
                mainFragmentSetting.latch.countDown();
                try {
                    if (mainFragmentSetting.latch.await(0, TimeUnit.MILLISECONDS) && mainFragmentSetting.isSetupDone()) {
                        mainFragmentSetting.loader.load();
                        return;
                    }
                    return;
                } catch (InterruptedException e) {
                    Log.e("TiBoWa", "MainFragmentSetting.onViewCreated() ", e);
                    return;
                }
            }
            default:
                // A false value leaves the latch unchanged; a null value throws
                // NullPointerException when unboxed.
                if (((Boolean) obj).booleanValue()) {
                    MainFragmentSetting mainFragmentSetting = this.fragment;
                    mainFragmentSetting.latch.countDown();
                    try {
                        if (mainFragmentSetting.latch.await(0, TimeUnit.MILLISECONDS) && mainFragmentSetting.isSetupDone()) {
                            mainFragmentSetting.loader.load();
                            return;
                        }
                        return;
                    } catch (InterruptedException e) {
                        Log.e("TiBoWa", "MainFragmentSetting.onViewCreated() ", e);
                        return;
                    }
                }
                return;
        }
    }
}
