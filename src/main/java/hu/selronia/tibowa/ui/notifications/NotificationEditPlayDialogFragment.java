package hu.selronia.tibowa.ui.notifications;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import app.audio.ActionRunnable;
import app.device.AppContext;
import app.device.ByteArrayUtils;
import app.notification.filter.NotificationEditViewModel;
import app.notification.filter.PlayAnimationCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import hu.selronia.haylou.hello.R;

/**
 * Tries the edited notification group on the watch: the typed title and content go through the
 * group's filter and corrections and are sent as one notification (ActionRunnable kind 17); the
 * play icon then animates once (CallbackRunner kind 3), the button disabled meanwhile
 * (PlayAnimationCallback). Shown under NotificationEditFragment, whose view model holds the group
 * and its corrections.
 */
public final class NotificationEditPlayDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {
    public TextInputEditText titleInput;
    public TextInputEditText contentInput;
    public MaterialButton playButton;
    public AnimatedVectorDrawableCompat player;
    public PlayAnimationCallback playerCallback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_notification_edit_play, null);
        titleInput = root.findViewById(R.id.play_title_input);
        contentInput = root.findViewById(R.id.play_content_input);
        playButton = root.findViewById(R.id.play_button);
        player = AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.anim_notification_play);
        playerCallback = new PlayAnimationCallback(this);
        player.registerAnimationCallback(playerCallback);
        playButton.setIcon(player);
        playButton.setOnClickListener(this);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(R.string.notification_edit_play_title)
                .setView(root)
                .setNegativeButton(android.R.string.cancel, null);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        NotificationEditViewModel viewModel = ((NotificationEditFragment) getParentFragment()).viewModel;
        // The group, the watch's capabilities and the group's corrections are read here, on the
        // main thread; the matching and sending run on the database executor.
        AppContext.instance.getDatabase().getDbHolder().secondary.execute(new ActionRunnable(this,
                viewModel.notification.getValue(), AppContext.instance.getNotificationDatabase(),
                ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities(), viewModel.options.getValue(), 17));
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.unregisterAnimationCallback(playerCallback);
            if (player.isRunning()) {
                player.stop();
            }
            player = null;
        }
        if (playButton != null) {
            playButton.setOnClickListener(null);
        }
        playButton = null;
        titleInput = null;
        contentInput = null;
        super.onDestroy();
    }
}
