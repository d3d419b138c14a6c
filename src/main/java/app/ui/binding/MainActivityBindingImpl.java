/*
 * Keeps a search text field in step with a NotificationEditViewModel. executeBindings watches the
 * view model's notification LiveData through registration slot 0 and writes the group's name into
 * searchInput. On a full invalidation it also attaches the text watcher from viewModel2. A change
 * in that LiveData reaches interface_, which sets dirty bit 0x1 so the next pass rereads the
 * value. Every pass ends by running the pending bindings of tabLayout's nested binding, when there
 * is one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapter2.ListenerAdapter;
import app.ads2.ViewUtils2;
import app.notification.filter.NotificationEditViewModel;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.NotificationGroupEntity;

public final class MainActivityBindingImpl extends AppBarPagerBinding
{
    /**
     * Maps view ids to slots 2 to 7.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static
    {
        VIEWS_WITH_IDS.put(R.id.appBarLayout, 2);
        VIEWS_WITH_IDS.put(R.id.collapsing_toolbar, 3);
        VIEWS_WITH_IDS.put(2131363640, 4);
        VIEWS_WITH_IDS.put(R.id.toolbar, 5);
        VIEWS_WITH_IDS.put(R.id.tabLayout, 6);
        VIEWS_WITH_IDS.put(R.id.pager, 7);
    }

    /**
     * Handed to ViewUtils2.bindTextWatcher only when bit 0x8 is set, and invalidateAll is the only
     * code here that sets it, so assigning a new listener takes effect after the next
     * invalidateAll.
     */
    public ListenerAdapter viewModel2;
    /**
     * Bit 0x1 marks a notification change and 0x8 a full invalidation; the 0xd mask covers 0x1,
     * 0x4 and 0x8.
     */
    public long mDirtyFlags;

    public MainActivityBindingImpl(View root, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
                                   TextInputEditText searchInput, TextInputLayout searchInputLayout,
                                   ViewPager2 viewPager, androidx.databinding.lpt8_2 tabLayout,
                                   MaterialToolbar toolbar)
    {
        super(root, appBarLayout, coordinatorLayout, searchInput, searchInputLayout, viewPager, tabLayout, toolbar);
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // 0x8 passes both the 0xd test and the 0x8-only test, so a full pass rewrites the text
            // and reattaches the watcher.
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
        java.lang.String bindNotification = null;
        NotificationEditViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData viewModelNotification = null;
        NotificationGroupEntity viewModelNotificationValue = null;

        if ((dirtyFlags & 0xdL) != 0)
        {
            if (viewModel != null)
            {
                viewModelNotification = viewModel.notification;
            }
            // Called even when the LiveData is null, so a slot-0 registration left from an earlier
            // view model or LiveData is replaced.
            updateLiveDataRegistration(0, viewModelNotification);

            if (viewModelNotification != null)
            {
                // A null view model, null LiveData or null value leaves bindNotification null, and
                // that null is still written to searchInput.
                viewModelNotificationValue = (NotificationGroupEntity) viewModelNotification.getValue();
            }

            if (viewModelNotificationValue != null)
            {
                bindNotification = viewModelNotificationValue.getName();
            }
        }

        if ((dirtyFlags & 0xdL) != 0)
        {
            ViewUtils2.setTextIfChanged(this.searchInput, bindNotification);
        }
        if ((dirtyFlags & 0x8L) != 0)
        {
            // Runs on full invalidation only, not on notification changes, so one watcher is
            // attached per invalidateAll rather than on every name update.
            ViewUtils2.bindTextWatcher(this.searchInput, null, viewModel2);
        }
        // Runs on every pass, whatever flags were set, after this binding's own work.
        if (tabLayout.default_ != null)
        {
            tabLayout.default_.executePendingBindings();
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object)
    {
        switch (localFieldId)
        {
            case 0 :
                // Slot 0 is the notification LiveData registered in executeBindings; other slots
                // are ignored.
                return onChangeViewModelNotification((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotification(androidx.lifecycle.LiveData ViewModelNotification, int fieldId)
    {
        switch (fieldId)
        {
            // fieldId 0 sets bit 0x1 so the next pass rereads the name; returning true tells
            // ViewDataBinding that a rebind is needed.
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
