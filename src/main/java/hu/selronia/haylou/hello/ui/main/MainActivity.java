package hu.selronia.haylou.hello.ui.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.QueryPurchasesParams;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.charts.MultiCallback;
import app.device.AppContext;
import app.device.DeviceCapabilities;
import app.device.DeviceService;
import app.layout.MainLayoutBinding;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.IabActivityAbstract;
import hu.selronia.tibowa.uimanager.MainNavigationListener;

import java.lang.ref.WeakReference;

import unnamed.MainNavListener;
import unnamed.jj;
import unnamed.ToolbarNavClickListener;
import unnamed.BottomNavItemListener;
import unnamed.BottomNavDestinationListener;
import unnamed.ToolbarDestinationListener;
import unnamed.BatteryAlarmDelayRunnable;

/**
 * Main host activity: wires the navigation controller to the bottom navigation and toolbar, and
 * hides the bottom navigation on some destinations.
 */
public final class MainActivity extends IabActivityAbstract implements NavController.OnDestinationChangedListener
{
    public boolean hasNavigatedOnStart = false;
    public BottomNavigationView bottomNavigation;
    public NavHostFragment navHostFragment;
    public NavController navController;
    public jj appBarConfiguration;
    /** The up arrow that the screens' own toolbars show. */
    public Drawable navigationIcon;
    private Toolbar actionBarToolbar;
    /** Request code of the storage permission asked for when a file is shared to the app. */
    public static final int STORAGE_REQUEST_CODE = 1;
    /** Which of the three navigation bars shows (read by the newer slide-in/out steps). */
    public static int state;
    /** Set once the welcome screen's background task has started for this activity. */
    public boolean taskStarted;
    /** The layout's binding: the three navigation bars that the slide-in/out steps animate. */
    public MainLayoutBinding binding;
    /** The slide-in/out animations of each navigation bar (started by MainActivityTask's modes). */
    public Animation firstNavigationAnimation1;
    public Animation firstNavigationAnimation2;
    public Animation firstNavigationAnimation3;
    public Animation secondNavigationAnimation1;
    public Animation secondNavigationAnimation2;
    public Animation thirdNavigationAnimation1;
    public Animation thirdNavigationAnimation2;
    /** The views an animation hides when it ends (MainAnimationListener's mode 5 and its other modes). */
    public View animatedView;
    public View otherAnimatedView;

