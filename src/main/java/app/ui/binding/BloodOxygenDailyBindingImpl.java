/*
 * Fills a blood-oxygen daily card from the BloodOxygenChartData in chartHolder. The constructor
 * pulls the layout's views out of a 14-slot array and clears the tags on the five bound views. It
 * then calls invalidateAll, which sets a dirty bit and requests a rebind. executeBindings then
 * takes and clears the flags under the lock. When any bit in 0x3 is set, it copies config,
 * avgTitle, maxTitle and minTitle into four text views. No observables are registered, so changed
 * chart data only shows after the flags are set again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenDailyAndDetailsChartsView;

import chart.BloodOxygenChartData;

public final class BloodOxygenDailyBindingImpl extends BloodOxygenDailyBinding
{
    /**
     * Maps view ids to slots 5 to 13 of the bindings array; slots 0 to 4 are not in this map, and
     * the constructor reads them alongside mapped slots 5, 11 and 12.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static
    {
        VIEWS_WITH_IDS.put(R.id.chartContent, 5);
        VIEWS_WITH_IDS.put(R.id.chartContainer, 6);
        VIEWS_WITH_IDS.put(2131363886, 7);
        VIEWS_WITH_IDS.put(2131363890, 8);
        VIEWS_WITH_IDS.put(2131363893, 9);
        VIEWS_WITH_IDS.put(2131363869, 10);
        VIEWS_WITH_IDS.put(R.id.actionButton, 11);
        VIEWS_WITH_IDS.put(R.id.chartDaily, 12);
        VIEWS_WITH_IDS.put(2131363887, 13);
    }

    /**
     * Starts at -1, every bit set, until the constructor's invalidateAll replaces it with 0x2; any
     * non-zero value makes hasPendingBindings return true.
     */
    public long mDirtyFlags = -1;

    public BloodOxygenDailyBindingImpl(View root)
    {
        // 14 is the slot count, one more than the highest slot, 13, used in VIEWS_WITH_IDS.
        this(root, ViewDataBinding.volatile_(root, 14, VIEWS_WITH_IDS));
    }

    // The layout's views are mapped once and handed to the base binding.
    private BloodOxygenDailyBindingImpl(View root, Object[] bindings)
    {
        super(root,
            (BloodOxygenDailyAndDetailsChartsView) bindings[12],
            (MaterialTextView) bindings[4],
            (MaterialButton) bindings[11],
            (MaterialTextView) bindings[2],
            (MaterialTextView) bindings[3],
            (MaterialTextView) bindings[1],
            (MaterialCardView) bindings[0],
            (RelativeLayout) bindings[5]);
        textOne.setTag(null);
        textTwo.setTag(null);
        textThree.setTag(null);
        textFour.setTag(null);
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Plain assignment, not OR: a full invalidation drops other pending bits and leaves
            // 0x2, which still falls inside the 0x3 mask executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // Reading and clearing in one locked step means a bit set by another thread after this
            // point schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence bindValue = null;
        java.lang.String bindTitle = null;
        java.lang.CharSequence bindMinTitle = null;
        java.lang.CharSequence bindMaxTitle = null;
        BloodOxygenChartData chartData = this.chartHolder;

        // With chartData null the four locals stay null, and that null is still passed to each
        // text view below.
        if (((dirtyFlags & 0x3L) != 0) && (chartData != null))
        {
            // config is cast to String, so a non-String value throws ClassCastException before any
            // view is touched.
            bindTitle = (String) chartData.config;

            bindMinTitle = chartData.minTitle;

            bindValue = chartData.avgTitle;

            bindMaxTitle = chartData.maxTitle;
        }

        if ((dirtyFlags & 0x3L) != 0)
        {
            ViewUtils2.setTextIfChanged(this.textOne, bindValue);

            ViewUtils2.setTextIfChanged(this.textTwo, bindMaxTitle);

            ViewUtils2.setTextIfChanged(this.textThree, bindMinTitle);

            ViewUtils2.setTextIfChanged(this.textFour, bindTitle);
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object)
    {
        // Nothing is observed, so change callbacks are never consumed and never cause a rebind.
        return false;
    }

}
