package hu.selronia.tibowa.uimanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import androidx.collection.MutableIntIntMap;
import androidx.collection.MutableIntObjectMap;

import com.google.android.material.color.utilities.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The palette reduction step of WatchFaceManager.reduceColors: each pixel goes to its nearest palette colour. */
@RunWith(RobolectricTestRunner.class)
public class NearestColorFunctionTest {

    private static int nearest(MutableIntObjectMap<double[]> palette, MutableIntIntMap cache, int color) {
        NearestColorFunction f = new NearestColorFunction(new double[1][3], new int[] {color}, new int[1],
                new double[1], palette, new double[1], cache);
        return f.invoke();
    }

    @Test
    public void picksNearestPaletteColourAcrossGroupsAndRemembersIt() {
        MutableIntObjectMap<double[]> palette = new MutableIntObjectMap<>(40);
        // 20 greys spread over several slot groups, then pure red and blue.
        for (int i = 0; i < 20; i++) {
            int grey = Color.rgb(i * 13, i * 13, i * 13);
            palette.set(grey, ColorUtils.labFromArgb(grey));
        }
        palette.set(Color.RED, ColorUtils.labFromArgb(Color.RED));
        palette.set(Color.BLUE, ColorUtils.labFromArgb(Color.BLUE));
        MutableIntIntMap cache = new MutableIntIntMap(8);

        int darkRed = Color.rgb(200, 10, 10);
        assertEquals(Color.RED, nearest(palette, cache, darkRed));
        assertEquals(Color.BLUE, nearest(palette, cache, Color.rgb(20, 20, 230)));
        assertEquals(Color.rgb(130, 130, 130), nearest(palette, cache, Color.rgb(128, 131, 129)));
        assertTrue(cache.containsKey(darkRed));
        assertEquals(Color.RED, cache.get(darkRed));
    }
}
