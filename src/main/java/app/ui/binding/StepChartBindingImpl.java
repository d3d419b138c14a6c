/*
 * Fills a weekly step card from StepChartData. When a bit in 0x3 is set, executeBindings copies
 * config and four summary strings into five text views. It also loads iconRes into iconView
 * through AppUtils.loadDrawable. A null viewModel clears the image and passes null to every text.
 * This constructor only forwards views to the base class. It neither clears tags nor calls
 * invalidateAll, and mDirtyFlags starts at 0, so invalidateAll must run before anything is bound.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import app.util2.AppUtils;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.step.StepWeeklyChartsView;

import chart.StepChartData;

public final class StepChartBindingImpl extends StepWeeklyChartBinding
{
    /**
     * Maps view ids to slots 7 to 14; this constructor takes its views as arguments instead of
     * reading the map.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static
    {
        VIEWS_WITH_IDS.put(R.id.chartContent, 7);
        VIEWS_WITH_IDS.put(R.id.chartContainer, 8);
        VIEWS_WITH_IDS.put(2131364132, 9);
        VIEWS_WITH_IDS.put(2131364134, 10);
        VIEWS_WITH_IDS.put(2131364136, 11);
        VIEWS_WITH_IDS.put(2131364127, 12);
        VIEWS_WITH_IDS.put(R.id.chartDaily, 13);
        VIEWS_WITH_IDS.put(2131363887, 14);
    }

    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets 0x2.
     */
    public long mDirtyFlags = 0;

    public StepChartBindingImpl(View root, StepWeeklyChartsView chartVieww, AppCompatImageView iconViewl,
                                MaterialTextView titlel, MaterialCardView cardViewl, RelativeLayout contentLayoutl,
                                MaterialTextView typel, MaterialTextView secTextl, MaterialTextView lastTextl,
                                MaterialTextView lastTwoTextl)
    {
        super(root, chartVieww, iconViewl, titlel, cardViewl, contentLayoutl,
            typel, secTextl, lastTextl, lastTwoTextl);
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // 0x2 lies within the 0x3 mask, so a full invalidation rewrites the icon and all five
            // texts.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence bindMinTitle = null;
        Drawable androidxAppCompatContentResRAppCompatImageViewDrawable = null;
        boolean viewModel = false;
        int androidxAppCompatContentResRAppCompatImageViewDrawableRes = 0;
        java.lang.String title = null;
        java.lang.CharSequence minTitle = null;
        java.lang.CharSequence maxTitle = null;
        java.lang.CharSequence subtitle = null;
        StepChartData viewModel1 = this.viewModel;
        // The local names differ from the fields they read: minTitle holds maxTitle, maxTitle
        // holds sumTitle, and subtitle holds avgTitle.
        if ((dirtyFlags & 0x3L) != 0)
        {
            if (viewModel1 != null)
            {
                // config is cast to String, so a non-String value throws ClassCastException before
                // any view is updated.
                title = (String) viewModel1.config;

                minTitle = viewModel1.maxTitle;

                maxTitle = viewModel1.sumTitle;

                subtitle = viewModel1.avgTitle;

                bindMinTitle = viewModel1.minTitle;
            }

            // The branch bits set from this, 0x8 for present and 0x4 for absent, live only in the
            // local copy; 0x8 gates the drawable load below.
            viewModel = (viewModel1) != (null);

            if ((dirtyFlags & 0x3L) != 0)
            {
                if (viewModel)
                {
                    dirtyFlags |= 0x8L;
                }
                else
                {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // iconRes is resolved through AppUtils.loadDrawable each time this bit is set.
        if ((dirtyFlags & 0x8L) != 0)
        {
            if (viewModel1 != null)
            {
                androidxAppCompatContentResRAppCompatImageViewDrawableRes = viewModel1.iconRes;
            }
            else
            {
                androidxAppCompatContentResRAppCompatImageViewDrawableRes = 0;
            }

            androidxAppCompatContentResRAppCompatImageViewDrawable = AppUtils.loadDrawable(d.getContext(), androidxAppCompatContentResRAppCompatImageViewDrawableRes);
        }

        // When a 0x3 bit is set but viewModel is null, the drawable is forced to null so
        // setImageDrawable clears the icon.
        if ((dirtyFlags & 0x3L) == 0)
        {
            androidxAppCompatContentResRAppCompatImageViewDrawable = null;
        }
        else
        {
            if (!viewModel)
            {
                androidxAppCompatContentResRAppCompatImageViewDrawable = null;
            }
        }

        // The base's views in constructor order: titleView gets title, primaryText avgTitle,
        // secondaryText minTitle, tertiaryText maxTitle and footerText sumTitle.
        if ((dirtyFlags & 0x3L) != 0)
        {
            this.iconView.setImageDrawable(androidxAppCompatContentResRAppCompatImageViewDrawable);

            ViewUtils2.setTextIfChanged(this.titleView, title);

            ViewUtils2.setTextIfChanged(this.primaryText, subtitle);

            ViewUtils2.setTextIfChanged(this.secondaryText, bindMinTitle);

            ViewUtils2.setTextIfChanged(this.tertiaryText, minTitle);

            ViewUtils2.setTextIfChanged(this.footerText, maxTitle);
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object)
    {
        // Nothing is observed, so change callbacks never cause a rebind.
        return false;
    }

}
