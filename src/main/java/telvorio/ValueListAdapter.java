/*
 * Builds the rows of a selectable list: custom folder entries come first, followed by the given
 * items and values. The constructor finds the row whose value matches the selected one and submits
 * the display texts. Binding splits each "group|name" text, shows the group title only where the
 * group changes, and adds a shared sample-text label to each row. Row ids are hashes of the
 * values, and the owning fragment reads values and selectedPosition for its result.
 */
package telvorio;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.device.AppContext;

import com.google.common.io.Files;

import ui.bloodoxygen.BloodOxygenDiffCallback;
import app.dispatch2.LayoutInflaters;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.LocaleFormatsFactory;
import hu.selronia.tibowa.uimanager.LocaleFormats;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public final class ValueListAdapter extends ListAdapter<String, RecyclerView.ViewHolder> {

    /**
     * Weak so that the adapter does not keep the dialog alive; ValueListFragment.onDestroy clears
     * it.
     */
    public WeakReference fragmentRef;

    public String[] displayItems;
    public String[] values;
    public Map customMap;
    public LocaleFormats formatInfo;
    /**
     * Sample text of digits, the date and decimal separators and two weekday names, appended to
     * every row.
     */
    public final String rangeLabel;
    /**
     * Stays 0 when no value matches, so the first row is then selected.
     */
    public int selectedPosition = 0;

    public ValueListAdapter(ValueListFragment fragment, String[] items, String[] values, Map customMap, String value) {
        super(new BloodOxygenDiffCallback(6));
        fragmentRef = new WeakReference<TelvoRioDialog>(fragment);

        // Both arrays make room for the custom entries first; the LinkedHashMap copy keeps the
        // map's iteration order.
        displayItems = new String[items.length + customMap.size()];
        this.values = new String[values.length + customMap.size()];
        this.customMap = new LinkedHashMap(customMap);

        int offset = 0;
        for (Object o : customMap.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // The display text is "folder label|name", where name is the key without the font
            // directory prefix and the extension: a key of fontDirName + "Foo.ttf" shows "Foo".
            displayItems[offset] = ((TelvoRioDialog) fragmentRef.get()).getString(R.string.font_item_font_folder) + "|" + Files.getNameWithoutExtension(((String) entry.getKey()).substring(WatchFaceManager.fontDirName.length()));
            this.values[offset] = (String) entry.getKey();
            ++offset;
        }
        // The given items and values follow the custom entries, starting at the index after them.
        System.arraycopy(items, 0, displayItems, offset, items.length);
        System.arraycopy(values, 0, this.values, offset, values.length);
        offset += values.length;

        // The first matching value wins, so if a value appears twice the earlier row is selected.
        for (int i = 0; i < offset; i++) {
            if (this.values[i].equals(value)) {
                selectedPosition = i;
                break;
            }
        }

        formatInfo = LocaleFormatsFactory.createDefault();
        this.rangeLabel =
                "0123456789" + formatInfo.dateSeparator + formatInfo.decimalSeparator + " " + formatInfo.weekdayFullNames[1] + ", " + formatInfo.weekdayFullNames[2];

        // The list is a fixed-size view backed by displayItems.
        submitList(Arrays.asList(displayItems));
    }

    @Override
    public long getItemId(int position) {
        // Row ids are hashes of the value. These are the stable ids the fragment turns on, so rows
        // with the same display text still get distinct ids.
        return values[position].hashCode();
    }

    /**
     * Left empty: the payload overload below does all the binding, and RecyclerView calls that
     * overload.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderGen, int position, @NonNull List payloads) {
        TextItemViewHolder holder = (TextItemViewHolder) holderGen;

        // Items are "group|name"; the group title is shown only on the first item of a group
        String itemText = getItem(position);
        // Every item must contain a "|", or layerParts[1] below throws.
        String[] layerParts = itemText.split("\\|");
        final ValueListAdapter adapter = (ValueListAdapter) holder.getBindingAdapter();
        int previousPos = position - 1;
        // The first row compares against "", so it shows its title unless its group is empty.
        String previousGroup = previousPos < 0 ? "" : adapter.getItem(previousPos).split("\\|")[0];
        if (!layerParts[0].equals(previousGroup)) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(layerParts[0]);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        holder.subtitleView.setText(layerParts[1] + " - " + adapter.rangeLabel);
        // The selected state marks the row that getResultValue will return.
        holder.subtitleView.setSelected(position == adapter.selectedPosition);
        // Posted to the main handler so that it runs after this bind has finished.
        AppContext.instance.mainHandler
                .post(new androidx.browser.customtabs.lpt7_2(holder, adapter, position, 16));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaters.inflate(parent, R.layout.bottom_editor_list_font_row, parent, false);
        TextItemViewHolder holder = new TextItemViewHolder(view);
        holder.titleView = view.findViewById(android.R.id.title);
        holder.subtitleView = view.findViewById(android.R.id.text1);
        // Only the subtitle view responds to clicks, and the holder handles them.
        holder.subtitleView.setOnClickListener(holder);

        return holder;
    }

}
