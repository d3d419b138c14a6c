/*
 * A click listener that either opens this app's system settings or navigates to the purchase
 * dialog, depending on the mode given at construction. Either action runs only when
 * UiHelper.shouldAllowAction returns true.
 */
package hu.selronia.tibowa.uimanager;

import app.device.AppContext;

import android.view.View;

import androidx.navigation.Navigation;

import hu.selronia.haylou.hello.R;

public final class PremiumOrSettingsClickListener implements View.OnClickListener
{
    /**
     * Used for the settings context and the navigation lookup in place of the clicked view passed
     * to onClick.
     */
    public final View view;
    public final int mode;

    public PremiumOrSettingsClickListener(View view, int mode)
    {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        switch (mode)
        {
            // Mode 1 opens the app settings.
            case 1 ->
            {
                if (UiHelper.shouldAllowAction())
                {
                    PermissionDialogs.openAppSettings(this.view.getContext());
                }
            }
            // Every mode other than 1, including 0, navigates to the purchase dialog.
            default ->
            {
                if (UiHelper.shouldAllowAction())
                {
                    try
                    {
                        // Throws if no NavController can be found for the view. The exception is
                        // caught below and logged together with the view id.
                        Navigation.findNavController(this.view).navigate(R.id.changePurchaseDialog, null, null, null);
                    }
                    catch (Exception ex)
                    {
                        AppContext.instance.logError("makePremium() id: " + this.view.getId(), ex);
                    }
                }
            }
        }
    }

}
