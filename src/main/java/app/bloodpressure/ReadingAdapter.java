package app.bloodpressure;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ads2.ViewUtils2;

import chart.BloodPressureChartData;
import chart.LabelValuePair;

import app.ui.binding.BloodPressureDailyRowBinding;
import app.ui.binding.BloodPressureDailyRowBindingImpl;

import hu.selronia.haylou.hello.R;

import ui.bloodoxygen.BloodOxygenDiffCallback;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Paged adapter for daily rows. The fragment is held weakly so rows don't keep a destroyed
 * fragment alive.
 */
public final class ReadingAdapter extends PagingDataAdapter<Object, ViewHolder> {
   public WeakReference fragmentRef;
   public LabelValuePair resolver;

   public ReadingAdapter(BloodPressureDailyFragment fragment) {
      super(new BloodOxygenDiffCallback(2));
      this.fragmentRef = new WeakReference(fragment);
      ((BloodPressureDailyFragment)this.fragmentRef.get()).getAdConfig();
      // The resolver is read from preferences once. Rows bound later keep that value until a new
      // adapter is created.
      this.resolver = ViewUtils2.readBloodPressureNormalize(((BloodPressureDailyFragment)this.fragmentRef.get()).getSharedPrefs());
   }

   @Override
   public final int getItemViewType(int position) {
      return 0;
   }

   @Override
   public final void onBindViewHolder(ViewHolder holder, int position) {
      // Binding is skipped entirely once the fragment has been collected.
      if(this.fragmentRef != null && this.fragmentRef.get() != null) {
         if(holder instanceof AdBannerHolder) {
            AdBannerHolder bannerHolder = (AdBannerHolder)holder;
            // Banner work is posted to the container, so it runs later on the UI thread rather
            // than during binding.
            bannerHolder.container.post(new io.sentry.cache.com7(23, this, bannerHolder));
            return;
         }

         BloodPressureDailyFragment fragment = (BloodPressureDailyFragment)this.fragmentRef.get();
         List periods = (List)((BloodPressureDailyFragment)this.fragmentRef.get()).viewModel.entriesObserver.getValue();
         // Returns early when the paged position goes past the fragment's period list, which is
         // held separately in the view model.
         if(periods == null || position >= periods.size()) {
            return;
         }

         BloodPressureChartData item = (BloodPressureChartData)this.getItem(position);
         BloodPressureChartData data;
         // A null item, such as an unloaded placeholder, is bound as an empty chart data object.
         if(item != null) {
            data = item;
         } else {
            data = new BloodPressureChartData();
         }

         ReadingHolder readingHolder = (ReadingHolder)holder;
         BloodPressureDailyRowBindingImpl binding = (BloodPressureDailyRowBindingImpl)readingHolder.binding;
         binding.viewModel = data;
         // The dirty flag is set under the binding's lock before the property change is announced
         // and the row is rebound.
         synchronized(binding) {
            binding.dirtyFlags |= 1L;
         }

         binding.notifyPropertyChanged(5);
         binding.transient_();
         readingHolder.binding.chartsView.setData(data);
         readingHolder.binding.chartsView.setParameters(readingHolder.adapter.resolver);
         readingHolder.binding.extends_();
      }
   }

   @Override
   public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // -9999 marks the ad banner row
      if(viewType == -9999) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_banner_anchor_container, parent, false);
         view.setVisibility(0);
         AdBannerHolder bannerHolder = new AdBannerHolder(view);
         bannerHolder.container = (ViewGroup)view.findViewById(R.id.ad_holder);
         return bannerHolder;
      } else {
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         int defaultFlags = BloodPressureDailyRowBinding.sDefaultFlags;
         DataBinderMapperImpl mapper = androidx.databinding.com5_2.throws_;
         BloodPressureDailyRowBinding binding = (BloodPressureDailyRowBinding)androidx.databinding.lpt6.abstract_(inflater, R.layout.row_blood_pressure_daily, parent, false, null);
         binding.catch_(((BloodPressureDailyFragment)this.fragmentRef.get()).getViewLifecycleOwner());
         return new ReadingHolder(this, binding);
      }
   }
}
