package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest
{
    enum Feature { SEARCH_PHONE }

    static final class Recorder extends FeatureSupport
    {
        final List<Object> calls = new ArrayList<>();
        final boolean fail;

        Recorder(boolean fail)
        {
            this.fail = fail;
            this.featureType = Feature.SEARCH_PHONE;
        }

        @Override
        public void handleCommand(MiBandSupport gattServer, Object extra) throws Exception
        {
            calls.add(gattServer);
            calls.add(extra);
            if (fail) {
                throw new IllegalStateException("write failed");
            }
        }
    }

    @Test
    public void runsTheCommandOnTheConnectedWatchWithNoExtra()
    {
        Recorder feature = new Recorder(false);
        new DispatchRunnable(feature, 0).run();
        assertEquals(2, feature.calls.size());
        assertSame(MiBandSupport.instance, feature.calls.get(0));
        assertEquals(null, feature.calls.get(1));
    }

    @Test
    public void aFailedCommandIsLoggedUnderTheFeatureAndTheActionsLabel()
    {
        ShadowLog.clear();
        new DispatchRunnable(new Recorder(true), 3).run();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if ("SEARCH_PHONE.onCharacteristicChangedSearchPhoneStart()".equals(item.msg)
                    && item.throwable instanceof IllegalStateException) {
                logged = true;
            }
        }
        assertTrue(logged);
    }
}
