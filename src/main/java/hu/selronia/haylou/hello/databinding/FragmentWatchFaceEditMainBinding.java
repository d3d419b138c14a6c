package hu.selronia.haylou.hello.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_watch_face_edit_main (WatchFaceEditMainFragment): the app bar
 * with the face's label over the pager of the edit and resource pages.
 */
public class FragmentWatchFaceEditMainBinding extends ViewDataBinding {
    public final AppBarLayout refreshLayout;
    public final MaterialTextView labelText;
    public final ViewPager2 pager;

    public FragmentWatchFaceEditMainBinding(View root) {
        super(root, 0, null);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        labelText = root.findViewById(R.id.label_text);
        pager = root.findViewById(R.id.pager);
        setRootTag(root);
    }

    public static FragmentWatchFaceEditMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_watch_face_edit_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentWatchFaceEditMainBinding(root);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
