package com.appodeal.ads.adapters.iab.unified;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.WatchFaceModel;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceSelection;

import java.util.ArrayList;

import watchface.TextElement;

/**
 * A click listener with several roles, picked by kind. 7: the watch-face edit page's colour chip
 * opens the colour sheet with the first selected element's colour and the colours the face already
 * uses (the sheet hands its result back through the edit page's back stack entry).
 */
public final class com6_2 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public com6_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7: {
                WatchFaceEditFragment fragment = (WatchFaceEditFragment) first;
                NavController controller = (NavController) second;
                TextElement element = ((WatchFaceSelection) fragment.viewModel.selection.getValue()).getFirstItem();
                ArrayList used = new ArrayList();
                for (TextElement each : ((WatchFaceModel) fragment.viewModel.model.getValue()).getElements().values()) {
                    if (each.getColor() != null && !used.contains(each.getColor())) {
                        used.add(each.getColor());
                    }
                }
                Bundle arguments = new Bundle();
                arguments.putSerializable("watchFaceColor", element.getColor());
                arguments.putSerializable("usedWatchFaceColors", used);
                controller.navigate(R.id.bottomSheetWatchFaceColorDialogFragment, arguments);
                break;
            }
            default:
                break;
        }
    }
}
