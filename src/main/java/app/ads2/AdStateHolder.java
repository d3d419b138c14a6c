package app.ads2;

import androidx.lifecycle.MutableLiveData;

/** The ad view's last click-through: the address opened and whether the ad is dismissed with it. */
public final class AdStateHolder {
    public final MutableLiveData<DismissibleUrl> state = new MutableLiveData<>();
}
