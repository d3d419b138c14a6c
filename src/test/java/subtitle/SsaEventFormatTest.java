package subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SsaEventFormatTest {

    @Test
    public void eventFormatLineOfAnAssFileGivesTheFieldPositions() {
        String[] file = {
                "[Script Info]",
                "ScriptType: v4.00+",
                "[Events]",
                "Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text",
                "Dialogue: 0,0:00:01.00,0:00:02.00,Default,,0,0,0,,Hello",
        };
        SsaEventFormat format = null;
        for (String line : file) {
            if (line.startsWith("Format:")) format = SsaEventFormat.parseFormat(line);
        }

        assertEquals(1, format.startIndex);
        assertEquals(2, format.endIndex);
        assertEquals(3, format.styleIndex);
        assertEquals(9, format.textIndex);
        assertEquals(10, format.fieldCount);
        String[] dialogue = file[4].substring("Dialogue:".length()).split(",", format.fieldCount);
        assertEquals("Hello", dialogue[format.textIndex]);
    }

    @Test
    public void namesAreTrimmedAndCaseFreeAndStyleMayBeMissing() {
        SsaEventFormat format = SsaEventFormat.fromFormatLine("Format:  START ,end,TEXT");

        assertEquals(0, format.startIndex);
        assertEquals(1, format.endIndex);
        assertEquals(-1, format.styleIndex);
        assertEquals(2, format.textIndex);
        assertEquals(3, format.fieldCount);
    }

    @Test
    public void formatWithoutTextOrEndGivesNull() {
        assertNull(SsaEventFormat.parseFormat("Format: Start, End, Style"));
        assertNull(SsaEventFormat.fromFormatLine("Format: Start, Text"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void lineWithoutTheFormatPrefixIsRejected() {
        SsaEventFormat.parseFormat("Dialogue: 0,0:00:01.00,0:00:02.00,Default,,0,0,0,,Hello");
    }
}
