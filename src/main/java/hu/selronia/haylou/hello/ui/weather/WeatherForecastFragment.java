/*
 * Shows the forecast page on the WeatherViewModel it shares with its parent fragment. The forecast
 * LiveData feeds ForecastObserver, and the forecast button gets ForecastClickListener.
 * Pull-to-refresh is handled by RefreshListener, and stopRefreshing later ends the spinner only
 * while the fragment can still safely touch its view.
 */
package hu.selronia.haylou.hello.ui.weather;

import android.animation.AnimatorSet;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import unnamed.WeatherForecastBinding;
import androidx.lifecycle.ViewModelProvider;
import app.weather.WeatherViewModel;
import unnamed.RefreshListener;
import unnamed.ServiceConfigurator;
import unnamed.ForecastObserver;
import unnamed.ForecastClickListener;

public final class WeatherForecastFragment extends BaseFragmentAbstract {
  public WeatherForecastBinding binding;

  public WeatherViewModel viewModel;

  /**
   * Only cancelled and cleared in onDestroy if it has started.
   */
  @Nullable
  public AnimatorSet animatorSet;


  @Override
  public boolean x() {
    return true;
  }


  @Override
  public boolean u() {
    return false;
  }


  @Override
  public boolean v() {
    return false;
  }


  @Override
  public boolean w() {
    return false;
  }


  public void stopRefreshing() {
    // A refresh can finish after the fragment has left the screen. The checks on the activity, the
    // view, the resumed state and removal make such a late call a no-op instead of touching a
    // stale binding.
    if (getActivity().isDestroyed() != true && getActivity().isFinishing() != true
        && getView() != null) {
      if (!isResumed()) {
        return;
      }
      if (isRemoving()) {
        return;
      }
      final SwipeRefreshLayout weatherForecastRefreshLayout = this.binding.swipeRefreshLayout;
      if (weatherForecastRefreshLayout != null) {
        weatherForecastRefreshLayout.setRefreshing(false);
      }
    }
  }


  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // Taking the view model from the parent fragment gives all sibling pages the same instance.
    // This requires the fragment to have a parent.
    this.viewModel = new ViewModelProvider(getParentFragment()).get(WeatherViewModel.class);
    WeatherForecastBinding binding2 = (WeatherForecastBinding) ViewDataBinding
        .inflateInternal(layoutInflater, 2131492987, viewGroup, false, null);
    this.binding = binding2;
    binding2.setLifecycleOwner(getViewLifecycleOwner());
    this.binding.setViewModel(this.viewModel);
    binding2 = this.binding;
    binding2.swipeRefreshLayout.setColorSchemeColors(UiHelper.resolvePrimaryColor(getContext()));
    binding2 = this.binding;
    // The spinner background takes its colour from the base class's background attribute, so it
    // matches the page.
    binding2.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
        ServiceConfigurator.resolveColor(getContext(), getBackgroundColorAttr()));
    this.binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    return this.binding.mRoot;
  }


  @Override
  public void onDestroy() {
    final AnimatorSet animatorSet = this.animatorSet;
    if (animatorSet != null && animatorSet.isStarted()) {
      this.animatorSet.cancel();
      this.animatorSet = null;
    }
    // The refresh listener is detached before the binding is dropped, so it no longer holds this
    // fragment.
    this.binding.swipeRefreshLayout.setOnRefreshListener(null);
    this.binding = null;
    super.onDestroy();
  }


  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
    super.onViewCreated(view, bundle);
    // Observing with the view lifecycle owner ties updates to the current view, not to the
    // fragment.
    this.viewModel.forecast.observe(getViewLifecycleOwner(), new ForecastObserver(this));
    this.binding.forecastButton.setOnClickListener(new ForecastClickListener(this));
  }
}
