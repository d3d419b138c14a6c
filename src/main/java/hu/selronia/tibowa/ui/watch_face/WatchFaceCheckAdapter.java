/*
 * Shows watch-face entries, given as JSON objects, as cards with a preview image and a favorite
 * check box. onCreateViewHolder inflates the card layout and checks that its required child views
 * exist. onBindViewHolder loads the item's "preview" URL with Glide behind a spinning placeholder.
 * It ticks the box when the item's "id" is in the favorites set stored in the fragment's shared
 * preferences. Holders reach the fragment through fragmentRef, and the spinner for each preview
 * URL is kept in previewCache.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.adapter.ItemViewHolder;
import app.device.AppContext;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import app.callbacks2.CallbackAdapter;
import holders.ViewQuartet;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.UiHelper;

import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.ConcurrentHashMap;

import app.dispatch2.LayoutInflaters;
import app.ads2.ViewFinder;

import java.lang.ref.WeakReference;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class WatchFaceCheckAdapter
        extends ListAdapter<JSONObject, RecyclerView.ViewHolder> {

    /**
     * The reference is weak so the adapter does not keep the fragment alive. The create and bind
     * paths call get() directly, so they must run while the fragment exists.
     */
    public WeakReference<WatchFaceCheckFragment> fragmentRef;

    public RequestOptions adController;

    /**
     * Maps a preview URL to the spinner started for it; a later bind of the same URL replaces the
     * entry.
     */
    public ConcurrentHashMap<String, CircularProgressDrawable> previewCache;

    public WatchFaceCardViewHolder lastHolder;
    public JSONObject placeholderJson;

    public WatchFaceCheckAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public JSONObject getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type -9999 inflates a native-ad container with the margin dimension on the left,
        // top and right and none at the bottom. Any other type gets a watch-face card.
        if (viewType == -9999) {
            View v =
                    LayoutInflater.from(parent.getContext())
                            .inflate(
                                    R.layout.ad_native_container,
                                    parent, false);
            v.setVisibility(View.VISIBLE);
            ItemViewHolder vh = new ItemViewHolder(v);
            vh.container = v.findViewById(R.id.ad_container);
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) vh.container.getLayoutParams();
            int dimen = (int) fragmentRef.get().getResources().getDimension(R.dimen.margin);
            layoutParams.setMargins(
                    dimen, dimen, dimen, 0
            );
            vh.container.setLayoutParams(layoutParams);
            return vh;
        }
        View view = LayoutInflaters.inflate(parent, R.layout.row_watch_face, parent, false);
        // the id of the first required view that is missing
        int missingId = R.id.title;
        // Required child views are looked up in the order title, checkBox, item_image. missingId
        // is moved forward before each lookup, so if title is found but checkBox is not, the error
        // names checkBox.
        if ((MaterialTextView) ViewFinder.findChildViewById(R.id.title, view) != null) {
            MaterialCardView card = (MaterialCardView) view;
            missingId = R.id.checkBox;
            MaterialCheckBox checkBox = (MaterialCheckBox) ViewFinder.findChildViewById(R.id.checkBox, view);
            if (checkBox != null) {
                missingId = R.id.item_image;
                AppCompatImageView image = (AppCompatImageView) ViewFinder.findChildViewById(R.id.item_image, view);
                if (image != null) {
                    // onBindViewHolder later casts the holder's tertiary view to MaterialCheckBox
                    // and its quaternary view to AppCompatImageView, matching the check box and
                    // image passed here.
                    return new WatchFaceCardViewHolder(this,
                            new ViewQuartet(card, card, checkBox, image, 19)
                    );
                }
            }
        }
        // If throwNullPointer returns, the holder is null.
        CallbackAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Binds the data to the views.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WatchFaceCardViewHolder viewHolder = (WatchFaceCardViewHolder) holder;
        JSONObject item = getItem(position);
        try {
            // Each bind makes a new running spinner, tinted with the theme's primary color. It is
            // shown as the Glide placeholder until the preview loads.
            CircularProgressDrawable circularProgressDrawable =
                    new CircularProgressDrawable(
                            viewHolder.adapter.fragmentRef.get().getContext()
                    );
            circularProgressDrawable.setStyle(CircularProgressDrawable.LARGE);
            circularProgressDrawable.setColorSchemeColors(
                    UiHelper.resolvePrimaryColor(
                            viewHolder.adapter.fragmentRef.get().getContext()
                    )
            );
            circularProgressDrawable.start();

            // getString throws JSONException when "preview" is absent. That skips the load, the
            // cache entry and the favorite update, and only the item is logged.
            String preview = item.getString("preview");
            viewHolder.adapter.previewCache.put(preview, circularProgressDrawable);
            Glide.with((Fragment) viewHolder.adapter.fragmentRef.get())
                    .load(preview)
                    .apply(viewHolder.adapter.adController)
                    .listener(new PreviewLoadListener(viewHolder, preview))
                    .placeholder(circularProgressDrawable)
                    .into((AppCompatImageView) viewHolder.binding.quaternary);

            Set<String> favorites = viewHolder.adapter.fragmentRef.get().getSharedPrefs()
                    .getStringSet("pref_key_watch_face_favorites", null);
            // If no favorites set is stored, the check box is not touched. If one is stored, the
            // box is checked only when the item's "id" is in the set, and an item without an id is
            // unchecked.
            if (favorites == null) {
                return;
            }
            String id = item.optString("id", null);
            if (id != null) {
                ((MaterialCheckBox) viewHolder.binding.tertiary).setChecked(favorites.contains(id));
                return;
            }
            ((MaterialCheckBox) viewHolder.binding.tertiary).setChecked(false);
        } catch (JSONException e) {
            AppContext.instance.logError("ItemViewHolder.bind()" + item, e);
        }
    }
}
