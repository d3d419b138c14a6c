/*
 * Binds the watch face editor layout, exposing its views as final fields, its included toolbar as
 * a nested binding and a WatchFaceViewModel slot. inflate is the entry point: it asks
 * DataBindingUtil to inflate the editor layout and returns the binding it yields. The class is
 * abstract, so that binding is a concrete subclass. setViewModel then only stores the model.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.lpt6;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import layouts.IncludedLayoutBinding;

import hu.selronia.tibowa.ui.watch_face.WatchFaceViewModel;

/**
 * Abstract holder for the watch face list views and the WatchFaceViewModel bound to them.
 */
public abstract class WatchFaceListBinding extends lpt6 {
    public static final int FLAG_NONE = 0;
    public final MaterialCardView card;
    public final LinearLayoutCompat controls;
    public final MaterialButton cancelButton;
    public final AppCompatImageView badgeIcon;
    public final MaterialButton footerButton;
    public final MaterialTextView footer;
    public final AppCompatImageView icon;
    public final RecyclerView list;
    public final LinearProgressIndicator progress;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialButton resetButton;
    public final MaterialButton stopButton;
    public final MaterialButton pauseButton;
    public final MaterialButton startButton;
    public final MaterialButton resumeButton;
    public final MaterialButton saveButton;
    public final MaterialButton retryButton;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;
    public final ConstraintLayout root;
    public WatchFaceViewModel viewModel;
    public final IncludedLayoutBinding toolbarBinding;

    /**
     * Eight MaterialButton arguments in a row map to start, stop, pause, resume, save, cancel,
     * retry and reset, in that order, with footerButton apart at the very end. Since they share a
     * type, a reordered call compiles and wires the wrong button.
     */
    public WatchFaceListBinding(View viewing, IncludedLayoutBinding dispatchHolder, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
            ConstraintLayout constraintLayout, MaterialTextView materialTextView, MaterialButton materialButton, MaterialButton materialButton2,
            MaterialButton materialButton3, MaterialButton materialButton4,
            MaterialButton materialButton5, MaterialButton cancelButton, MaterialButton materialButton7, MaterialButton materialButton8,
            MaterialCardView card, AppCompatImageView appCompatImageView, LinearLayoutCompat linearLayoutCompat, AppCompatImageView badgeIcon,
            LinearProgressIndicator progress, MaterialTextView materialTextView7,
            MaterialTextView materialTextView8, MaterialButton footerButton) {
        super(viewing, 1, null);
        this.toolbarBinding = dispatchHolder;
        this.list = recyclerView;
        this.refreshLayout = refreshLayout;
        this.root = constraintLayout;
        this.title = materialTextView;
        this.startButton = materialButton;
        this.stopButton = materialButton2;
        this.pauseButton = materialButton3;
        this.resumeButton = materialButton4;
        this.saveButton = materialButton5;
        this.cancelButton = cancelButton;
        this.retryButton = materialButton7;
        this.resetButton = materialButton8;
        this.card = card;
        // The two image views sit on either side of the controls layout in the argument list: the
        // first is icon, and the one after controls is badgeIcon.
        this.icon = appCompatImageView;
        this.controls = linearLayoutCompat;
        this.badgeIcon = badgeIcon;
        this.progress = progress;
        // Of the three MaterialTextView arguments, the first is title, and the last two, after the
        // progress bar, are subtitle and footer.
        this.subtitle = materialTextView7;
        this.footer = materialTextView8;
        this.footerButton = footerButton;
    }

    /**
     * In this class it only assigns the field; nothing here marks the binding dirty or refreshes a
     * view. The method is not final, so a subclass may override it.
     */
    public void setViewModel(WatchFaceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** The editor page's layout (fragment_watch_face_editor), bound. */
    public static WatchFaceListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from this method's return type, so if the layout's generated
        // binding is not a WatchFaceListBinding the call fails with ClassCastException. With
        // attachToRoot true, the inflated view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, hu.selronia.haylou.hello.R.layout.fragment_watch_face_editor, root, attachToRoot);
    }
}
