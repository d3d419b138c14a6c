package android.support.v4.media.session;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.color.MaterialColors;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * The older screens' small view helpers, which the minifier filed under this support-library name
 * (no media session is involved): the theme colours the charts and dialogs paint with, and the
 * weekday names of the charts' columns.
 */
public final class MediaSessionCompat {

    private MediaSessionCompat() {
    }

    /** The theme's colour for content on a surface: lines, tints, dialog button text. */
    public static int Q1(Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnSurface, Color.BLACK);
    }

    /** The theme's outline colour: chart grids, axes and main bars. */
    public static int P1(Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorOutline, Color.GRAY);
    }

    /** The theme's colour for secondary text on a surface: chart labels. */
    public static int O1(Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnSurfaceVariant, Color.DKGRAY);
    }

    /** The theme's surface variant: highlights, secondary bars and card backgrounds. */
    public static int R1(Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurfaceVariant, Color.LTGRAY);
    }

    /**
     * The seven short weekday names, starting at the locale's first day of the week, so that
     * column i of a week chart is named by element i.
     */
    public static String[] e2() {
        String[] shortWeekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        String[] names = new String[7];
        int day = Calendar.getInstance().getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            names[i] = shortWeekdays[day];
            day = day % 7 + 1;
        }
        return names;
    }

    /**
     * How many steps of the calendar field (a day, ...) the period from start to end spans: the
     * steps taken from start until end is reached or passed.
     */
    public static int Z1(long start, long end, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        int steps = 0;
        while (calendar.getTimeInMillis() < end) {
            calendar.add(field, 1);
            steps++;
        }
        return steps;
    }

    /** A click listener that opens the destination (or runs the action) of this id on the clicked view's nav controller. */
    public static android.view.View.OnClickListener H0(int destinationId) {
        return androidx.navigation.Navigation.createNavigateOnClickListener(destinationId);
    }

    /** An options menu item opens the destination of its id (navigation-ui's onNavDestinationSelected). */
    public static boolean x3(android.view.MenuItem item, androidx.navigation.NavController navController) {
        return navigationui.NavigationUtils.onItemSelected(item, navController);
    }
    /**
     * While a long task runs (a fetch from the watch, an open detail card): the screen keeps its
     * orientation, so the activity is not recreated under it, and with keepScreenOn it stays lit.
     */
    public static void c3(android.app.Activity activity, boolean keepScreenOn) {
        if (activity == null) {
            return;
        }
        activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        if (keepScreenOn) {
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** The task is over: c3's orientation lock and keep-screen-on are released. */
    public static void b3(android.app.Activity activity) {
        if (activity == null) {
            return;
        }
        activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The animator runs for its own duration whatever the system's animator duration scale (API
     * 26+); a scale of 0 (animations off) is left as it is.
     */
    public static void V3(android.animation.ValueAnimator animator) {
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            float scale = android.animation.ValueAnimator.getDurationScale();
            if (scale > 0f && scale != 1f) {
                animator.setDuration((long) (animator.getDuration() / scale));
            }
        }
    }

    /** Notification access is off: a snackbar asks for it, its action opens the system's listener settings. */
    public static void y4(android.app.Activity activity) {
        com.google.android.material.snackbar.Snackbar.make(activity.findViewById(android.R.id.content),
                        hu.selronia.haylou.hello.R.string.notification_access_prompt,
                        com.google.android.material.snackbar.Snackbar.LENGTH_LONG)
                .setAction(hu.selronia.haylou.hello.R.string.menu_settings, view -> activity.startActivity(
                        new android.content.Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")))
                .show();
    }

    /** A fetch time as the dashboard shows it, relative to now ("5 minutes ago, 10:42"). */
    public static String E1(Context context, long time) {
        return android.text.format.DateUtils.getRelativeDateTimeString(context, time,
                android.text.format.DateUtils.MINUTE_IN_MILLIS, android.text.format.DateUtils.WEEK_IN_MILLIS, 0).toString();
    }
    /** The nav controller of the screen that holds the view (Navigation.findNavController). */
    public static androidx.navigation.NavController z1(android.view.View view) {
        return androidx.navigation.Navigation.findNavController(view);
    }

    /** A length of time as the sleep phases and the sync interval show it ("1 hour 30 minutes"). */
    public static String D1(Context context, long duration) {
        return hu.selronia.tibowa.uimanager.ScheduleUtils.formatDuration(context, duration);
    }

    /** The way to the help page (supplementalHelpFragment) showing this message (the "message" argument). */
    public static androidx.navigation.NavDirections i(final int messageRes) {
        return new androidx.navigation.NavDirections() {
            @Override
            public int getActionId() {
                return hu.selronia.haylou.hello.R.id.supplementalHelpFragment;
            }

            @Override
            public android.os.Bundle getArguments() {
                android.os.Bundle arguments = new android.os.Bundle();
                arguments.putInt("message", messageRes);
                return arguments;
            }
        };
    }
}
