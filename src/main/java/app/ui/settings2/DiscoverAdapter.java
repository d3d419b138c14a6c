/*
 * Binds DiscoverItem rows for the discover sheet from the SortedList in items. Binding fills the
 * texts from the item and from strings fetched through the fragment's context, and disables rows
 * whose capabilities are not supported. For unrecognised named devices it looks up a link in
 * AppContext.deviceLinks. Strings are resolved through fragmentRef, so the fragment must still be
 * reachable while rows bind.
 */
package app.ui.settings2;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.device.DeviceCapabilities;
import app.device.AppContext;
import app.device.DeviceRegistry;
import app.dispatch2.LayoutInflaters;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.main.MainDiscoverBottomSheetFragment;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

/**
 * RecyclerView adapter for the discovered devices list.
 */
public final class DiscoverAdapter extends RecyclerView.Adapter
{
    /**
     * Weak so the adapter does not keep the fragment alive; used to reach a Context for string
     * resources.
     */
    public WeakReference<MainDiscoverBottomSheetFragment> fragmentRef;
    /**
     * Assigned from outside. Until it is set, getItemCount reports zero.
     */
    public SortedList<DiscoverItem> items;

    @Override
    public int getItemCount()
    {
        return null != items ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        DiscoverItem item = this.items.get(position);
        String name = item.name;

        {
            // On API 29 and later, layout requests from the setters below are held back until the
            // matching call at the end releases them.
            if ( viewHolder.container != null && Build.VERSION.SDK_INT >= 29 )
                viewHolder.container.suppressLayout(true );

            viewHolder.checkBox.setChecked(item.selected);

            viewHolder.titleView.setText(name);
            viewHolder.valueView.setText(item.address);
            viewHolder.unitView.setText( item.connected ?
                    fragmentRef.get().getContext().getString( R.string.title_connected ):
                    fragmentRef.get().getContext().getString( R.string.title_configure ) );
            // Any bond state other than BOND_NONE, meaning bonding or bonded, shows the
            // open-configure message.
            viewHolder.subtitleView.setText( (item.bondState != BluetoothDevice.BOND_NONE) ?
                    fragmentRef.get().getContext().getString( R.string.msg_open_configure ):
                    fragmentRef.get().getContext().getString( R.string.msg_not_connected ) );

            // An unsupported device gets its row and every child view disabled. Its checkbox
            // becomes INVISIBLE, not GONE, so it still takes space.
            if (item.watchType.isSupported())
            {
                viewHolder.itemView.setEnabled( true );

                viewHolder.checkBox.setEnabled( true );
                viewHolder.checkBox.setVisibility(View.VISIBLE);

                viewHolder.divider.setEnabled( true );
                viewHolder.titleView.setEnabled( true );
                viewHolder.valueView.setEnabled( true );
                viewHolder.unitView.setEnabled( true );
                viewHolder.subtitleView.setEnabled( true );
            } else {
                viewHolder.itemView.setEnabled( false );

                viewHolder.checkBox.setEnabled( false );
                viewHolder.checkBox.setVisibility(View.INVISIBLE);

                viewHolder.divider.setEnabled( false );
                viewHolder.titleView.setEnabled( false );
                viewHolder.valueView.setEnabled( false );
                viewHolder.unitView.setEnabled( false );
                viewHolder.subtitleView.setEnabled( false );
            }

            // The link is hidden on every bind because holders are recycled; without this, a link
            // from an earlier row would stay visible.
            viewHolder.linkView.setVisibility( View.GONE );
            // Unknown devices may match a known name (or a "%"-terminated prefix) that carries a link.
            if ( item.watchType == DeviceCapabilities.NONE && name != null && !name.isEmpty() )
            {
                Map aliasLookup = AppContext.deviceLinks;
                if ( aliasLookup != null && !aliasLookup.isEmpty() )
                {
                    // Entries are scanned in the map's iteration order and the first match wins.
                    // For a key "abc%" the prefix tested is "abc", so a normalized name "abcdef"
                    // matches.
                    String key = DeviceRegistry
                            .normalizeName( name );

                    Map.Entry<String, String> device = null;
                    for ( Map.Entry<String, Map.Entry<String, String>> alias : (Set<Map.Entry<String, Map.Entry<String, String>>>) aliasLookup.entrySet())
                    {
                        if ( alias.getKey().endsWith( "%" ) )
                        {
                            if ( key.startsWith( alias.getKey().substring( 0, alias.getKey().length() - 1 ) ))
                            {
                                device = alias.getValue();
                                break;
                            }
                        } else if ( key.equals( alias.getKey() )) {
                            device = alias.getValue();
                            break;
                        }
                    }

                    if ( device != null )
                    {
                        viewHolder.linkView.setVisibility( View.VISIBLE );
                        // The matched value has every "<app_id/>" replaced by this app's package
                        // name and is stored as the link view's tag. The matched key becomes the
                        // caption text.
                        viewHolder.linkView.setTag( device.getValue().replaceAll(
                                "<app_id/>", viewHolder.linkView.getContext().getPackageName() ));
                        viewHolder.captionView.setText( device.getKey() );
                    }
                }
            }

            // Releases the layout suppression set at the top of the bind.
            if ( viewHolder.container != null  && Build.VERSION.SDK_INT >= 29)
                viewHolder.container.suppressLayout( false  );

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Rows are inflated from row_main_discover without attaching to the parent, and each
        // holder receives this adapter.
        return new ItemViewHolder(this,
                LayoutInflaters.inflate(
                        parent,
                        R.layout.row_main_discover,
                        parent, false
                )
        );
    }

}
