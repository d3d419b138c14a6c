package app.dispatch2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dark-mode detector that the activities hand to SystemBarStyle.auto decides the bars' appearance. */
@RunWith(RobolectricTestRunner.class)
public class ResourceBoolFunctionTest {

    private static boolean lightStatusBars(boolean nightMode, int kind) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        SystemBarStyle style = SystemBarStyle.auto(Color.WHITE, Color.BLACK, new ResourceBoolFunction(nightMode, kind));
        EdgeToEdge.enable(activity, style, style);
        return WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .isAppearanceLightStatusBars();
    }

    @Test
    public void barsFollowTheNightModeFlagOfTheScreen() {
        // kind 1 is BaseActivityAbstract's detector, kind 2 CompanionDeviceActivity's.
        assertFalse(lightStatusBars(true, 1));
        assertTrue(lightStatusBars(false, 1));
        assertFalse(lightStatusBars(true, 2));
    }

    @Test
    public void detectorTakesOnlyResources() {
        assertThrows(ClassCastException.class, () -> new ResourceBoolFunction(true, 1).invoke("not resources"));
    }
}
