package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import hu.selronia.haylou.hello.ui.pulse.PulseMainFragment;

/**
 * The heart rate settings changed in their sheet (pulse_setting_values_changed): the daily and
 * monthly pages that exist rebuild their lists with the new settings, and the flag is cleared so
 * the same change is not handled twice.
 */
public final class SettingsChangedObserver implements Observer<Object> {
    private final PulseMainFragment fragment;
    private final MutableLiveData<Object> changed;

    public SettingsChangedObserver(PulseMainFragment fragment, MutableLiveData changed) {
        this.fragment = fragment;
        this.changed = changed;
    }

    @Override
    public void onChanged(Object value) {
        if (!Boolean.TRUE.equals(value)) {
            return;
        }
        PulseMainFragment.MainPagerAdapter pages = fragment.pagerAdapter;
        if (pages != null) {
            if (pages.dailyRef != null && pages.dailyRef.get() != null) {
                pages.dailyRef.get().reloadList();
            }
            if (pages.monthlyRef != null && pages.monthlyRef.get() != null) {
                pages.monthlyRef.get().setupList();
            }
        }
        changed.setValue(Boolean.FALSE);
    }
}
