package app.banner;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class LayoutStyleTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static int[] padding(LayoutStyle style, Context context) {
        return new int[] {style.getPaddingLeft(context), style.getPaddingTop(context),
                style.getPaddingRight(context), style.getPaddingBottom(context)};
    }

    @Test
    public void paddingShorthandRunsClockwiseFromTheTop() {
        LayoutStyle style = new LayoutStyle();
        style.setPadding("1 2 3 4px");
        assertEquals("[8, 2, 4, 6]", java.util.Arrays.toString(padding(style, context)));
        style.setPadding("8 16");
        assertEquals("[32, 16, 32, 16]", java.util.Arrays.toString(padding(style, context)));
        style.setPadding("4 8 12");
        assertEquals("[16, 8, 16, 24]", java.util.Arrays.toString(padding(style, context)));
        style.setPadding("1 2 3 4 5");
        assertEquals("[16, 8, 16, 24]", java.util.Arrays.toString(padding(style, context)));
        style.setPadding("");
        assertEquals("[0, 0, 0, 0]", java.util.Arrays.toString(padding(style, context)));
    }

    @Test(expected = NumberFormatException.class)
    public void paddingWithADoubleSpaceIsRejected() {
        new LayoutStyle().setPadding("8  16");
    }

    @Test
    public void sizesKeepLayoutConstantsAndScaleDp() {
        LayoutStyle style = new LayoutStyle();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, (int) style.getWidth(context));
        style.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        style.setHeight(50);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, (int) style.getWidth(context));
        assertEquals(100, (int) style.getHeight(context));
        assertEquals(32f, style.getCornerRadius(context), 0f);
        assertEquals(0f, style.getBorderWidth(context), 0f);
        assertEquals(DefaultColors.TEXT, style.getTextColor());
        style.setTextColor(0xff123456);
        assertEquals(0xff123456, (int) style.getTextColor());
    }
}
