/*
 * Shows a navigation graph inside one activity, with a toolbar as the action bar. onCreate must
 * run in order: it gets the controller from the host fragment, loads the graph, sets up the
 * toolbar, builds appBarConfiguration and registers a destination listener. Up presses reuse the
 * same navController and appBarConfiguration.
 */
package hu.selronia.haylou.hello.ui.app_chooser;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.MaterialToolbar;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.BaseActivityAbstract;

import unnamed.ActivityHelper;
import unnamed.AppChooserUpHandler;
import unnamed.MainNavListener;
import unnamed.jj;

public final class AppChooserActivity extends BaseActivityAbstract {

  public NavController navController;
  public NavHostFragment navHostFragment;
  public MaterialToolbar toolbar;
  public jj appBarConfiguration;

  @Override
  public void finish() {
    super.finish();
    ActivityHelper.onFinish(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_app_chooser);

    // The layout must hold a NavHostFragment with this id, or the cast or the next line fails.
    navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.app_chooser_nav_host_fragment);
    navController = navHostFragment.getNavController();

    // The launching intent's extras become the start destination's arguments.
    navController.setGraph(R.navigation.app_chooser_nav_graph, getIntent().getExtras());

    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    jj.b builder = new jj.b();
    builder.a = new AppChooserUpHandler(this);
    appBarConfiguration = builder.a();

    // The listener gets the same configuration that up navigation uses below.
    navController
      .addOnDestinationChangedListener(new MainNavListener(this, appBarConfiguration));
  }

  @Override
  public boolean onSupportNavigateUp() {
    // Falls back to the default up behaviour only when r3 returns false.
    return MediaSessionCompat.r3(navController, appBarConfiguration)
      || super.onSupportNavigateUp();
  }

}
