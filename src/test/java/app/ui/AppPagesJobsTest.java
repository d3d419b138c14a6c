package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.LocalDate;
import java.time.ZoneId;

import app.device.AppContext;
import app.ui.settings.ExportDataFragment;
import hu.selronia.haylou.hello.MainContentProvider;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.main.MainFragment;
import hu.selronia.tibowa.db.InvalidationServiceBinding;

import testutil.HealthDb;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs of the pages this group brought into the build, run from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class AppPagesJobsTest {

    private MainActivity activity;

    @After
    public void close() {
        HealthDb.close();
    }

    private MainFragment launch() {
        Application app = RuntimeEnvironment.getApplication();
        InvalidationServiceBinding.bind(app);
        Robolectric.setupContentProvider(MainContentProvider.class, "hu.selronia.haylou.hello.MainContentProvider");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (MainFragment) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The export page, as its holder page shows it: a child page whose view model lives in the holder's
     * store and which the holder loads (the holder page, hello's ExportMainFragment, is not built yet).
     */
    private ExportDataFragment openExport(MainFragment holder) {
        ExportDataFragment page = new ExportDataFragment();
        holder.getChildFragmentManager().beginTransaction().add(page, "export").commitNow();
        page.viewModel.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void theActivityExportAsksWhereToSaveACsvNamedAfterItsFirstDay() {
        MainFragment main = launch();
        long start = LocalDate.of(2026, 3, 4).atTime(9, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        ((AppContext) RuntimeEnvironment.getApplication()).getPreferences().putLong("pref_export_activity_time_start", start);
        ExportDataFragment page = openExport(main);

        page.binding.thirdButton.performClick();

        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, asked.getAction());
        assertEquals("text/csv", asked.getType());
        assertEquals("2026-03-04_activity.csv", asked.getStringExtra(Intent.EXTRA_TITLE));
    }
}
