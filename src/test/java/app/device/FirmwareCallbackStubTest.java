package app.device;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import androidx.paging.k_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirmwareCallbackStubTest
{
    @Test
    public void theServicesStartProgressAndEndReachThePageUntilItLetsGo() throws Exception
    {
        List<String> heard = new ArrayList<>();
        StateListener page = new StateListener()
        {
            @Override public void notifyLevel(int i) { heard.add("level " + i); }
            @Override public void notifyMode(int i) { heard.add("mode " + i); }
            @Override public void notifyState(int i) { heard.add("state " + i); }
        };
        k_2 upload = new k_2(null);
        upload.b = new WeakReference<>(page);
        FirmwareCallbackStub callback = new FirmwareCallbackStub(upload);

        // as the watch service's transfer sends them: start (its size), progress, end (0: done)
        transact(callback, 2, 5000);
        transact(callback, 1, 2500);
        transact(callback, 3, 0);
        upload.b = null;
        transact(callback, 1, 5000);

        assertEquals(List.of("mode 5000", "level 2500", "state 0"), heard);
    }

    private static void transact(FirmwareCallbackStub callback, int code, int value) throws Exception
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hu.selronia.tibowa.aidl.UIAidlCallbackFirmware");
        data.writeInt(value);
        data.setDataPosition(0);
        callback.transact(code, data, reply, 0);
        data.recycle();
        reply.recycle();
    }
}
