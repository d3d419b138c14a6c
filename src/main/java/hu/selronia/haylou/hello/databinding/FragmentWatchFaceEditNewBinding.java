package hu.selronia.haylou.hello.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import hu.selronia.haylou.hello.R;

/**
 * The views of layout fragment_watch_face_edit_new (WatchFaceEditNewFragment): the list of the
 * watch faces a new one can start from.
 */
public final class FragmentWatchFaceEditNewBinding {
    public final View root;
    public final RecyclerView preview;

    public FragmentWatchFaceEditNewBinding(View view) {
        root = view;
        preview = view.findViewById(R.id.watch_face_edit_new_list);
    }

    public static FragmentWatchFaceEditNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentWatchFaceEditNewBinding(inflater.inflate(R.layout.fragment_watch_face_edit_new, parent, attach));
    }
}
