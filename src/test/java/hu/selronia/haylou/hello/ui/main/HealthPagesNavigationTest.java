package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.sleep.SleepMainFragment;
import hu.selronia.haylou.hello.ui.step.BottomSheetStepSettingDialogFragment;
import hu.selronia.haylou.hello.ui.step.StepMainFragment;
import hu.selronia.tibowa.ui.workout.WorkoutMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's health buttons open their pages through the navigation graph. */
@RunWith(RobolectricTestRunner.class)
public class HealthPagesNavigationTest {

    private MainActivity activity;

    private MainFragment launch() {
        activity = StartedApp.launch();
        return (MainFragment) StartedApp.shownPage(activity);
    }

    @Test
    public void theStepsButtonOpensTheStepPages() {
        launch().binding.stepsButton.performClick();

        assertEquals(R.id.navigation_fragment_step, activity.navController.getCurrentDestination().getId());
        assertTrue(StartedApp.shownPage(activity) instanceof StepMainFragment);
        assertEquals(activity.getString(R.string.main_steps), title());
    }

    @Test
    public void theStepGoalMenuItemOpensTheGoalSheetWhoseSaveGoesBackToTheStepPages() {
        launch().binding.stepsButton.performClick();
        Menu toolbarMenu = ((StepMainFragment) StartedApp.shownPage(activity)).binding.toolbar.getMenu();

        // The page hands the item on to super after navigating, so the tap reports it unhandled.
        toolbarMenu.findItem(R.id.menu_step_main_group_icon).getSubMenu()
                .performIdentifierAction(R.id.menu_step_main_group_goal, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.durationDialog, activity.navController.getCurrentDestination().getId());
        BottomSheetStepSettingDialogFragment sheet = null;
        for (Fragment shown : activity.navHostFragment.getChildFragmentManager().getFragments()) {
            if (shown instanceof BottomSheetStepSettingDialogFragment) sheet = (BottomSheetStepSettingDialogFragment) shown;
        }

        sheet.binding.editText.setText("12000");
        sheet.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.navigation_fragment_step, activity.navController.getCurrentDestination().getId());
        assertEquals(12000, AppContext.instance.getPreferences().getStepGoalDefault());
    }

    @Test
    public void theSleepButtonOpensTheSleepPages() {
        launch().binding.sleepButton.performClick();

        assertEquals(R.id.navigation_fragment_sleep, activity.navController.getCurrentDestination().getId());
        assertTrue(StartedApp.shownPage(activity) instanceof SleepMainFragment);
        assertEquals(activity.getString(R.string.main_sleep), title());
    }

    @Test
    public void theWorkoutButtonOpensTheWorkoutPages() {
        launch().binding.workoutAltButton.performClick();

        assertEquals(R.id.navigation_fragment_workout, activity.navController.getCurrentDestination().getId());
        assertTrue(StartedApp.shownPage(activity) instanceof WorkoutMainFragment);
        assertEquals(activity.getString(R.string.main_workout), title());
    }

    /** The title the shown page's toolbar shows. */
    private String title() {
        return String.valueOf(((Toolbar) StartedApp.shownPage(activity).getView().findViewById(R.id.toolbar)).getTitle());
    }
}
