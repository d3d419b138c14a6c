/*
 * Dialog fragment that lets the user pick one color from the shared color list and reports the
 * choice back to its target fragment. onCreate reads the request code, title and current color
 * from the arguments. onCreateDialog builds a Material dialog around a RecyclerView driven by
 * ColorAdapter and preselects the matching color. Pressing OK sends the chosen value through
 * onActivityResult, and onDestroy drops the references held by the adapter and the bound view
 * holders.
 */
package app.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.compose.animation.core.j1_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.startapp.sdk.internal.com7;

import app.util2.AppUtils;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.EdgeSkippingSnapHelper;
import hu.selronia.tibowa.uimanager.UiConstants;
import hu.selronia.tibowa.uimanager.ViewManager$LinearLayoutManagerSmoothScrollCenter;

public final class ColorPickerDialog extends AppCompatDialogFragment implements DialogInterface.OnClickListener {

    /**
     * Shared color entries: c holds the string value that is matched and returned, and b holds the
     * tint applied to each swatch.
     */
    public j1_2[] colors;
    public int requestCode;
    @StringRes
    public int titleId;
    public String selectedColor;
    public RecyclerView recyclerView;
    public ColorAdapter colorAdapter;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent result = new Intent();
        // Position 0 is reported as a null color; any other position sends that entry's c cast to
        // String, so selecting position 3 sends colors[3].c.
        result.putExtra("com.example.companion.extra.result.COLOR", colorAdapter.selectedPosition == 0 ? null
                : (String) colorAdapter.dialog.colors[colorAdapter.selectedPosition].c);
        // The caller must set a target fragment before showing the dialog, as
        // SettingsPreferenceListener does.
        getTargetFragment().onActivityResult(requestCode, Activity.RESULT_OK, result);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            requestCode = getArguments().getInt("com.example.companion.action.REQUEST_CODE");
            titleId = getArguments().getInt("com.example.companion.extra.ARGUMENT_TITLE_ID");
            selectedColor = getArguments().getString("com.example.companion.extra.ARGUMENT_COLOR");
        }
        // The list always comes from the shared cache, not from the arguments, so the cache must
        // be filled before the dialog is created.
        colors = (j1_2[]) UiConstants.sharedCache.colors;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_theme_color_dialog, null);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), R.style.AppTheme_ThemeOverlay_MaterialDialog)
                .setIcon(AppUtils.loadDrawable(getContext(), R.drawable.palette_24))
                .setTitle(getString(titleId))
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null)
                .setView(view);

        // Get references
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(16);
        getActivity();
        final ViewManager$LinearLayoutManagerSmoothScrollCenter layoutManager =
                new ViewManager$LinearLayoutManagerSmoothScrollCenter(1, false);
        recyclerView.setLayoutManager(layoutManager);

        colorAdapter = new ColorAdapter(this);
        recyclerView.setAdapter(colorAdapter);
        // Finally apply skipping snap helper
        new EdgeSkippingSnapHelper()
                .attachToRecyclerView(recyclerView);
        // Linear search for the argument color; if nothing matches, including when selectedColor
        // is null, selectedPosition stays 0. Because c is dereferenced, every entry needs a
        // non-null c.
        for(int i = 0, length = colors.length; i < length; i++) {
            if(colors[i].c.equals(selectedColor)) {
                colorAdapter.selectedPosition = i;
                break;
            }
        }
        Dialog dialog = builder.create();
        // Only the buttons or the back action dismiss the dialog; touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        colors = null;
        colorAdapter.dialog.colors = null;
        colorAdapter = null;
        if(recyclerView != null) {
            // Removes each attached row's click listener and swatch so those views no longer point
            // back at this fragment's adapter.
            for (int i = 0, length = recyclerView.getChildCount(); i < length; i++) {
                ColorViewHolder holder = (ColorViewHolder) recyclerView
                        .getChildViewHolder(recyclerView.getChildAt(i));
                holder.itemView.setOnClickListener(null);
                holder.swatch = null;
            }
            recyclerView = null;
        }
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        // After the system's short animation time, posts a runnable built from this fragment with
        // code 14 onto the list's animation frame.
        recyclerView.postOnAnimationDelayed(new com7(this, 14),
                getResources().getInteger(android.R.integer.config_shortAnimTime));
    }
}