    /** Shows or hides the screen's loading overlay. */
    public void setLoading(boolean loading)
    {
        View overlay = findViewById(R.id.loading_overlay);
        if (overlay != null)
        {
            overlay.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public void setMenuItemsEnabled(boolean enabled)
    {
        for (int i = 0; i < bottomNavigation.getMenu().size(); i++)
        {
            bottomNavigation.getMenu().getItem(i).setEnabled(enabled);
        }
    }

    public CoordinatorLayout getCoordinatorLayout()
    {
        return findViewById(R.id.coordinator_layout);
    }

    public final void handleBatteryAlarmIntent(Intent intent)
    {
        // Check if this was started by the battery alarm intent
        if ("hu.sampleapps.haylou.hello.action.BATTERY_ALARM_SETTING".equals(intent.getAction()))
        {
            // Field c holds the current destination id.
            final NavDestination destination = navController.getCurrentDestination();

            // Skipped when the current destination is already navigation_battery_setting. Otherwise the work runs
            // on the main thread 1000 ms later.
            if (destination.getId() != R.id.navigation_battery_setting)
            {
                bottomNavigation.postDelayed(new BatteryAlarmDelayRunnable(this), 1000L);
            }
        }
    }

    public void setupToolbar(Toolbar toolbar)
    {
        appBarConfiguration = new jj.b(
                R.id.navigation_main,
                2131296904,
                2131296903,
                R.id.nav_settings,
                2131296913,
                R.id.navigation_device_settings,
                2131296886,
                R.id.navigation_fragment_workout,
                2131296919,
                2131296925,
                2131296918,
                2131296917,
                2131296900,
                2131296911,
                2131296901,
                2131296908
        ).a();

        // Setup the main toolbar
        setSupportActionBar(toolbar);

        // Keep the toolbar in sync with the current destination
        this.navController.addOnDestinationChangedListener(new ToolbarDestinationListener(toolbar, appBarConfiguration));
        // Uses the same configuration as the destination listener, so taps on the navigation icon
        // agree with what the toolbar shows.
        toolbar.setNavigationOnClickListener(new ToolbarNavClickListener(this.navController, appBarConfiguration));
        this.navController.addOnDestinationChangedListener(new MainNavListener(this, appBarConfiguration));
    }

    @Override
    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments)
    {
        // Destinations that hide the bottom navigation
        final int menuId = destination.getId();

        // Destinations listed here hide the bottom navigation; all others show it. A new
        // destination that should hide it must be added here.
        switch (menuId)
        {
            case 2131296881:
            case 2131296894:
            case 2131296895:
            case R.id.navigation_battery_setting:
            case 2131296897:
            case 2131296899:
            case 2131296910:
            case 2131296912:
            case 2131296914:
            case 2131296916:
                bottomNavigation.setVisibility(View.GONE);
                break;

            default:
                bottomNavigation.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        navigationIcon = AppCompatResources.getDrawable(this, androidx.appcompat.R.drawable.abc_ic_ab_back_material);

        this.navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        this.navController = navHostFragment.getNavController();

        bottomNavigation = findViewById(R.id.nav_view);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavItemListener(this.navController));
        // The listener holds the bottom navigation only weakly, because it is registered on the
        // longer-lived controller.
        this.navController.addOnDestinationChangedListener(new BottomNavDestinationListener(new WeakReference<BottomNavigationView>(bottomNavigation), this.navController));
        bottomNavigation.setOnItemReselectedListener(new MainNavigationListener(this));
        this.navController.addOnDestinationChangedListener(this);

        // Handled both for the launching intent and, through onNewIntent, for intents delivered to
        // a running instance.
        handleBatteryAlarmIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        handleBatteryAlarmIntent(intent);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // With no watch paired (the initial mode), navigates away once per activity instance, and only from start
        // destination navigation_main. The flag is not saved, so a recreated activity may navigate
        // again.
        if ((DeviceCapabilities.NONE == DeviceService.getDeviceMode(null)) && !hasNavigatedOnStart)
        {
            if (navController.getCurrentDestination().getId() == R.id.navigation_main)
            {
                navController.navigate(R.id.navigation_welcome, new Bundle(), null, null);
                hasNavigatedOnStart = true;
            }
        }
    }

    public View getAnimatedView()
    {
        return animatedView;
    }

    public View getOtherAnimatedView()
    {
        return otherAnimatedView;
    }

    /** activity_main is the one layout of this screen, with one pane. */
    public boolean isTwoPane()
    {
        return false;
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar)
    {
        super.setSupportActionBar(toolbar);
        actionBarToolbar = toolbar;
    }

    /** A screen's view is going: its toolbar stops being the action bar, so this holds no destroyed view. */
    public void destroyToolbar(View view)
    {
        for (ViewParent parent = actionBarToolbar; parent instanceof View; parent = parent.getParent())
        {
            if (parent == view)
            {
                setSupportActionBar(null);
                return;
            }
        }
    }

    public void setNavigationVisible(boolean visible)
    {
        bottomNavigation.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The address of the paired watch, as the device service stores it. */
    public String getDeviceAddress()
    {
        return AppContext.instance.getPreferences().getString("pref_mac_address", null);
    }

    /** A setting that the theme is built from changed: the activity is built again with it (BaseActivityAbstract.onCreate). */
    public void refresh()
    {
        recreate();
    }

    /**
     * Before a page opens its editor (reminders; the DND and notification lists' add buttons, the
     * alarm list and the notification rows through the same call): while the purchases have not
     * been verified (lastVerifyTime is 0 until processPurchases stores a verified answer, and is set
     * back to 0 on a failed or pending one), they are asked for again.
     */
    public void prepareNavigation()
    {
        if (lastVerifyTime == 0L && billingClient != null && billingClient.isReady())
        {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(skuExtra).build();
            billingClient.queryPurchasesAsync(params, new MultiCallback(this, 3));
        }
    }

    public void onAddDndClick()
    {
        prepareNavigation();
    }

    public void onAddNotificationClick()
    {
        prepareNavigation();
    }
}
