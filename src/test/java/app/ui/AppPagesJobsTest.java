package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.device.AppContext;
import app.workout.WorkoutAdapter;
import app.workout.WorkoutFragment;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.main.StartedApp;
import hu.selronia.haylou.hello.ui.main.MainFragment;
import hu.selronia.tibowa.db.ActivityType;
import hu.selronia.tibowa.db.WorkoutEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.HealthDb;

/** Jobs of the workout pages, run from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class AppPagesJobsTest {

    private MainActivity activity;

    @After
    public void close() {
        HealthDb.close();
    }

    private MainFragment launch() {
        activity = StartedApp.launch();
        return (MainFragment) StartedApp.shownPage(activity);
    }

    private static RecyclerView listIn(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = listIn(group.getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /** firstRow for another test's started activity (HealthJobsTest, SettingsPagesNavigationTest). */
    public RecyclerView.ViewHolder firstRowOf(MainActivity activity, Class<? extends Fragment> tabClass) throws InterruptedException {
        this.activity = activity;
        return firstRow(tabClass);
    }

    /** The first row a tab of the shown page, or the page itself, lists, once it has loaded it (15 s at most). */
    private RecyclerView.ViewHolder firstRow(Class<? extends Fragment> tabClass) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
            List<Fragment> shown = new ArrayList<>(page.getChildFragmentManager().getFragments());
            shown.add(page);
            for (Fragment tab : shown) {
                if (tabClass.isInstance(tab) && tab.getView() != null) {
                    RecyclerView list = listIn(tab.getView());
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 1920);
                    RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
                    if (row != null) return row;
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void theWorkoutButtonListsAStoredWorkoutWithItsStepsDurationAndType() throws Exception {
        MainFragment main = launch();
        AppContext.instance.getDatabase().activityDao().insertWorkout(new WorkoutEntity(1000L, 2026, 11, 3, 12,
                1000L, 1001000L, ActivityType.WALKING, 800, 560, 30000, 80, 120, 100));

        main.binding.workoutAltButton.performClick();
        WorkoutAdapter.RowHolder row = (WorkoutAdapter.RowHolder) firstRow(WorkoutFragment.class);

        assertNotNull(row);
        assertEquals("800", row.binding.icon2Label.getText().toString());
        assertEquals(View.VISIBLE, row.binding.icon2Label.getVisibility());
        assertEquals("16:40", row.binding.label2.getText().toString());  // 1,000 s from start to end
        assertNotNull(row.binding.icon4.getDrawable());  // the walking type's icon
    }
}
