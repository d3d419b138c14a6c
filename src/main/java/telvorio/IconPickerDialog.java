/*
 * Bottom-sheet picker that lists alert icons and returns the chosen entry's type name. newInstance
 * puts the title, the current value and request code 1 into the arguments and targets the calling
 * fragment. setupContent builds the icon list, preselects the row whose type name matches the
 * current value and attaches an IconAdapter in mode 0. A click in IconViewHolder sets the
 * adapter's selectedPosition and calls confirmSelection, and getResultValue reads the entry at
 * that index. onDestroy breaks the references between dialog, adapter, animator and rows.
 */
package telvorio;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.call.adapter.CallSettingsFragment;
import app.device.DeviceCapabilities;
import app.device.ByteArrayUtils;

import app.common.DispatchHolder;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.EdgeSkippingSnapHelper;
import hu.selronia.tibowa.uimanager.IconEntry;
import hu.selronia.tibowa.uimanager.ViewManager$LinearLayoutManagerSmoothScrollCenter;

import java.lang.ref.WeakReference;

public final class IconPickerDialog extends TelvoRioDialog {
    public RecyclerView recyclerView;
    public IconEntry[] items;
    public IconAdapter adapter;

    public static IconPickerDialog newInstance(CallSettingsFragment fragment, String dialogTitle, String selectedValue) {
        IconPickerDialog dialog = new IconPickerDialog();
        Bundle args = new Bundle();
        // Request code 1 is stored both in the arguments and as the target request code. This
        // factory always sets both feature flags to false.
        args.putInt("com.example.watchapp.action.REQUEST_CODE", 1);
        args.putString("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_TITLE", dialogTitle);
        args.putString("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_SELECTED_VALUE", selectedValue);
        args.putBoolean("com.example.watchapp.extra.ARGUMENT_BLOCK_ICON_ENABLED", false);
        args.putBoolean("com.example.watchapp.extra.ARGUMENT_VIBRATE_DEFINED_ENABLED", false);
        dialog.setArguments(args);
        dialog.setTargetFragment(fragment, 1);
        return dialog;
    }

    @Override
    public final void scrollToSelected() {
        if( recyclerView != null && adapter != null ) {
            // Deferred by the platform's short animation duration. Nothing is posted until both
            // the list and the adapter exist.
            recyclerView.postOnAnimationDelayed(new net.pubnative.lite.sdk.views.ViewTaskRunnable(IconPickerDialog.this, 5), getResources().getInteger(android.R.integer.config_shortAnimTime));
        }
    }

    @Override
    public final void onDestroy() {
        // The adapter's weak owner is cleared, so a later getItemCount returns 0. The animator is
        // cancelled before it is released.
        items   = null;
        if( adapter != null ) {
            if (adapter.owner != null) {
                adapter.owner.clear();
                adapter.owner = null;
            }
            if( adapter.animator != null ) {
                adapter.animator.cancel();
                adapter.animator = null;
            }
            adapter = null;
        }
        if( recyclerView != null ) {
            // Removes each attached row's click listener and icon reference. The cast expects
            // every child holder to be an IconViewHolder, which this adapter's onCreateViewHolder
            // produces in mode 0.
            int count = recyclerView.getChildCount();
            for (int i = 0; i < count; i++) {
                IconViewHolder h = (IconViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                h.itemView.setOnClickListener(null);
                h.icon  = null;
            }
            recyclerView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void setupContent() {
        DeviceCapabilities capabilities = ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities();
        Context context = getContext();
        boolean ICON_BLOCKED_ENABLED = getArguments().getBoolean("com.example.watchapp.extra.ARGUMENT_BLOCK_ICON_ENABLED"),
                ICON_VIBRATE_DEFINED_ENABLED = getArguments().getBoolean("com.example.watchapp.extra.ARGUMENT_VIBRATE_DEFINED_ENABLED");
        items = DispatchHolder.buildIcons(context, capabilities);
        recyclerView    = contentView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Up to 16 off-screen rows are kept without being rebound.
        recyclerView.setItemViewCacheSize(16);
        getActivity();
        recyclerView.setLayoutManager(new ViewManager$LinearLayoutManagerSmoothScrollCenter(RecyclerView.VERTICAL, false));
        new EdgeSkippingSnapHelper().attachToRecyclerView(recyclerView);
        String selectedValue = getArguments().getString("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_SELECTED_VALUE");
        adapter = new IconAdapter(0);
        // Defaults to the first entry. The loop below replaces it with the first index whose type
        // name equals the stored value, so a null or unknown value leaves row 0 selected. For
        // items A, B, C and the value B, selectedPosition becomes 1.
        adapter.selectedPosition    = 0;
        adapter.owner               = new WeakReference<>(this);
        adapter.animator            = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.animator_action_icon);
        for( int i=0,count=items.length; i<count; i++ ) {
            if( items[i].type.name().equals(selectedValue) ) {
                adapter.selectedPosition    = i;
                break;
            }
        }
        // Attached last, after selectedPosition is settled, so the first bind already highlights
        // the right row.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.bottom_editor_list;
    }

    @Override
    public final String getResultValue() {
        // Returns the enum name of the selected entry, the same form that setupContent compares
        // against the selected value from the arguments.
        return ((IconPickerDialog) adapter.owner.get()).items[adapter.selectedPosition].type.name();
    }
}
