package app.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

import hu.selronia.tibowa.WatchException;
import hu.selronia.tibowa.db.InvalidationServiceBinding;
import hu.selronia.tibowa.db.PreferenceDatabase;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Opening the watch's GATT connection, as the services ask for it with or without their preferences. */
@RunWith(RobolectricTestRunner.class)
public class WatchConnectionTest
{
    private AppContext app;

    /** A model without Bluetooth 5: every capability it is asked about is false. */
    private static DeviceCapabilities model()
    {
        return (DeviceCapabilities) Proxy.newProxyInstance(DeviceCapabilities.class.getClassLoader(),
                new Class[]{DeviceCapabilities.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
    }

    @Before
    public void setUp()
    {
        app = (AppContext) RuntimeEnvironment.getApplication();
        InvalidationServiceBinding.bind(app);
        MiBandSupport.disconnectGatt(true);
        // as a fresh process has them: this application's Bluetooth, switched on
        MiBandSupport.bluetoothManager = app.getBluetoothManager();
        MiBandSupport.bluetoothAdapter = MiBandSupport.bluetoothManager.getAdapter();
        Shadows.shadowOf(MiBandSupport.bluetoothAdapter).setEnabled(true);
    }

    @After
    public void tearDown()
    {
        MiBandSupport.disconnectGatt(true);
        if (PreferenceDatabase.instance != null)
        {
            PreferenceDatabase.instance.close();
        }
        PreferenceDatabase.instance = null;
        AppPreferences.instance = null;
    }

    @Test
    public void aWatchThatDropsWhileConnectingEndsTheConnectWithItsHandleClosed() throws Exception
    {
        app.getPreferences().putBoolean(AppPreferences.KEY_AUTH_RESULT, true);
        BluetoothGatt[] opened = new BluetoothGatt[1];
        Thread watch = new Thread(() -> {
            // the watch connects once the phone has opened its handle, and drops while its services are looked up
            long until = System.currentTimeMillis() + 5000L;
            while (opened[0] == null && System.currentTimeMillis() < until)
            {
                if (MiBandSupport.bluetoothDevice != null)
                {
                    List<BluetoothGatt> gatts = Shadows.shadowOf(MiBandSupport.bluetoothDevice).getBluetoothGatts();
                    if (!gatts.isEmpty())
                    {
                        opened[0] = gatts.get(0);
                    }
                }
                Thread.yield();
            }
            MiBandSupport.MiBandBluetoothGattCallback callback = MiBandSupport.gattCallback;
            callback.connectionState = BluetoothProfile.STATE_CONNECTED;
            try
            {
                Thread.sleep(200L);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
            callback.connectionState = BluetoothProfile.STATE_DISCONNECTED;
        });
        watch.start();
        // getInstance(null) and the like hand no preferences: the app's own are used
        assertThrows(WatchException.class,
                () -> MiBandSupport.connectDevice("C8:0F:10:22:33:44", true, true, model(), null));
        watch.join();
        assertFalse(app.getPreferences().getBoolean(AppPreferences.KEY_AUTH_RESULT, true));
        assertTrue(Shadows.shadowOf(opened[0]).isClosed());
    }
}
