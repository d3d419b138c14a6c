package hu.selronia.haylou.hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.os.MessageQueue;
import android.service.notification.StatusBarNotification;

import androidx.room.util.DBUtil;

import app.device.AppContext;
import app.device.AppPreferences;
import hu.selronia.tibowa.AndroidBroadcastReceiver;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.db.EntityDaoAction;
import hu.selronia.tibowa.db.InvalidationServiceBinding;
import hu.selronia.tibowa.db.NotificationDao;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.db.RuleEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import testutil.HealthDb;

/**
 * Notifications posted on the phone, as the bound notification listener gets them: its worker thread sorts them by
 * the user's rules (and the DND schedule, the reminder alarm, messenger calls) and queues for the watch's command
 * service (MiBandIntentService) the alert it will write.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationForwardingTest {

    private static final String CHAT = "com.example.chat";

    private AppContext app;
    private AppPreferences preferences;
    private AndroidNotificationListenerService listener;
    private ShadowLooper worker;

    @Before
    public void bindTheListener() {
        app = AppContext.instance;
        InvalidationServiceBinding.bind(app);
        // a new process: no foreground intent service left running by an earlier test
        ForegroundIntentService.isRunning = false;
        preferences = app.getPreferences();
        // a fresh install: no DND run has stored whether notifications are forwarded
        preferences.remove("pref_state_notification");
        // forwarding waits while the phone's Bluetooth is off
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        listener = Robolectric.buildService(AndroidNotificationListenerService.class).create().get();
        listener.onListenerConnected();
        worker = shadowOf(listener.serviceWorker.looper);
        worker.pause();
    }

    @After
    public void unbindTheListener() {
        worker.unPause();
        listener.onListenerDisconnected();
        // a new process: the stored rules and settings of this test are not the next one's
        if (NotificationDatabase.instance != null) {
            NotificationDatabase.instance.close();
            NotificationDatabase.instance = null;
        }
        HealthDb.close();
    }

    /** A rule (notification group) for the package, as the notification screens store it. */
    private static void rule(String packageName, String contains) {
        rule(packageName, contains, false);
    }

    /** A rule that sends at once, or (reminder) only when the reminder alarm repeats what is still shown. */
    private static void rule(String packageName, String contains, boolean reminder) {
        NotificationDao dao = AppContext.instance.getNotificationDatabase().notificationDao();
        long groupId = dao.insert(new NotificationGroupEntity("Chat", true, "ALERT_WHATSAPP", false, false, false, true, false,
                0, 0, 0, !reminder, false, reminder, false, false, 0, false,
                NotificationGroupEntity.GroupDisplay.AUTO, NotificationGroupEntity.GroupOrder.NORMAL, false, false,
                contains != null, false, contains != null, false, contains != null ? contains : "", "",
                false, false, false, false, 0));
        dao.insertRule(new RuleEntry(groupId, packageName));
    }

    private StatusBarNotification show(String packageName, int id, Notification notification) {
        String key = shadowOf(listener).addActiveNotification(packageName, id, notification);
        for (StatusBarNotification shown : listener.getActiveNotifications()) {
            if (shown.getKey().equals(key)) {
                return shown;
            }
        }
        throw new AssertionError(key);
    }

    private Notification message(String text) {
        return new Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Ann").setContentText(text).build();
    }

    /** Runs the listener's worker until it hands an intent to the watch's command service; null when it hands none. */
    private Intent handedToTheWatchService() {
        return handedTo("TAG_MIBAND_INTENT_SERVICE");
    }

    /** Runs the listener's worker until it hands an intent to the service of the tag; null when it hands none. */
    private Intent handedTo(String serviceTag) {
        MessageQueue queue = listener.serviceWorker.looper.getQueue();
        for (Message next = ReflectionHelpers.getField(queue, "mMessages"); next != null;
                next = ReflectionHelpers.getField(queue, "mMessages")) {
            if (next.obj instanceof Intent && serviceTag.equals(
                    ((Intent) next.obj).getStringExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG"))) {
                Intent handed = (Intent) next.obj;
                // the service takes it (with no watch model stored the command service writes nothing)
                worker.runOneTask();
                return handed;
            }
            worker.runOneTask();
        }
        return null;
    }

    private Intent post(StatusBarNotification notification) {
        listener.onNotificationPosted(notification);
        return handedToTheWatchService();
    }

    @Test
    public void aMessageOfAnAppWithARuleGoesToTheWatchAsTheRulesAlert() {
        rule(CHAT, null);

        Intent alert = post(show(CHAT, 1, message("Lunch at noon?")));

        assertNotNull(alert);
        assertEquals(MiBandIntentService.class.getName(), alert.getComponent().getClassName());
        assertEquals("ALERT_WHATSAPP", alert.getAction());
        String[] texts = alert.getStringArrayExtra("hu.selronia.mibandage.extra.TEXT_ARRAY");
        assertEquals(1, texts.length);
        assertTrue(texts[0], texts[0].contains("Lunch at noon?"));
    }

    @Test
    public void appsWithoutARuleAndTextsTheRulesFilterRejectsStayOnThePhone() {
        rule(CHAT, "urgent");

        assertNull(post(show("com.example.other", 1, message("Lunch at noon?"))));
        assertNull(post(show(CHAT, 2, message("Lunch at noon?"))));
        assertNotNull(post(show(CHAT, 3, message("URGENT: call me"))));
    }

    /** A rule whose corrections of the text (find, replace pairs) the correction page stored. */
    private static void correctingRule(boolean regex, String... findReplace) {
        NotificationDao dao = AppContext.instance.getNotificationDatabase().notificationDao();
        long groupId = dao.insert(new NotificationGroupEntity("Chat", true, "ALERT_WHATSAPP", false, false, true, true, false,
                0, 0, 0, true, false, false, false, false, 0, false,
                NotificationGroupEntity.GroupDisplay.AUTO, NotificationGroupEntity.GroupOrder.NORMAL, false, false,
                false, false, false, false, "", "", true, false, true, regex, 0));
        dao.insertRule(new RuleEntry(groupId, CHAT));
        for (int i = 0; i < findReplace.length; i += 2) {
            androidx.room.util.DBUtil.performBlocking(dao.database, false, true,
                    new hu.selronia.tibowa.db.DatabaseAction(8, dao,
                            new hu.selronia.tibowa.db.NotificationCorrectionEntity(findReplace[i], findReplace[i + 1], 0L, groupId)));
        }
    }

    @Test
    public void aRulesCorrectionsRewriteTheTextThatGoesToTheWatch() {
        correctingRule(false, "noon", "12:00", "(ANN)", "Bob");

        String sent = post(show(CHAT, 1, message("Lunch (ann), noon?"))).getStringArrayExtra("hu.selronia.mibandage.extra.TEXT_ARRAY")[0];

        // found as written (brackets too), without regard to case
        assertTrue(sent, sent.contains("Lunch Bob, 12:00?"));
    }

    @Test
    public void aPlainCorrectionsReplacementGoesToTheWatchAsWritten() {
        correctingRule(false, "noon", "$12");

        String sent = post(show(CHAT, 1, message("Lunch at noon?"))).getStringArrayExtra("hu.selronia.mibandage.extra.TEXT_ARRAY")[0];

        assertTrue(sent, sent.contains("Lunch at $12?"));
    }

    @Test
    public void aRegexRulesCorrectionsReplaceWhatTheirPatternsMatch() {
        correctingRule(true, "\\d+", "#", "^pin", "PIN");

        String sent = post(show(CHAT, 1, message("pin 4711, room 12"))).getStringArrayExtra("hu.selronia.mibandage.extra.TEXT_ARRAY")[0];

        assertTrue(sent, sent.contains("PIN #, room #"));
    }

    @Test
    public void theSameMessagePostedAgainIsSentOnceUntilItIsRemoved() {
        rule(CHAT, null);
        StatusBarNotification shown = show(CHAT, 1, message("Lunch at noon?"));

        assertNotNull(post(shown));
        assertNull(post(shown));
        listener.onNotificationRemoved(shown);
        worker.runToEndOfTasks();
        assertNotNull(post(shown));
    }

    @Test
    public void aMessengerCallRingsOnTheWatchAndTheWatchsAnswerTakesTheCall() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        preferences.putBoolean("pref_state_call", true);
        preferences.putBoolean("pref_call_net_text", true);
        preferences.putBoolean("pref_call_net_whatsapp", true);
        PendingIntent decline = PendingIntent.getBroadcast(app, 1, new Intent("call.decline").setPackage(app.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent answer = PendingIntent.getBroadcast(app, 2, new Intent("call.answer").setPackage(app.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        Notification call = new Notification.Builder(app, "calls").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Ann").setCategory(Notification.CATEGORY_CALL).setGroup("call_notification_group").setOngoing(true)
                .addAction(new Notification.Action.Builder(null, "Decline", decline).build())
                .addAction(new Notification.Action.Builder(null, "Answer", answer).build()).build();

        Intent ring = post(show("com.whatsapp", 7, call));

        assertEquals("ALERT_CALL_TEXT", ring.getAction());
        assertEquals("Ann", ring.getStringExtra("hu.selronia.mibandage.extra.TEXT"));
        // the watch's answer, as the phone-side service gets it
        Intent answerFromWatch = new Intent(app, DeviceIntentService.class)
                .setAction("hu.selronia.tibowa.action.DEVICE_TOUCH_RECOGNISED_CALL_ANSWER");
        Robolectric.buildService(DeviceIntentService.class, answerFromWatch).create().get().onHandleIntent(answerFromWatch);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        boolean answered = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            answered |= "call.answer".equals(sent.getAction());
        }
        assertTrue(answered);
    }

    @Test
    public void duringADndScheduleMessagesStayOnThePhoneAndItsEndAlarmReachesThePhoneSideService() throws Exception {
        rule(CHAT, null);
        // every minute of every day, with no notification let through
        DataDao dao = app.getDatabase().activityDao();
        DBUtil.performBlocking(dao.database, false, true, new EntityDaoAction(dao, new DndEntity(true, 23 * 3600000L,
                22 * 3600000L + 59 * 60000L, "night", false, false, false, true, true, true, true, true, true, true), 0));
        Intent dnd = new Intent(app, DeviceIntentService.class).setAction("hu.example.haylou.hello.action.DND");
        Robolectric.buildService(DeviceIntentService.class, dnd).create().get().onHandleIntent(dnd);

        assertNull(post(show(CHAT, 1, message("Lunch at noon?"))));

        // the alarm armed for the schedule's end, delivered as AlarmManager does to its receiver
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent fired = new Intent(shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent())
                .putExtra(Intent.EXTRA_ALARM_COUNT, 1);
        new AndroidBroadcastReceiver().onReceive(app, fired);
        Intent handedOn = handedTo("TAG_DEVICE_INTENT_SERVICE");
        assertEquals(DeviceIntentService.class.getName(), handedOn.getComponent().getClassName());
        assertEquals("hu.selronia.tibowa.action.DND", handedOn.getAction());
    }

    @Test
    public void theReminderAlarmSendsWhatIsStillShownForReminderRules() {
        rule(CHAT, null, true);
        assertNull(post(show(CHAT, 1, message("Lunch at noon?"))));

        // the reminder alarm, delivered as AlarmManager does to its receiver
        Intent fired = new Intent(shadowOf(DeviceIntentService.getReminderAlarmIntent(app)).getSavedIntent())
                .putExtra(Intent.EXTRA_ALARM_COUNT, 1);
        new AndroidBroadcastReceiver().onReceive(app, fired);

        Intent reminder = handedToTheWatchService();
        assertEquals("ALERT_WHATSAPP", reminder.getAction());
        assertTrue(reminder.getStringArrayExtra("hu.selronia.mibandage.extra.TEXT_ARRAY")[0].contains("Lunch at noon?"));
    }
}
