package ads4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import errors.AdError;

public class CreativeUtilsTest
{
    @Test
    public void creativeLoadErrorKeepsCodeAndMessageUnderItsGroup()
    {
        AdError2 converted = CreativeUtils.convertMode(new AdError(7, "Creative timed out"));
        assertSame(AdError2.TYPE_FOR_CODES_3_AND_7, converted.reason);
        assertEquals(7, converted.code);
        assertEquals("Creative timed out", converted.description);
        assertSame(AdError2.TYPE_FOR_CODES_3_AND_7, CreativeUtils.convertMode(new AdError(3, "")).reason);
    }

    @Test
    public void unlistedCodeFallsIntoTheGeneralGroup()
    {
        assertSame(AdError2.TYPE_FOR_OTHER_CODES, CreativeUtils.convertMode(new AdError(2, "Other")).reason);
    }
}
