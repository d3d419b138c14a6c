/*
 * A dialog button listener that opens the app's system settings page using the context it was
 * built with. The code passed in selects a branch, but codes 0, 1 and any other value all make the
 * same call.
 */
package hu.selronia.tibowa.uimanager;

import android.content.Context;
import android.content.DialogInterface;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener
{
    public final Context context;
    public final int code;

    public OpenSettingsClickListener(Context context, int code)
    {
        this.code = code;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The pressed button and the dialog are ignored; only the stored code is examined.
        switch (code)
        {
            case 0 ->
            {
                PermissionDialogs.openAppSettings(context);
            }
            case 1 ->
            {
                PermissionDialogs.openAppSettings(context);
            }
            default ->
            {
                PermissionDialogs.openAppSettings(context);
            }
        }
    }
}
