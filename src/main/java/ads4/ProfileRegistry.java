/*
 * Holds static shared state. BluetoothServiceListener fills profiles with proxies keyed by profile
 * id.
 */
package ads4;

import java.util.HashMap;

public abstract class ProfileRegistry {
    public static final int[] ids = {1};
    public static final HashMap profiles = new HashMap<>(1);
    public static final BluetoothServiceListener listener = new BluetoothServiceListener();
    public static boolean ready = false;
}
