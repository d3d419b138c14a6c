/* Stand-in for a bundled BidMachine rendering function (the SDK is not in the app); called members
 * only. The privacy sheet is the tree's PrivacyInfoDialog: its title, subtitle and actions. */
package shared;

import android.content.Context;

import ads.model.PrivacySheetParams;
import io.bidmachine.rendering.view.PrivacyInfoDialog;

public final class ChannelKt {
    private ChannelKt() {
    }

    public static void showPrivacySheet(Context context, PrivacySheetParams params) {
        new PrivacyInfoDialog(context, params).show();
    }
}
