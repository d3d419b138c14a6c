/* Stand-in for a bundled androidx activity-result contract (machine-made name); called members only.
 * Kind 5 (the call-contacts editor's add button): picks one phone entry of the contacts and hands back
 * its Uri, or null when the pick is cancelled. */
package LPTa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.activity.result.contract.ActivityResultContract;

public final class com3_2 extends ActivityResultContract<Void, Uri> {
    public final int kind;

    public com3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Void input) {
        return new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return intent.getData();
    }
}
