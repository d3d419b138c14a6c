/*
 * Binds a NotificationGroupEntity to a settings card. The name goes to textOne, isMonitoring
 * enables or disables four views, and two icons are shown or hidden from the entity's correction
 * and filter settings. setDatabase stores the entity and sets bit 0x2, invalidateAll sets 0x4, and
 * executeBindings works only when a bit in 0x6 is set. During a pass, extra bits in the local copy
 * of the flags record which branches were taken, so title and content checks run only when needed.
 * Nothing is observed, so changes inside the same entity show only after setDatabase or
 * invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.NotificationGroupEntity;

public final class MonitorSettingBindingImpl extends ChipsBindingBase
{
    /**
     * Maps view ids to slots 5 to 10; the constructor also reads unmapped slots 0 to 4.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static
    {
        VIEWS_WITH_IDS.put(R.id.notificationContent, 5);
        VIEWS_WITH_IDS.put(R.id.rowDivider, 6);
        VIEWS_WITH_IDS.put(R.id.rowHeader, 7);
        VIEWS_WITH_IDS.put(R.id.notificationChips, 8);
        VIEWS_WITH_IDS.put(R.id.notificationFilters, 9);
        VIEWS_WITH_IDS.put(R.id.notification_item_tools, 10);
    }

    /**
     * -1 until the constructor's invalidateAll assigns 0x4.
     */
    public long mDirtyFlags = -1;

    public MonitorSettingBindingImpl(View root)
    {
        // 11 slots, one past the highest mapped slot, 10.
        this(root, ViewDataBinding.volatile_(root, 11, VIEWS_WITH_IDS));
    }

    // The layout's views are mapped once and handed to the base binding.
    private MonitorSettingBindingImpl(View root, Object[] bindings)
    {
        super(root,
            (ChipGroup) bindings[8],
            (MaterialButton) bindings[10],
            (MaterialCardView) bindings[0],
            (AppCompatImageView) bindings[4],
            (MaterialTextView) bindings[2],
            (AppCompatImageView) bindings[3],
            (AppCompatImageView) bindings[1]);
        cardView.setTag(null);
        iconOne.setTag(null);
        textOne.setTag(null);
        iconTwo.setTag(null);
        iconThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Plain assignment drops a pending 0x2, but 0x4 alone still passes the 0x6 test.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setDatabase(NotificationGroupEntity database)
    {
        // A null entity is accepted and binds a null name, with all four views disabled and both
        // icons gone.
        this.database = database;
        synchronized (this)
        {
            // 0x2 is the group's bit inside the 0x6 mask executeBindings reads it under.
            mDirtyFlags |= 0x2L;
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
        boolean bindCorrection0 = false;
        boolean bindFilter0 = false;
        java.lang.String bindName = null;
        boolean bindCorrection1 = false;
        boolean bindCorrection2 = false;
        boolean bindFilter = false;

        int bindFilterToVISIBLEOrGONE = 0;
        boolean isFilterCorrection0 = false;
        int bindCorrectionToVISIBLEOrGONE = 0;
        boolean isFilterCorrection = false;
        NotificationGroupEntity database = this.database;
        if ((dirtyFlags & 0x6L) != 0)
        {
            if (database != null)
            {
                // With a null entity these three flags stay false and the name null.
                bindCorrection1 = database.isMonitoring();

                bindFilter0 = database.isFilter();

                bindCorrection0 = database.isCorrection();

                bindName = database.getName();
            }

            if ((dirtyFlags & 0x6L) != 0)
            {
                if (bindFilter0)
                {
                    // 0x100 means filter on and 0x80 off; 0x10 and 0x8 below do the same for
                    // correction. These bits exist only in the local copy.
                    dirtyFlags |= 0x100L;
                }
                else
                {
                    dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 0x6L) != 0)
            {
                if (bindCorrection0)
                {
                    dirtyFlags |= 0x10L;
                }
                else
                {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        // 0x110 is 0x100 or 0x10, so title lookups happen only for features that are on.
        if ((dirtyFlags & 0x110L) != 0)
        {

            if ((dirtyFlags & 0x100L) != 0)
            {
                if (database != null)
                {
                    isFilterCorrection0 = database.isFilterTitle();
                }

                if ((dirtyFlags & 0x100L) != 0)
                {
                    if (isFilterCorrection0)
                    {
                        // 0x1000 records a filter title and 0x800 its absence; only 0x800 leads to
                        // the isFilterContent check below.
                        dirtyFlags |= 0x1000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x800L;
                    }
                }
            }

            if ((dirtyFlags & 0x10L) != 0)
            {
                if (database != null)
                {
                    isFilterCorrection = database.isCorrectionTitle();
                }

                if ((dirtyFlags & 0x10L) != 0)
                {
                    if (isFilterCorrection)
                    {
                        // 0x4000 records a correction title and 0x2000 its absence; only 0x2000
                        // leads to the isCorrectionContent check.
                        dirtyFlags |= 0x4000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x2000L) != 0)
        {
            if (database != null)
            {
                bindCorrection2 = database.isCorrectionContent();
            }

        }

        if ((dirtyFlags & 0x800L) != 0)
        {
            if (database != null)
            {
                bindFilter = database.isFilterContent();
            }

        }

        // A title alone is enough; the content only counts without one.
        if ((dirtyFlags & 0x100L) != 0)
        {
            if (isFilterCorrection0)
            {
                bindFilter = true;
            }
        }
        else
        {
            bindFilter = false;
        }

        if ((dirtyFlags & 0x10L) != 0)
        {
            // Worked case: isCorrection true, isCorrectionTitle false and isCorrectionContent true
            // set 0x10 and 0x2000, so bindCorrection2 ends true; with isCorrection false, 0x10 is
            // clear and the else branch forces false.
            if (isFilterCorrection)
            {
                bindCorrection2 = true;
            }
        }
        else
        {
            bindCorrection2 = false;
        }

        if ((dirtyFlags & 0x6L) != 0)
        {
            // An icon shows only while its feature is switched on.
            if (!bindCorrection0)
            {
                bindCorrection2 = false;
            }

            if (!bindFilter0)
            {
                bindFilter = false;
            }

            if ((dirtyFlags & 0x6L) != 0)
            {
                if (bindCorrection2)
                {
                    // 0x40 or 0x20 and 0x400 or 0x200 record the final icon choices in the local
                    // copy only.
                    dirtyFlags |= 0x40L;
                }
                else
                {
                    dirtyFlags |= 0x20L;
                }
            }

            if ((dirtyFlags & 0x6L) != 0)
            {
                if (bindFilter)
                {
                    dirtyFlags |= 0x400L;
                }
                else
                {
                    dirtyFlags |= 0x200L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE; bindCorrection2 drives iconOne and bindFilter
            // drives iconTwo.
            bindCorrectionToVISIBLEOrGONE = bindCorrection2 ? 0x00000000 : 0x00000008;

            bindFilterToVISIBLEOrGONE = bindFilter ? 0x00000000 : 0x00000008;
        }

        if ((dirtyFlags & 0x6L) != 0)
        {
            // isMonitoring enables or disables iconOne, textOne, iconTwo and iconThree together;
            // iconThree's visibility is never changed here.
            this.iconOne.setEnabled(bindCorrection1);

            this.iconOne.setVisibility(bindCorrectionToVISIBLEOrGONE);

            this.textOne.setEnabled(bindCorrection1);

            ViewUtils2.setTextIfChanged(this.textOne, bindName);

            this.iconTwo.setEnabled(bindCorrection1);

            this.iconTwo.setVisibility(bindFilterToVISIBLEOrGONE);

            this.iconThree.setEnabled(bindCorrection1);
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object)
    {
        // Nothing is observed, so a change callback never causes a rebind.
        return false;
    }

}
