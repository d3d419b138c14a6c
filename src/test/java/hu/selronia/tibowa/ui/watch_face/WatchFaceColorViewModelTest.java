package hu.selronia.tibowa.ui.watch_face;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Color;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import hu.selronia.tibowa.model.WatchFaceColor;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchFaceColorViewModelTest {

    private static WatchFaceColorViewModel model() {
        return new WatchFaceColorViewModel(RuntimeEnvironment.getApplication());
    }

    /** The colour sheet edits a copy of the element's colour: the element keeps its own until saved. */
    @Test
    public void sheetEditsCopyOfTheGivenColour() {
        WatchFaceColor given = new WatchFaceColor("linear_vertical", new int[]{Color.RED, Color.BLUE}, new float[]{0f, 1f});
        ArrayList<WatchFaceColor> used = new ArrayList<>();
        used.add(WatchFaceColor.createSolid(Color.GREEN));
        Bundle args = new Bundle();
        args.putSerializable("watchFaceColor", given);
        args.putSerializable("usedWatchFaceColors", used);

        WatchFaceColorViewModel vm = model();
        vm.load(args);
        WatchFaceColor edited = vm.color.getValue();
        edited.addLast();
        edited.getColors()[0] = Color.WHITE;

        assertNotSame(given, edited);
        assertArrayEquals(new int[]{Color.RED, Color.BLUE}, given.getColors());
        assertEquals(3, edited.getColors().length);
        assertEquals(Integer.valueOf(0), vm.selectedIndex.getValue());
        assertEquals(used, vm.usedColors.getValue());

        // A second load (the sheet's view made again) keeps the colour being edited.
        vm.load(args);
        assertEquals(3, vm.color.getValue().getColors().length);
    }

    /** Without a colour to edit the sheet starts from a transparent solid and offers no used colours. */
    @Test
    public void missingColourStartsTransparent() {
        WatchFaceColorViewModel vm = model();
        vm.load(new Bundle());
        assertEquals("solid", vm.color.getValue().getGradient());
        assertArrayEquals(new int[]{0}, vm.color.getValue().getColors());
        assertEquals(0, ((java.util.List) vm.usedColors.getValue()).size());
    }
}
