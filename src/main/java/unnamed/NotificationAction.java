package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

/** A notification action with all its parts given at once, as the services build them. */
public class NotificationAction extends NotificationCompat.Action {
    public final RemoteInput[] remoteInputs;
    public final RemoteInput[] dataOnlyRemoteInputs;
    public final boolean allowGeneratedReplies;
    public final int semanticAction;
    public final boolean showsUserInterface;
    public final boolean contextual;

    public NotificationAction(IconCompat icon, CharSequence title, PendingIntent intent, Bundle extras, RemoteInput[] remoteInputs,
                              RemoteInput[] dataOnlyRemoteInputs, boolean allowGeneratedReplies, int semanticAction,
                              boolean showsUserInterface, boolean contextual) {
        super(icon, title, intent);
        if (extras != null) {
            getExtras().putAll(extras);
        }
        this.remoteInputs = remoteInputs;
        this.dataOnlyRemoteInputs = dataOnlyRemoteInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.semanticAction = semanticAction;
        this.showsUserInterface = showsUserInterface;
        this.contextual = contextual;
    }

    @Override
    public RemoteInput[] getRemoteInputs() {
        return remoteInputs;
    }

    @Override
    public RemoteInput[] getDataOnlyRemoteInputs() {
        return dataOnlyRemoteInputs;
    }

    @Override
    public boolean getAllowGeneratedReplies() {
        return allowGeneratedReplies;
    }

    @Override
    public int getSemanticAction() {
        return semanticAction;
    }

    @Override
    public boolean getShowsUserInterface() {
        return showsUserInterface;
    }

    @Override
    public boolean isContextual() {
        return contextual;
    }
}
