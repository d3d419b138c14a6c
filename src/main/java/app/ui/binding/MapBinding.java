/*
 * Shows or hides a MapView from a WeatherViewModel. The map is visible only while autoLocation is
 * true and cachedLocation holds a non-null string; otherwise it is gone. executeBindings always
 * reads and registers autoLocation in slot 0, but reads and registers cachedLocation in slot 1
 * only while autoLocation is true. Changes to either LiveData reach interface_, which sets bit 0x1
 * or 0x2. setViewModel sets 0x4 and invalidateAll sets 0x8, and all four bits fall inside the 0xf
 * mask that starts a pass.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.gms.maps.MapView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.weather.WeatherViewModel;

public final class MapBinding extends ViewDataBinding
{

    public final MapView mapView;
    public WeatherViewModel viewModel;
    public long mDirtyFlags;

    public MapBinding(View root)
    {
        // The lookup array has one slot and no id map; slot 0 is cast to MapView.
        this(root, (MapView) ViewDataBinding.volatile_(root, 1, null)[0]);
    }

    // The map view is looked up before the base binding is built.
    private MapBinding(View root, MapView mapView)
    {
        // 2 matches the two LiveData registration slots, 0 and 1, used in executeBindings.
        super(root, 2, null);
        this.mapView = mapView;
        // Set to -1 first; the invalidateAll call below overwrites it with 0x8.
        mDirtyFlags = -1;
        this.mapView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x8L;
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
        boolean bindAutoLocationToPROXY = false;
        boolean viewModelAutoLocation = false;
        int bindAutoLocationAndCachedLocationToPROXYOrGONERes = 0;
        WeatherViewModel viewModel = this.viewModel;
        LiveData viewModelAutoLocation1 = null;
        LiveData viewModelCachedLocation1 = null;
        java.lang.String viewModelCachedLocationValue = null;
        boolean autoLocationAndCachedLocation = false;
        if ((dirtyFlags & 0xfL) != 0)
        {
            if (viewModel != null)
            {
                viewModelAutoLocation1 = viewModel.autoLocation;
            }
            updateLiveDataRegistration(0, viewModelAutoLocation1);


            // safeUnbox turns a null view model, null LiveData or null value into false, which
            // hides the map.
            viewModelAutoLocation = androidx.databinding.ViewDataBinding.safeUnbox
                (viewModelAutoLocation1 != null ? (Boolean) viewModelAutoLocation1.getValue() : null);
            if ((dirtyFlags & 0xfL) != 0)
            {
                if (viewModelAutoLocation)
                {
                    // 0x20 and 0x10 are branch bits set only in the local copy, never in
                    // mDirtyFlags; 0x20 decides whether cachedLocation is consulted below.
                    dirtyFlags |= 0x20L;
                }
                else
                {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0)
        {
            if (viewModel != null)
            {
                viewModelCachedLocation1 = viewModel.cachedLocation;
            }
            updateLiveDataRegistration(1, viewModelCachedLocation1);

            if (viewModelCachedLocation1 != null)
            {
                viewModelCachedLocationValue = (String) viewModelCachedLocation1.getValue();
            }

            // Only null counts as missing; an empty string still makes this true.
            autoLocationAndCachedLocation = (viewModelCachedLocationValue) != (null);
        }

        if ((dirtyFlags & 0xfL) != 0)
        {
            // Worked case: autoLocation true with cachedLocation "x" gives true and a visible map;
            // autoLocation false skips the cached read and gives false.
            bindAutoLocationToPROXY = (viewModelAutoLocation) ? (autoLocationAndCachedLocation) : false;
        }

        if ((dirtyFlags & 0xfL) != 0)
        {
            if (bindAutoLocationToPROXY)
            {
                dirtyFlags |= 0x80L;
            }
            else
            {
                dirtyFlags |= 0x40L;
            }
        }

        if ((dirtyFlags & 0xfL) != 0)
        {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden map takes no layout space.
            bindAutoLocationAndCachedLocationToPROXYOrGONERes = bindAutoLocationToPROXY ? 0x00000000 : 0x00000008;
        }
        if ((dirtyFlags & 0xfL) != 0)
        {
            this.mapView.setVisibility(bindAutoLocationAndCachedLocationToPROXYOrGONERes);
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object)
    {
        switch (localFieldId)
        {
            // Slot 0 is autoLocation, registered in executeBindings.
            case 0 :
                LiveData autoLocation = (LiveData) object;
                return onChangeViewModelAutoLocation(fieldId);
            case 1 :
                LiveData cachedLocation = (LiveData) object;
                // Slot 1 is cachedLocation; fieldId 0 sets bit 0x2, which is inside 0xf, so the
                // next pass rechecks the string.
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onChangeViewModelAutoLocation(int fieldId)
    {
        switch (fieldId)
        {
            case 0:
            {
                synchronized (this)
                {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final void setViewModel(WeatherViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            // 0x4 lies inside the 0xf mask, so the new model's LiveData are registered on the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property id 24 before the rebind is requested.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

}
