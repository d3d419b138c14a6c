/*
 * Paging adapter that shows one chart row per daily sleep item, using the fragment's view model
 * and view lifecycle. onCreateViewHolder inflates either an ad banner holder or a data-bound sleep
 * row. onBindViewHolder fills a sleep row from the paged item and passes the adapter's shared
 * adController to its chart. Both methods read the fragment through fragmentRef, so it must be set
 * before the list lays out rows.
 */
package app.sleep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.SleepDetailsBinding;
import app.ui.binding.SleepDetailsBindingImpl;

import chart.PlaceholderData;
import chart.SleepChartData;

import hu.selronia.haylou.hello.R;

import java.lang.ref.WeakReference;
import java.util.List;

public final class SleepDailyAdapter extends PagingDataAdapter<Object, ViewHolder> {
    /**
     * The same instance is handed to every row's chart through setParameter when that row is
     * bound.
     */
    public PlaceholderData adController;
    /**
     * Must be set before rows are created, because onCreateViewHolder dereferences it without a
     * null check.
     */
    public WeakReference<SleepSecondaryChartFragment> fragmentRef;

    public SleepDailyAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position reports type 0, which onCreateViewHolder treats as a sleep row.
        return 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        WeakReference<SleepSecondaryChartFragment> weakReference = this.fragmentRef;
        // With no live fragment the bind is skipped, so the row keeps whatever it showed before.
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        if (viewHolder instanceof AdBannerViewHolder) {
            AdBannerViewHolder adBannerViewHolder = (AdBannerViewHolder) viewHolder;
            // The banner work is posted to the container's message queue instead of running inside
            // the bind.
            adBannerViewHolder.adContainer.post(new com.startapp.sdk.internal.com3_2(21, this, adBannerViewHolder));
            return;
        }
        SleepSecondaryChartFragment sleepSecondaryChartFragment = this.fragmentRef.get();
        List list = (List) this.fragmentRef.get().viewModel.hourlySleepData.getValue();
        // Rows beyond the fragment's current list are left unbound; for example, with 3 entries,
        // position 3 returns here.
        if (list == null || position >= list.size()) {
            return;
        }
        SleepChartData sleepChartData = (SleepChartData) getItem(position);
        if (sleepChartData == null) {
            // getItem returns null for a page that has not loaded yet, so the chart gets an empty
            // SleepChartData instead of null.
            sleepChartData = new SleepChartData();
        }
        SleepDailyViewHolder sleepDailyViewHolder = (SleepDailyViewHolder) viewHolder;
        // Sets the bound item and marks it dirty for the next rebind
        SleepDetailsBindingImpl sleepDetailsBinding2 = (SleepDetailsBindingImpl) sleepDailyViewHolder.binding;
        sleepDetailsBinding2.viewModel = sleepChartData;
        synchronized (sleepDetailsBinding2) {
            sleepDetailsBinding2.dirtyFlags |= 1L;
        }
        sleepDetailsBinding2.notifyPropertyChanged(5);
        sleepDetailsBinding2.transient_();
        sleepDailyViewHolder.binding.chartView.setData(sleepChartData);
        sleepDailyViewHolder.binding.chartView.setParameter(sleepDailyViewHolder.adapter.adController);
        sleepDailyViewHolder.binding.extends_();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The second argument is the view type, despite its name; -9999 selects the ad banner
        // layout.
        if (position == -9999) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_banner_anchor_container, viewGroup, false);
            inflate.setVisibility(0);
            AdBannerViewHolder adBannerViewHolder = new AdBannerViewHolder(inflate);
            adBannerViewHolder.adContainer = (ViewGroup) inflate.findViewById(R.id.ad_holder);
            return adBannerViewHolder;
        }
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i = SleepDetailsBinding.DEFAULT_INDEX;
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.com5_2.throws_;
        // Inflated without attaching to the parent, because RecyclerView adds the row view itself.
        SleepDetailsBinding sleepDetailsBinding = (SleepDetailsBinding) androidx.databinding.lpt6.abstract_(from, R.layout.row_sleep_daily, viewGroup, false, null);
        sleepDetailsBinding.catch_(this.fragmentRef.get().getViewLifecycleOwner());
        return new SleepDailyViewHolder(this, sleepDetailsBinding);
    }
}
