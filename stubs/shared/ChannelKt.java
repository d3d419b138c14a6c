/* Stand-in for a bundled BidMachine rendering function (the SDK is not in the app); called members
 * only. The privacy sheet is shown as a plain dialog with its title and subtitle. */
package shared;

import android.app.AlertDialog;
import android.content.Context;

import ads.model.PrivacySheetParams;

public final class ChannelKt {
    private ChannelKt() {
    }

    public static void showPrivacySheet(Context context, PrivacySheetParams params) {
        new AlertDialog.Builder(context).setTitle(params.title).setMessage(params.subtitle).show();
    }
}
