package unnamed;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import app.device.AppContext;

/** Posted by MainActivity for the battery alarm intent: opens the battery alarm setting. */
public final class BatteryAlarmDelayRunnable implements Runnable
{
    private final MainActivity activity;

    public BatteryAlarmDelayRunnable(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // A navigation failure inside a posted callback is logged, not thrown.
        try
        {
            activity.navController.navigate(R.id.navigation_battery_setting);
        }
        catch (Exception e)
        {
            AppContext.instance.logError("Battery setting", e);
        }
    }
}
