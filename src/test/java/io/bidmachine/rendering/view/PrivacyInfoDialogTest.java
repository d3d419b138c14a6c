package io.bidmachine.rendering.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import ads.model.ActionItem;
import ads.model.ActionType;
import ads.model.PrivacySheetParams;
import io.bidmachine.rendering.R;

/** The ad's privacy sheet: its title, its text, one button per action; a copy action puts its data on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyInfoDialogTest {
    @Test
    public void privacySheetShowsItsActionsAndCopies() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ActionItem> actions = new ArrayList<>();
        actions.add(new ActionItem(ActionType.COPY_TO_CLIPBOARD, "Copy id", "id-1", null));
        new PrivacyInfoDialog(activity, new PrivacySheetParams("Title", "About this ad", actions)).show();

        PrivacyInfoDialog dialog = (PrivacyInfoDialog) ShadowDialog.getLatestDialog();
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.bidmachine_information_title)).getText().toString());
        assertEquals("About this ad", ((TextView) dialog.findViewById(R.id.bidmachine_information_description)).getText().toString());
        LinearLayout menu = dialog.findViewById(R.id.bidmachine_menu);
        assertEquals(1, menu.getChildCount());
        assertEquals("Copy id", ((TextView) menu.getChildAt(0)).getText().toString());

        menu.getChildAt(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("id-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
