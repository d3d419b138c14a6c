package watchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A watch-face element finds its resources by section: the id's index and the text shown for it. */
@RunWith(RobolectricTestRunner.class)
public class WatchElementSectionTest {

    @Test
    public void batteryElementsFindTheirCharacterAndPercentResources() {
        Context context = RuntimeEnvironment.getApplication();

        SectionGroup characters = WatchElement.battery.getSection();
        assertSame(SectionGroup.characterSection, characters);
        int percentSign = characters.indexOfSection("%");
        assertEquals(15, percentSign);
        assertEquals("%", characters.getSectionTypes()[percentSign].loadText(context));
        // a digit's index is its value
        assertEquals(7, characters.indexOfSection("7"));

        SectionGroup levels = WatchElement.batteryResource.getSection();
        assertEquals(3, levels.indexOfSection("percent_30"));
        assertEquals("30%", ResourceText.percent_30.loadText(context));
        assertEquals(context.getString(WatchElement.batteryResource.getUiResTitle()), "Battery resource");
    }

    @Test
    public void unknownIdsAndElementsWithoutSectionsFindNothing() {
        assertEquals(-1, SectionGroup.percentSection.indexOfSection("percent_35"));
        // ids are the literal characters, not the constant names
        assertEquals(-1, SectionGroup.characterSection.indexOfSection("_percent"));
        assertNull(WatchElement.hourHand.getSection());
    }
}
