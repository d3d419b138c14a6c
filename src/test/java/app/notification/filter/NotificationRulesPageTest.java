package app.notification.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.main.StartedApp;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.db.RuleEntry;
import hu.selronia.tibowa.ui.notifications.NotificationFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notifications page lists the stored forwarding rules (notification groups), one row each. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRulesPageTest {

    @After
    public void closeTheRules() {
        if (NotificationDatabase.instance != null) {
            NotificationDatabase.instance.close();
            NotificationDatabase.instance = null;
        }
    }

    @Test
    public void aStoredRuleShowsAsItsRowWhichWaitsForTheWatchsSyncWhenTapped() {
        MainActivity activity = StartedApp.launch();
        hu.selronia.tibowa.db.NotificationDao dao = AppContext.instance.getNotificationDatabase().notificationDao();
        long groupId = dao.insert(new NotificationGroupEntity("Chat", true, "ALERT_WHATSAPP", false, false, false, true, false,
                0, 0, 0, true, false, false, false, false, 0, false,
                NotificationGroupEntity.GroupDisplay.AUTO, NotificationGroupEntity.GroupOrder.NORMAL, false, false,
                false, false, false, false, "", "", false, false, false, false, 0));
        dao.insertRule(new RuleEntry(groupId, "com.example.chat"));

        activity.navController.navigate(R.id.navigation_fragment_notification);
        NotificationFragment page = (NotificationFragment) StartedApp.shownPage(activity);

        RecyclerView list = page.recyclerView;
        List<String> rows = new ArrayList<>();
        NotificationViewHolder chat = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row instanceof NotificationViewHolder) {
                rows.add(((NotificationViewHolder) row).binding.textOne.getText().toString());
                chat = (NotificationViewHolder) row;
            }
        }
        assertTrue(rows.toString(), rows.contains("Chat"));

        // a tap on the row opens the rule only once the paired watch's sync is done; until then the page says so
        chat.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup coordinator = (ViewGroup) page.getView();
        TextView message = null;
        for (int i = 0; i < coordinator.getChildCount(); i++) {
            if (coordinator.getChildAt(i) instanceof Snackbar.SnackbarLayout) {
                message = coordinator.getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
            }
        }
        assertEquals(page.getString(R.string.sync_required, page.getString(R.string.syncing)), message.getText().toString());
    }
}
