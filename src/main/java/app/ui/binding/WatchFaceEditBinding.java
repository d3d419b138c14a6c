/*
 * Binds the name LiveData of a WatchFaceEditViewModel into nameField and hands
 * nameFieldAndroidTextAttrChanged to ViewUtils2.bindTextWatcher. It also calls extends_ on the
 * bindings held by appBar and tabs. Bit 0x1 comes from a name change seen by interface_, and 0x8
 * from continue_. default_ clears the mask under lock, rewrites the text when any of 0x1, 0x4 or
 * 0x8 is pending, and attaches the watcher only on 0x8.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ads2.ViewUtils2;
import app.adapter2.ListenerAdapter;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditViewModel;

public final class WatchFaceEditBinding extends WatchFaceEditorBinding {
    /**
     * Slots 0 and 1 are absent from this map; slots 2 to 9 are listed here.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Passed as-is to bindTextWatcher on each full refresh pass; if it is null, null is passed.
     */
    public ListenerAdapter nameFieldAndroidTextAttrChanged;
    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.call_contacts_coordinator, 2);
        viewIdToIndex.put(R.id.appBarLayout, 3);
        viewIdToIndex.put(R.id.collapsing_toolbar, 4);
        viewIdToIndex.put(2131364428, 5);
        viewIdToIndex.put(R.id.toolbar, 6);
        viewIdToIndex.put(R.id.tabLayout, 7);
        viewIdToIndex.put(R.id.pager, 8);
        viewIdToIndex.put(R.id.ad_holder, 9);
    }

    public WatchFaceEditBinding(View rootView, androidx.databinding.lpt8_2 appBar, AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
            LinearLayoutCompat linearLayoutCompat, ViewPager2 viewPager, androidx.databinding.lpt8_2 tabs,
            MaterialToolbar toolbar, TextInputEditText nameField, TextInputLayout nameLayout) {
        super(rootView, appBar, appBarLayout, collapsingToolbarLayout, coordinatorLayout, linearLayoutCompat,
                viewPager, tabs, toolbar, nameField, nameLayout);
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // Replaces the mask with 0x8, the only bit that reattaches the text watcher.
            dirtyFlags = 8L;
        }
        transient_();
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the name LiveData, with field id 0 marks 0x1; everything else
        // returns false.
        if (localFieldId == 0) {
            androidx.lifecycle.MutableLiveData nameLiveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        WatchFaceEditViewModel editor = this.editor;
        
        String nameValue;
        
        // 13 is 0x1, 0x4 and 0x8 combined, so a name change or a full refresh rewrites the field.
        long nameFlags = dirtyFlags & 13L;

        if (nameFlags != 0) {
            androidx.lifecycle.MutableLiveData nameLiveData;
            if (editor != null) {
                nameLiveData = editor.name;
            } else {
                nameLiveData = null;
            }
            // Uses local id 0, the same id interface_ handles, and is given null when editor is
            // null.
            const_(0, nameLiveData);

            if (nameLiveData != null) {
                nameValue = (String) nameLiveData.getValue();
            } else {
                nameValue = null;
            }
        } else {
            nameValue = null;
        }
        if (nameFlags != 0) {
            ViewUtils2.setTextIfChanged(this.nameField, nameValue);
        }
        if ((dirtyFlags & 8L) != 0) {
            // Runs only on a full refresh, so the watcher is not reattached on every name change.
            ViewUtils2.bindTextWatcher(this.nameField, null, nameFieldAndroidTextAttrChanged);
        }
        // These calls run on every pass whatever bits are pending, whenever the included binding
        // is non-null.
        androidx.databinding.lpt6 appBarBinding = this.appBar.default_;
        if (appBarBinding != null) {
            appBarBinding.extends_();
        }
        androidx.databinding.lpt6 tabsBinding = this.tabs.default_;
        if (tabsBinding != null) {
            tabsBinding.extends_();
        }
    }
}
