package app.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import hu.selronia.haylou.hello.R;

/** The message dialog reports OK as -1 and Cancel as 0 to its target, with the caller's id. */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogFragmentTest {

    public static class Target extends Fragment {
        int requestCode = -100;
        int resultCode = -100;
        Intent data;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    private Target showAndPress(int button) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        Target target = new Target();
        activity.getSupportFragmentManager().beginTransaction().add(target, "target").commitNow();

        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putInt("hu.selronia.tibowa.action.REQUEST_CODE", 7);
        args.putCharSequence("hu.selronia.tibowa.extra.ARGUMENT_TEXT", "text");
        args.putSerializable("hu.selronia.tibowa.extra.ARGUMENT_UNIQUE_ID", 42L);
        dialog.setArguments(args);
        dialog.setTargetFragment(target, 7);
        dialog.showDialog(activity.getSupportFragmentManager());
        activity.getSupportFragmentManager().executePendingTransactions();

        Dialog shown = dialog.getDialog();
        ((AlertDialog) shown).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return target;
    }

    @Test
    public void okReportsMinusOneWithTheId() {
        Target target = showAndPress(DialogInterface.BUTTON_POSITIVE);
        assertEquals(7, target.requestCode);
        assertEquals(-1, target.resultCode);
        assertEquals(42L, target.data.getSerializableExtra("hu.selronia.tibowa.extra.ARGUMENT_UNIQUE_ID"));
    }

    @Test
    public void cancelReportsZero() {
        Target target = showAndPress(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, target.resultCode);
        assertEquals(42L, target.data.getSerializableExtra("hu.selronia.tibowa.extra.ARGUMENT_UNIQUE_ID"));
    }
}
