/*
 * Packs many deferred UI and background jobs into one Runnable. The kind fixed at construction
 * selects a switch branch, and that branch casts the shared target to the type it expects. A
 * target of the wrong type for its kind throws ClassCastException when run, and any kind outside 0
 * to 28, negatives included, falls to the default branch. Several branches guard against views,
 * adapters or bindings that are null at run time, and in that case they do nothing.
 */
package net.pubnative.lite.sdk.views;

import app.ui.widgets.MultiClickListener;

import app.pulse.ObserverDispatcher;

import app.device.AppContext;
import app.device.StringDecoder;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ironsource.adapters.mobilefuse.banner.MobileFuseBannerAdapter;
import com.ironsource.adapters.moloco.banner.MolocoBannerAdapter;
import com.my.target.a3_2;
import com.my.target.bc_2;
import com.my.target.common.MyTargetContentProvider;
import com.my.target.d9_2;
import com.my.target.e3_2;
import com.my.target.g5;
import com.my.target.j3_2;
import com.my.target.m0_2;
import com.my.target.u9_2;
import com.my.target.yb_2;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;

import app.ads2.ViewUtils2;

import hu.selronia.tibowa.db.VitalsDaoAction;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.BloodPressureEntity;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureDetailsFragment;
import hu.selronia.tibowa.ui.call.CallContactsEditFragment;
import hu.selronia.haylou.hello.databinding.FragmentCallBinding;
import hu.selronia.tibowa.ui.call.CallMainFragment;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collection;

import ui.bloodoxygen.DetailsAdapter;

import app.ads6.GamBaseAd;

import telvorio.TelvoRioDialog;
import telvorio.IconEditorDialog;
import telvorio.TextListEditorDialog;
import telvorio.IconListEditorDialog;
import telvorio.ValueListFragment;
import telvorio.IconPickerDialog;

import chart.BloodPressureChartData;
import chart.LabelValuePair;

import app.call.adapter.CallSettingsFragment;
import app.call.adapter.SettingsActivity;
import app.call.adapter.ContactsSwipeCallback;
import app.call.adapter.CallContactsFragment;

import app.query.HealthQueries;
import app.config.HttpFacade;

public final class ViewTaskRunnable implements Runnable {

    /**
     * Nothing in the constructor checks the target against kind or for null.
     */
    public final Object target;

    public final int kind;

