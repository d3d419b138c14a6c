/*
 * Data binding for a text-input screen that drives only editText. Bit 0x1 is set by
 * onChangeViewModelQuery and bit 0x4 by continue_. default_ copies and clears the flags under the
 * object lock and then acts on the bits that were set: any of 0x1, 0x2 or 0x4 leads to a const_
 * call and to setTextIfChanged with null text, while bit 0x4 alone also calls bindTextWatcher with
 * the shared callback.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ads2.ViewUtils2;
import app.adapter2.ListenerAdapter;
import hu.selronia.haylou.hello.R;

public final class TextInputBinding extends androidx.databinding.lpt6 {
    public static final SparseIntArray idMap;
    public final RelativeLayout root;
    public final TextInputEditText editText;
    /**
     * Created once in the constructor with this binding and 5, and reused every time
     * bindTextWatcher is called.
     */
    public final ListenerAdapter callback;
    public long dirtyFlags;

    @Override
    public final void default_() {
        long mask;
        synchronized (this) {
            mask = dirtyFlags;
            dirtyFlags = 0L;
        }
        // 7 covers bits 0x1, 0x2 and 0x4. For example, a live data change leaves mask at 0x1, so
        // changed is 1: the text step runs but the watcher step, which checks bit 4, does not.
        long changed = 7L & mask;
        if (changed != 0L) {
            const_(0, null);
        }
        if (changed != 0L) {
            ViewUtils2.setTextIfChanged(editText, null);
        }
        // In the shown code only continue_ sets 0x4, so the watcher is bound on the first pass and
        // on later full rebinds, not on each query change.
        if ((mask & 4L) != 0L) {
            ViewUtils2.bindTextWatcher(editText, null, callback);
        }
    }
    static {
        // Slots 2 to 7 are resolved here from view ids; slots 0 and 1, the root and editText, have
        // no entry.
        idMap = new SparseIntArray();
        idMap.put(R.id.toolbar, 4);
        idMap.put(R.id.call_contacts_coordinator, 2);
        idMap.put(2131362212, 7);
        idMap.put(R.id.appBarLayout, 3);
        idMap.put(2131363640, 5);
        idMap.put(2131363490, 6);
    }
    @Override
    public final void continue_() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        transient_();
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
    public TextInputBinding(View root) {
        // Passes 8, and the private constructor reads indexes 0 to 7 of the returned array.
        this(root, androidx.databinding.lpt6.volatile_(root, 8, idMap));
    }
    private TextInputBinding(View root, Object[] bindings) {
        super(root, 1, null);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
        BottomNavigationView bottomNavigation = (BottomNavigationView) bindings[7];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[2];
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[6];
        TextInputEditText editText = (TextInputEditText) bindings[1];
        TextInputLayout textInputLayout = (TextInputLayout) bindings[5];
        MaterialToolbar toolbar = (MaterialToolbar) bindings[4];
        this.root = relativeLayout;
        this.editText = editText;
        callback = new ListenerAdapter(this, 5);
        // Replaced by 4 when continue_ runs at the end of the constructor, so the first pass runs
        // both the text step and the watcher step.
        dirtyFlags = -1L;
        this.root.setTag(null);
        this.editText.setTag(null);
        class_(root);
        continue_();
    }
    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelQuery(((androidx.lifecycle.MutableLiveData) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuery(androidx.lifecycle.MutableLiveData object, int fieldId) {
        // Only field id 0 marks the binding dirty; other ids leave the flags unchanged and return
        // false.
        if (fieldId == 0) {
            {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
