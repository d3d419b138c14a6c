/*
 * Shows the theme picker as a Material alert dialog listing the shared themes. The row matching
 * the stored pref_theme is highlighted when the dialog opens. Pressing OK sends the selected
 * theme's name to the target fragment through onActivityResult with the request code from the
 * arguments. onDestroy clears the view and holder references this fragment holds.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.DynamicColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.util2.AppUtils;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.BaseActivityAbstract;
import hu.selronia.tibowa.uimanager.ColorTheme;
import hu.selronia.tibowa.uimanager.EdgeSkippingSnapHelper;
import hu.selronia.tibowa.uimanager.SharedInstanceHolder;
import hu.selronia.tibowa.uimanager.ThemeSelection;
import hu.selronia.tibowa.uimanager.ViewManager$LinearLayoutManagerSmoothScrollCenter;

import java.util.Arrays;

public final class ThemeDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnClickListener {
    public RecyclerView recyclerView;
    /**
     * Read from the arguments in onCreate and passed back unchanged with the result.
     */
    public int requestCode;
    public View dialogView;
    public ThemeSelection currentTheme;
    public ThemeAdapter adapter;

    /**
     * Registered only for the positive button; cancel has no listener, so cancelling sends no
     * result.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ThemeAdapter a = (ThemeAdapter) recyclerView.getAdapter();
        ColorTheme theme = null;
        // With nothing selected, no result is delivered.
        if (a.selectedPosition != RecyclerView.NO_POSITION) {
            theme = a.themes[a.selectedPosition].theme;
        }
        if (theme != null) {
            final String value = theme.name();
            Intent intent = new Intent();
            // The result carries the enum constant name, which the receiver can map back with
            // ColorTheme.valueOf.
            intent.putExtra("com.example.watchapp.extra.result.THEME", value);
            Fragment targetFragment = getTargetFragment();
            // A target fragment must have been set before showing the dialog, or this call fails
            // with a null reference.
            targetFragment.onActivityResult(requestCode, Activity.RESULT_OK, intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            requestCode = args.getInt("com.example.watchapp.action.REQUEST_CODE");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog built by the superclass is discarded and replaced by the Material dialog
        // built below.
        super.onCreateDialog(savedInstanceState);
        dialogView = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_theme_dialog, null);

        final MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getContext(), R.style.AppTheme_ThemeOverlay_MaterialDialog);

        materialAlertDialogBuilder
                .setTitle(getString(R.string.action_indicator_theme_settings))
                .setIcon(AppUtils.loadDrawable(getContext(), R.drawable.ic_round_palette_24))
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null);

        materialAlertDialogBuilder.setView(dialogView);

        final Dialog alertDialog = materialAlertDialogBuilder.create();
        // Stops a stray tap outside the dialog from dismissing it.
        alertDialog.setCanceledOnTouchOutside(false);

        recyclerView = dialogView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(16);
        ViewManager$LinearLayoutManagerSmoothScrollCenter layoutManager = new ViewManager$LinearLayoutManagerSmoothScrollCenter(RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new EdgeSkippingSnapHelper().attachToRecyclerView(recyclerView);
        // The host activity must be a BaseActivityAbstract, because the stored theme is read from
        // its preferences.
        SharedPreferences sp = ((BaseActivityAbstract) requireActivity()).preferences;

        ThemeSelection[] selections = SharedInstanceHolder.sharedInstance.themes;
        if (!DynamicColors.isDynamicColorAvailable()) {
            // Without dynamic colour support, the first shared theme is dropped. Every later
            // position then shifts down by one.
            selections = Arrays.copyOfRange(selections, 1, selections.length);
        }
        adapter = new ThemeAdapter(this, selections);
        recyclerView.setAdapter(adapter);

        ColorTheme theme = ColorTheme.BEIGE_TEAL;
        // An unknown stored name raises IllegalArgumentException, is logged, and leaves BEIGE_TEAL
        // in place.
        try {
            theme = ColorTheme.valueOf(sp.getString(
                    "pref_theme", ColorTheme.BEIGE_TEAL.name()));
        } catch (IllegalArgumentException e) {
            Log.e("TiBoWa", ".getMiBandThemeResource() ", e);
        }
        currentTheme = SharedInstanceHolder.sharedInstance.themesById.get(theme);
        // The first row whose theme matches is selected. If no row matches, selectedPosition stays
        // NO_POSITION.
        for (int i = 0, l = selections.length; i < l; ++i) {
            ThemeSelection item = selections[i];
            if (item.theme == currentTheme.theme) {
                ((ThemeAdapter) recyclerView.getAdapter()).selectedPosition = i;
                break;
            }
        }

        return alertDialog;
    }

    @Override
    public final void onDestroy() {
        adapter = null;
        if (recyclerView != null) {
            // Each visible holder's click listener and view fields are cleared before the list
            // reference is dropped.
            for (int i = 0, l = recyclerView.getChildCount(); i < l; ++i) {
                ThemeViewHolder child = (ThemeViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                child.title = null;
                child.itemView.setOnClickListener(null);
                child.icon = null;
            }
            recyclerView = null;
        }

        currentTheme = null;

        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();

        ThemeAdapter a = (ThemeAdapter) recyclerView.getAdapter();
        // The delayed post is scheduled only when a row is selected, after the platform's short
        // animation duration.
        if (a.selectedPosition > -1) {
            recyclerView.postOnAnimationDelayed(new com.startapp.sdk.internal.com7(this, 15),
                    getResources().getInteger(android.R.integer.config_shortAnimTime));
        }
    }
}
