package hu.selronia.haylou.hello.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;

/**
 * The views of layout fragment_watch_face_custom (WatchFaceCustomFragment): the list with its pull
 * to refresh, and the preview card of an opened watch face with its name, favourite toggle, action
 * button and the panel shown while an action runs.
 */
public final class FragmentWatchFaceCustomBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView listView;
    public final Overlay overlay;
    public final MaterialCardView previewCard;
    public final LinearLayout previewLayout;
    public final AppCompatImageView previewImage;
    public final MaterialTextView nameText;
    public final MaterialButton favoriteCheckBox;
    public final MaterialButton actionButton;
    public final LinearLayout emptyView;

    /** The layer faded in over the list while a preview is open. */
    public static final class Overlay {
        public final View firstView;

        public Overlay(View firstView) {
            this.firstView = firstView;
        }
    }

    public FragmentWatchFaceCustomBinding(View view) {
        root = (ConstraintLayout) view;
        rootLayout = root;
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        listView = view.findViewById(R.id.list_view);
        overlay = new Overlay(view.findViewById(R.id.overlay_layout));
        previewCard = view.findViewById(R.id.preview_card);
        previewLayout = view.findViewById(R.id.preview_layout);
        previewImage = view.findViewById(R.id.preview_image);
        nameText = view.findViewById(R.id.name_text);
        favoriteCheckBox = view.findViewById(R.id.favorite_check_box);
        actionButton = view.findViewById(R.id.action_button);
        emptyView = view.findViewById(R.id.empty_view);
    }

    public static FragmentWatchFaceCustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentWatchFaceCustomBinding(inflater.inflate(R.layout.fragment_watch_face_custom, parent, attachToParent));
    }
}
