package app.notification.filter;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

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
    public void aStoredRuleShowsAsItsRow() {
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
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row instanceof NotificationViewHolder) {
                rows.add(((NotificationViewHolder) row).binding.textOne.getText().toString());
            }
        }
        assertTrue(rows.toString(), rows.contains("Chat"));
    }
}
