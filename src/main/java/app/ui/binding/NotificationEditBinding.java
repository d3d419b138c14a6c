package app.ui.binding;

import android.view.View;

import androidx.databinding.lpt6;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of the notification group editor (fragment_notification_edit): the page pager, the bottom
 * navigation that picks the page and the save button. Nothing is bound to data, so it only resolves
 * views (slot 0 the root, then binding_1 to binding_3).
 */
public final class NotificationEditBinding extends lpt6 {
    public final ViewPager2 viewPager;
    public final BottomNavigationView navigation;
    public final FloatingActionButton saveButton;

    public NotificationEditBinding(View view) {
        this(view, lpt6.volatile_(view, 4, null));
    }

    private NotificationEditBinding(View view, Object[] bindings) {
        super(view, 0, null);
        viewPager = (ViewPager2) bindings[1];
        navigation = (BottomNavigationView) bindings[2];
        saveButton = (FloatingActionButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        class_(view);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
