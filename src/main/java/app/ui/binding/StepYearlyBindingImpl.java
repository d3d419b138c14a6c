/*
 * Fills a yearly step card from a StepChartData view model: title, value, unit, min and max texts,
 * plus an icon loaded from the data's resource id. The constructor passes the views straight to
 * the parent and neither sets dirtyFlags nor calls continue_. dirtyFlags therefore stays 0 until
 * continue_ is called, which sets bit 2 and calls transient_. default_ swaps out the flags under
 * the lock and acts only on bits 1 and 2.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;

import app.util2.AppUtils;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.step.StepYearlyChartsView;

import chart.StepChartData;

public final class StepYearlyBindingImpl extends StepYearlyBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.chartContent, 7);
        viewIdMap.put(R.id.chartContainer, 8);
        viewIdMap.put(2131364132, 9);
        viewIdMap.put(2131364134, 10);
        viewIdMap.put(2131364136, 11);
        viewIdMap.put(2131364127, 12);
        viewIdMap.put(R.id.chartDaily, 13);
        viewIdMap.put(2131363887, 14);
    }

    public long dirtyFlags;

    @Override
    public final void continue_() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int iconRes = 0;
        boolean hasData = false;

        CharSequence title = null;
        CharSequence value = null;
        CharSequence unit = null;
        CharSequence min = null;
        CharSequence max = null;

        Drawable icon = null;
        Drawable loadedIcon = null;

        // Bits 4 and 8 are added to the local copy only and record whether data was null; bit 8 is
        // what allows the drawable load below.
        long rendered = dirtyFlags & 3L;

        StepChartData data = viewModel;
        if (rendered != 0L) {
            if (data != null) {
                title = (String) data.config;
                min = data.maxTitle;
                value = data.sumTitle;
                max = data.minTitle;
                unit = data.avgTitle;
            }
            hasData = data != null;
            if (rendered != 0L) {
                dirtyFlags |= hasData ? 8L : 4L;
            }
        }

        // Example: non-null data with flags 2 gives 2 | 8, so the drawable for data.iconRes is
        // loaded. With null data only bit 4 is added, nothing loads, and the icon view is set to a
        // null drawable.
        if ((dirtyFlags & 8L) != 0L) {
            if (data != null) {
                iconRes = data.iconRes;
            }
            loadedIcon = AppUtils.loadDrawable(d.getContext(), iconRes);
        }

        if ((dirtyFlags & 3L) != 0L && hasData) {
            icon = loadedIcon;
        }

        // By source field, titleText takes the config value cast to String, valueText sumTitle,
        // unitText avgTitle, minText minTitle and maxText maxTitle.
        if ((dirtyFlags & 3L) != 0L) {
            iconView.setImageDrawable(icon);
            ViewUtils2.setTextIfChanged(titleText, title);
            ViewUtils2.setTextIfChanged(valueText, value);
            ViewUtils2.setTextIfChanged(unitText, unit);
            ViewUtils2.setTextIfChanged(minText, max);
            ViewUtils2.setTextIfChanged(maxText, min);
        }
    }

    public StepYearlyBindingImpl(@NonNull View view, @NonNull StepYearlyChartsView chartView, @NonNull AppCompatImageView iconView, @NonNull MaterialTextView titleText, @NonNull MaterialCardView cardView, @NonNull RelativeLayout containerLayout, @NonNull MaterialTextView valueText, @NonNull MaterialTextView unitText, @NonNull MaterialTextView minText, @NonNull MaterialTextView maxText) {
        super(view, chartView, iconView, titleText, cardView, containerLayout, valueText, unitText, minText, maxText);
    }

    @Override
    public final boolean interface_(int i, int i2, Object object) {
        return false;
    }
}