    public ViewTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (this.kind) {

            case 0:
                final PNWebView webView = (PNWebView) this.target;
                webView.destroy();
                break;

            case 1:
                final DetailsAdapter adapter = (DetailsAdapter) this.target;
                final Reference fragmentRef = adapter.fragmentRef;
                // The fragment is held through a Reference, so it may be gone; in that case the
                // job stops before building the chart.
                final BloodPressureDetailsFragment fragment = (BloodPressureDetailsFragment) fragmentRef.get();
                if (fragment == null) {
                    break;
                }
                fragment.getContext();
                final BloodPressureChartData chartData = ViewUtils2.buildBloodPressureChart(fragment.dailyPeriod, (LabelValuePair) adapter.settings);
                // The reference is read again because the fragment can be cleared while the chart
                // is built; the flag is set only when the chart is actually delivered.
                if (fragmentRef.get() != null) {
                    chartData.updateAdapter = true;
                    ((BloodPressureDetailsFragment) fragmentRef.get()).liveEvent.postValue(chartData);
                }
                break;

            case 2:
                final BloodPressureEntity entity = (BloodPressureEntity) this.target;
                final DataDao dataDao = AppContext.instance.getDatabase().activityDao();
                // Runs VitalsDaoAction with kind 0 for this entity against the DAO's own database,
                // blocking the current thread until it ends.
                androidx.room.util.DBUtil.performBlocking(dataDao.database, false, true, new VitalsDaoAction(dataDao, entity, 0));
                break;

            case 3:
                GamBaseAd adAdapter = (GamBaseAd) this.target;
                try {
                    // Any Throwable from prepare, errors included, is reported through HttpFacade
                    // instead of escaping run as an uncaught exception on the executing thread.
                    adAdapter.prepare();
                } catch (Throwable e) {
                    HttpFacade.reportError(e);
                }
                break;

            case 4:
                final ViewPagerFixedSizeLayout viewPager = (ViewPagerFixedSizeLayout) this.target;
                viewPager.requestLayout();
                break;

            case 5:
                final IconPickerDialog dialog2 = (IconPickerDialog) this.target;
                // Scrolls to the selected item only once both the list and its adapter exist;
                // branches 7 to 10 repeat this guard for the other dialogs and the value list.
                if (dialog2.recyclerView!= null && dialog2.adapter != null)
                    dialog2.recyclerView.smoothScrollToPosition(dialog2.adapter.selectedPosition);
                break;

            case 6:
                // A behavior that is not yet set is skipped; otherwise the bottom sheet is moved
                // to the hidden state.
                final BottomSheetBehavior behavior = ((TelvoRioDialog) this.target).behavior;
                if (behavior != null)
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;

            case 7:
                final IconEditorDialog dialog1 = (IconEditorDialog) this.target;
                if (dialog1.recyclerView!= null && dialog1.adapter != null)
                    dialog1.recyclerView.smoothScrollToPosition(dialog1.adapter.selectedIndex);
                break;

            case 8:
                final TextListEditorDialog dialog3 = (TextListEditorDialog) this.target;
                if (dialog3.recyclerView!= null && dialog3.adapter != null)
                    dialog3.recyclerView.smoothScrollToPosition(dialog3.adapter.selectedIndex);
                break;

            case 9:
                final IconListEditorDialog dialog4 =(IconListEditorDialog) this.target;
                if (dialog4.recyclerView!= null && dialog4.adapter != null)
                    dialog4.recyclerView.smoothScrollToPosition(dialog4.adapter.selectedIndex);
                break;

            case 10:
                final ValueListFragment fragment5 = (ValueListFragment) this.target;
                if (fragment5.recyclerView!=null && fragment5.adapter!=null)
                    fragment5.recyclerView.smoothScrollToPosition(fragment5.adapter.selectedPosition);
                break;

            case 11:
                // MobileFuse
                MobileFuseBannerAdapter.throws_((MobileFuseBannerAdapter) this.target);
                break;

            case 12:
                final CallContactsEditFragment fragment6 = (CallContactsEditFragment) ((ContactsSwipeCallback) this.target).owner;
                // Replaces the contacts value with a fresh ArrayList copy so that observers
                // receive a new list object; the current value must not be null, since copying
                // null throws NullPointerException.
                fragment6.viewModel.contacts.setValue(new ArrayList<>((Collection) fragment6.viewModel.contacts.getValue()));
                break;

            case 13:
                final CallContactsEditFragment fragment7 = (CallContactsEditFragment) ((MultiClickListener) this.target).target;
                // The launcher is the page's contacts permission request (a String input), whatever type the page declares.
                ((androidx.activity.result.ActivityResultLauncher<String>) fragment7.resultLauncher).launch(android.Manifest.permission.READ_CONTACTS);
                break;

            case 14:
                CallContactsFragment fragment8 = (CallContactsFragment) this.target;
                final SettingsActivity viewModel = fragment8.viewModel;
                // Work is done only while the binding exists and the view is active.
                if (fragment8.binding != null && fragment8.isViewActive()) {
                    // The live data over the hh_contact table is created once and then reused by
                    // later runs.
                    if (fragment8.viewModel.database == null)
                        viewModel.database = AppContext.instance.getDatabase().activityDao().database.getInvalidationTracker().createLiveData(new String[]{"hh_contact"}, false, new HealthQueries(3));
                    // Observing only when there are no observers keeps repeated runs from stacking
                    // duplicate observers on the same data.
                    if (!fragment8.viewModel.database.hasObservers())
                        fragment8.viewModel.database.observe(fragment8.getViewLifecycleOwner(), new ObserverDispatcher(fragment8, 20));
                }
                break;

            case 15:
                CallSettingsFragment fragment9 = (CallSettingsFragment) this.target;
                // The value is read before the view checks, so it is read even when the branch
                // then returns.
                final String originalPICC = StringDecoder.readValue(fragment9.getContext());
                try {
                    // return here ends run exactly as break would, since nothing follows the
                    // switch.
                    if (fragment9.binding == null || !fragment9.isViewActive())
                        return;
                    // Work is posted to the next animation frame of the fragment's view; a null
                    // view throws NullPointerException here, which the catch below logs instead of
                    // rethrowing.
                    fragment9.getView().postOnAnimation(new org.bidon.sdk.ads.interstitial.Com1_2(4, fragment9, originalPICC));
                } catch (Exception e1) {
                    AppContext.instance.logError("CallFragment.onViewCreated", e1);
                }
                break;

            case 16:
                FragmentCallBinding fabHolder = ((CallMainFragment) this.target).binding;
                // The button is shown only if the binding is still present.
                if (fabHolder != null) {
                    fabHolder.fab.show();
                }
                break;

            case 17:
                ApsInterstitialActivity.default_((ApsInterstitialActivity) this.target);
                break;

            // Branches 18 to 27 and the default each cast the target and call one no-argument
            // method on it.
            case 18:
                ((a3_2) this.target).b();
                break;

            case 19:
                ((bc_2) this.target).b();
                break;

            case 20:
                ((d9_2) this.target).e();
                break;

            case 21:
                ((e3_2) this.target).g();
                break;

            case 22:
                ((e3_2.b_2) this.target).d();
                break;

            case 23:
                ((g5) this.target).q();
                break;

            case 24:
                ((j3_2) this.target).a();
                break;

            case 25:
                ((m0_2) this.target).c();
                break;

            case 26:
                ((u9_2) this.target).b();
                break;

            case 27:
                ((yb_2) this.target).a();
                break;

            case 28:
                MolocoBannerAdapter.throws_((MolocoBannerAdapter) this.target);
                break;

            default:
                ((MyTargetContentProvider) this.target).a();
                break;
        }
    }
}
