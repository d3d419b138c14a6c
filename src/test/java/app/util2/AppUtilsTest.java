package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import hu.selronia.haylou.hello.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import semver.Version;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void loadDrawableResolvesAnAppDrawable() {
        assertNotNull(AppUtils.loadDrawable(RuntimeEnvironment.getApplication(), R.drawable.ic_workout));
    }

    @Test
    public void parseVersionFoldsExtraPartsIntoPatchAndDropsTrailingEmptyOnes() {
        assertEquals(new Version(3, 5, 0), AppUtils.parseVersion("3.5.0"));
        assertEquals(new Version(1, 2, 304), AppUtils.parseVersion("1.2.3.4"));
        assertEquals(new Version(7, 1, 0), AppUtils.parseVersion("7.1."));
        assertNull(AppUtils.parseVersion("1.x"));
        assertNull(AppUtils.parseVersion(""));
    }

    @Test
    public void roundingRejectsNaNAndClampsToIntRange() {
        assertEquals(Integer.MAX_VALUE, AppUtils.roundToIntClamped(3.0E9));
        assertEquals(Integer.MIN_VALUE, AppUtils.roundToIntClamped(-3.0E9));
        assertEquals(3, AppUtils.roundFloatToInt(2.5f));
        try {
            AppUtils.roundFloatToInt(Float.NaN);
            throw new AssertionError("NaN was rounded");
        } catch (IllegalArgumentException expected) {
            assertEquals("Cannot round NaN value.", expected.getMessage());
        }
    }
}
