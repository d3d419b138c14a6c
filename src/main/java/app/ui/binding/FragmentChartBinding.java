/*
 * Inflates one of four chart fragment layouts (weekly, monthly, daily or yearly) whose root view
 * is itself a RecyclerView. It wraps that view so the same instance is exposed as both
 * recyclerView and root. Each factory inflates with attachToRoot false, so parent only supplies
 * layout parameters and the caller must add the view. A root that is not a RecyclerView fails with
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import hu.selronia.haylou.hello.R;

import app.callbacks2.CallbackAdapter;

public final class FragmentChartBinding
{
    public final RecyclerView recyclerView;
    public final RecyclerView root;

    /**
     * The factories always pass the same instance for both arguments.
     */
    public FragmentChartBinding(RecyclerView recyclerView, RecyclerView root)
    {
        this.recyclerView = recyclerView;
        this.root = root;
    }

    public static FragmentChartBinding inflateWeekly(LayoutInflater inflater, ViewGroup parent)
    {
        // false keeps the new view detached from parent; the returned binding's root is what the
        // caller attaches or returns.
        View rootView = inflater.inflate(R.layout.fragment_chart_weekly, parent, false);
        if (rootView != null)
        {
            RecyclerView recyclerView = (RecyclerView) rootView;
            return new FragmentChartBinding(recyclerView, recyclerView);
        }
        // Reached only when inflation gives null; the name rootView goes to
        // CallbackAdapter.throwNullPointer, and the return null after it runs only if that call
        // returns normally.
        CallbackAdapter.throwNullPointer("rootView");
        return null;
    }

    public static FragmentChartBinding inflateMonthly(LayoutInflater inflater, ViewGroup parent)
    {
        // Same steps as inflateWeekly, with the monthly layout.
        View rootView = inflater.inflate(R.layout.fragment_chart_monthly, parent, false);
        if (rootView != null)
        {
            RecyclerView recyclerView = (RecyclerView) rootView;
            return new FragmentChartBinding(recyclerView, recyclerView);
        }
        CallbackAdapter.throwNullPointer("rootView");
        return null;
    }

    public static FragmentChartBinding inflateDaily(LayoutInflater inflater, ViewGroup parent)
    {
        // Same steps as inflateWeekly, with the daily layout.
        View rootView = inflater.inflate(R.layout.fragment_chart_daily, parent, false);
        if (rootView != null)
        {
            RecyclerView recyclerView = (RecyclerView) rootView;
            return new FragmentChartBinding(recyclerView, recyclerView);
        }
        CallbackAdapter.throwNullPointer("rootView");
        return null;
    }

    public static FragmentChartBinding inflateYearly(LayoutInflater inflater, ViewGroup parent)
    {
        // Same steps as inflateWeekly, with the yearly layout.
        View rootView = inflater.inflate(R.layout.fragment_chart_yearly, parent, false);
        if (rootView != null)
        {
            RecyclerView recyclerView = (RecyclerView) rootView;
            return new FragmentChartBinding(recyclerView, recyclerView);
        }
        CallbackAdapter.throwNullPointer("rootView");
        return null;
    }

}
