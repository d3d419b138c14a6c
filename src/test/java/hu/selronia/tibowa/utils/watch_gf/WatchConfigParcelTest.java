package hu.selronia.tibowa.utils.watch_gf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchConfigParcelTest {

    /** The reader must keep writeToParcel's order: a turned-off true default and its neighbours survive. */
    @Test
    public void parcelRoundTripKeepsEachFlagInPlace() {
        WatchConfig config = new WatchConfig();
        config.setSupportSportTime(false);
        config.setSupportDiyDial(true);
        config.setSupportSyncDeviceLongSit(true);
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        WatchConfig back = WatchConfig.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertFalse(back.isSupportSportTime());
        assertTrue(back.isSupportDiyDial());
        assertFalse(back.isSupportActiveByHour());
        assertTrue(back.isSupportSyncDeviceLongSit());
        assertTrue(config.toString().equals(back.toString()));
    }
}
