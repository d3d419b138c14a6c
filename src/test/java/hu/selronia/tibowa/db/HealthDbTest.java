package hu.selronia.tibowa.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.ByteArrayUtils;
import app.device.DeviceCapabilities;
import app.device.DeviceLink;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The health database as the Application opens it, and the upgrade that rescales stored activity. */
@RunWith(RobolectricTestRunner.class)
public class HealthDbTest
{
    @After
    public void closeDatabases()
    {
        if (AppDatabase.instance != null)
        {
            AppDatabase.instance.close();
        }
        AppDatabase.instance = null;
        if (PreferenceDatabase.instance != null)
        {
            PreferenceDatabase.instance.close();
        }
        PreferenceDatabase.instance = null;
        AppPreferences.instance = null;
        ByteArrayUtils.NUL_SEQUENCE.deviceManager = null;
    }

    @Test
    public void aFetchedWorkoutIsStoredAndTheLatestStartComesBack()
    {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        DataDao dao = app.getDatabase().activityDao();
        dao.insertWorkout(new WorkoutEntity(1000L, 2026, 50, 12, 14, 1000L, 5000L, ActivityType.WALKING, 800, 560, 30, 80, 120, 100));
        dao.insertWorkout(new WorkoutEntity(9000L, 2026, 50, 12, 14, 9000L, 9500L, ActivityType.WALKING, 100, 70, 4, 90, 110, 95));
        WorkoutEntity latest = dao.getLatestWorkout();
        assertNotNull(latest);
        assertEquals(9000L, latest.timeStart);
        assertEquals(100, latest.step);
        assertEquals("WALKING", latest.type);
        assertTrue(latest.id > 0);
    }

    @Test
    public void upgradeRescalesStoredStepsWithTheUsersBodyWhenNoWatchIsPaired()
    {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        app.getPreferences().putString("pref_user_gender", "FEMALE");
        app.getPreferences().putInt("pref_user_height", 180);
        app.getPreferences().putInt("pref_user_weight", 60);
        // the device service with no watch paired
        ByteArrayUtils.NUL_SEQUENCE.deviceManager = new DeviceLink()
        {
            @Override
            public DeviceCapabilities getDevice()
            {
                return null;
            }

            @Override
            public void sendAppDataUpdate(String... keys)
            {
            }

            @Override
            public void refresh()
            {
            }
        };

        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(app).name(null).callback(new SupportSQLiteOpenHelper.Callback(1)
                {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db)
                    {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion)
                    {
                    }
                }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        AppDatabase.migration2To3.migrate(db);
        db.execSQL("INSERT INTO hh_activity (time, year, week, month, day, hour, minute, value, distance) VALUES (1, 2026, 50, 12, 14, 8, 0, 1000, 0)");
        AppDatabase.migration7To8.migrate(db);

        try (Cursor cursor = db.query("SELECT distance, calorie FROM hh_activity"))
        {
            assertTrue(cursor.moveToFirst());
            // step length 180 * 0.415 = 74.7 cm: 1000 steps are 747 m; 60 * 0.94 = 56.4 per metre
            assertEquals(747, cursor.getInt(0));
            assertEquals(42131, cursor.getInt(1));
        }
        helper.close();
    }
}
