package hu.selronia.tibowa.ui.watch_face;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.device.AppContext;
import app.dispatch2.MultiTaskRunnable;
import app.ui.binding.CardItemBinding;
import app.ui.binding.ItemCardBinding;

import com.google.common.io.Files;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.AdFragment;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tracker.SelectionListener;
import tracker.SelectionTracker;

/**
 * The watch face files of a list page, one entry (file name, item) a row. kind 0 is the custom page
 * (row_watch_face rows, WatchFaceCustomViewHolder), any other kind the editor page (item_card rows,
 * WatchFaceViewHolder). Rows are keyed by file name for the selection.
 */
public final class WatchFaceAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public final int kind;
    public Reference<?> fragmentRef;
    public SelectionTracker selection;
    public KeyProvider keyProvider;
    /** The selection observer that updates the action mode's menu. */
    public SelectionListener owner;
    /** The row opened in the detail card, and its entry. */
    public RecyclerView.ViewHolder selectedHolder;
    public Map.Entry selectedItem;
    /** Shown in a row's image until its own image is loaded. */
    public Bitmap checkedIcon;
    /** The favourite mark. */
    public BitmapDrawable placeholder;
    public int cornerRadius;
    public int thumbnailSize;

    public WatchFaceAdapter(DiffUtil.ItemCallback<Object> diffCallback, int kind) {
        super(diffCallback);
        this.kind = kind;
        this.keyProvider = new KeyProvider(this);
    }

    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public final long getItemId(int position) {
        return ((Map.Entry) getItem(position)).getKey().hashCode();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (kind == 0) {
            CardItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_watch_face, parent, false);
            return new WatchFaceCustomViewHolder(this, binding);
        }
        ItemCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_card, parent, false);
        return new WatchFaceViewHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A selection change redraws only the checked state.
        if (payloads.contains(SelectionTracker.SELECTION_CHANGED)) {
            String key = (String) ((Map.Entry) getItem(position)).getKey();
            boolean checked = selection != null && selection.isSelected(key);
            if (holder instanceof WatchFaceCustomViewHolder) {
                ((WatchFaceCustomViewHolder) holder).binding.card.setChecked(checked);
            } else {
                ((WatchFaceViewHolder) holder).binding.cardView.setChecked(checked);
            }
            return;
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Map.Entry entry = (Map.Entry) getItem(position);
        String key = (String) entry.getKey();
        boolean checked = selection != null && selection.isSelected(key);
        boolean favorite = false;
        if (fragmentRef != null && fragmentRef.get() != null) {
            Set<String> favorites = ((AdFragment) fragmentRef.get()).getSharedPrefs().getStringSet("pref_key_watch_face_favorites", null);
            favorite = favorites != null && favorites.contains(key);
        }
        long id = entry.getValue() instanceof WatchFaceCustomItem ? ((WatchFaceCustomItem) entry.getValue()).id : -1L;
        if (holder instanceof WatchFaceCustomViewHolder) {
            CardItemBinding binding = ((WatchFaceCustomViewHolder) holder).binding;
            binding.title.setText(Files.getNameWithoutExtension(key));
            binding.card.setChecked(checked);
            binding.badge.setImageDrawable(placeholder);
            binding.badge.setVisibility(favorite ? View.VISIBLE : View.GONE);
            binding.itemId = id;
            binding.icon.setImageBitmap(checkedIcon);
        } else {
            ItemCardBinding binding = ((WatchFaceViewHolder) holder).binding;
            binding.titleText.setText(Files.getNameWithoutExtension(key));
            binding.cardView.setChecked(checked);
            binding.firstIcon.setImageDrawable(placeholder);
            binding.firstIcon.setVisibility(favorite ? View.VISIBLE : View.GONE);
            binding.dirtyFlags = id;
            binding.secondIcon.setImageBitmap(checkedIcon);
        }
        holder.itemView.setVisibility(View.VISIBLE);
        // The row's image is loaded off the main thread (MultiTaskRunnable kind 19).
        if (id != -1L && holder instanceof WatchFaceCustomViewHolder) {
            AppContext.INSTANCE.getExecutor().execute(new MultiTaskRunnable(19, holder, entry));
        }
    }

    /** The file name of a row is its key. */
    public static final class KeyProvider implements SelectionTracker.KeyProvider {
        public final WatchFaceAdapter adapter;

        public KeyProvider(WatchFaceAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final String getKey(int position) {
            return (String) ((Map.Entry) adapter.getItem(position)).getKey();
        }

        @Override
        public final int getPosition(Object key) {
            List<Object> list = adapter.getCurrentList();
            for (int i = 0; i < list.size(); i++) {
                if (((Map.Entry) list.get(i)).getKey().equals(key)) {
                    return i;
                }
            }
            return RecyclerView.NO_POSITION;
        }
    }
}
