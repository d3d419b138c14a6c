package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.dnd.DndFragment;

/**
 * The do-not-disturb list's add button: opens the edit screen for a new schedule (dndEntityId -1;
 * the edit screen treats ids below 1 as new entries).
 */
public final class DndAddClickListener implements View.OnClickListener {
    private final DndFragment fragment;
    private final NavController navController;

    public DndAddClickListener(DndFragment fragment, NavController navController) {
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("dndEntityId", -1L);
        navController.navigate(R.id.dndEditFragment, bundle, null, null);
    }
}
