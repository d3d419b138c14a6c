/*
 * Abstract binding for the watch face page. The constructor stores a nested toolbar binding and
 * the page's views, all supplied by a subclass, and calls the lpt6 constructor with 3 and null.
 * viewModel and state are public mutable fields, with setState left abstract for subclasses to
 * implement. inflate builds the fragment_watch_face layout through DataBindingUtil.inflate and
 * returns it as this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.lpt6;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import layouts.IncludedLayoutBinding;
import app.device.DeviceCapabilities;

import hu.selronia.tibowa.ui.GridRecyclerView;
import hu.selronia.tibowa.ui.watch_face.WatchFaceViewModel;

/**
 * Abstract base holding eighteen final views plus toolbar, which is a IncludedLayoutBinding rather than a
 * view type.
 */
public abstract class FragmentWatchFaceBinding extends lpt6 {
    public static final int ZERO;
    /**
     * viewModel has no setter declared here, while state is paired with the abstract setState
     * below.
     */
    public WatchFaceViewModel viewModel;
    public DeviceCapabilities state;
    public final GridRecyclerView grid;
    public final MaterialButton retryButton;
    public final MaterialCardView firstCard;
    public final MaterialButton firstButton;
    public final AppCompatImageView firstIcon;
    public final MaterialCardView secondCard;
    public final LinearLayoutCompat footerLayout;
    public final MaterialButton secondButton;
    public final AppCompatImageView secondIcon;
    public final MaterialCardView thirdCard;
    public final MaterialButton thirdButton;
    public final MaterialTextView emptyTitle;
    public final MaterialTextView subtitleView;
    public final MaterialTextView emptySubtitle;
    public final ConstraintLayout container;
    public final LinearProgressIndicator progressBar;
    public final MaterialTextView titleView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Holds a nested binding object, not a View, so toolbar views are reached through its own
     * fields.
     */
    public final IncludedLayoutBinding toolbar;

    static {
        ZERO = 0;
    }

    /**
     * Parameter order differs from field order, with toolbar first and retryButton last, so a
     * subclass must pass the views in exactly this order.
     */
    public FragmentWatchFaceBinding(View view, IncludedLayoutBinding toolbar, GridRecyclerView grid, SwipeRefreshLayout refreshLayout, MaterialTextView titleView, MaterialTextView subtitleView, MaterialCardView firstCard, MaterialCardView secondCard, ConstraintLayout container, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialCardView thirdCard, AppCompatImageView firstIcon, LinearLayoutCompat footerLayout, AppCompatImageView secondIcon, LinearProgressIndicator progressBar, MaterialTextView emptyTitle, MaterialTextView emptySubtitle, MaterialButton retryButton) {
        super(view, 3, null);
        this.toolbar = toolbar;
        this.grid = grid;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.thirdCard = thirdCard;
        this.firstIcon = firstIcon;
        this.footerLayout = footerLayout;
        this.secondIcon = secondIcon;
        this.progressBar = progressBar;
        this.emptyTitle = emptyTitle;
        this.emptySubtitle = emptySubtitle;
        this.retryButton = retryButton;
    }
    /**
     * A subclass decides how a new state reaches the views; this class only stores the field.
     */
    public abstract void setState(DeviceCapabilities state);

    /** The check page's layout (fragment_watch_face), bound. */
    public static FragmentWatchFaceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic return of DataBindingUtil.inflate is assigned to this type, so the layout
        // must be bound to a FragmentWatchFaceBinding subclass or a ClassCastException is thrown
        // here; attachToRoot is forwarded as given.
        return androidx.databinding.DataBindingUtil.inflate(inflater, hu.selronia.haylou.hello.R.layout.fragment_watch_face, root, attachToRoot);
    }
}
