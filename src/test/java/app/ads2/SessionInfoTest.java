package app.ads2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each ad SDK session numbers itself after the stored counter and stores the new number. */
@RunWith(RobolectricTestRunner.class)
public class SessionInfoTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("sdk", Context.MODE_PRIVATE);

    @Test
    public void eachSessionTakesTheNextNumber() {
        assertEquals(1, new SessionInfo(prefs).sessionNumber);
        assertEquals(2, new SessionInfo(prefs).sessionNumber);
        assertEquals(2, prefs.getInt("session_key", 0));
    }

    @Test
    public void counterStaysAtItsMaximumInsteadOfWrapping() {
        prefs.edit().putInt("session_key", Integer.MAX_VALUE).commit();

        assertEquals(Integer.MAX_VALUE, new SessionInfo(prefs).sessionNumber);
    }
}
