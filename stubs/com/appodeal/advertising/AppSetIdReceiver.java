/* Stand-in for the Appodeal advertising module's app set id reader (the module is not in the tree); called members
 * only. It asks no app set client, so each read answers no id (null); its coroutine frames resume it that way. */
package com.appodeal.advertising;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdInfo;

import kotlin.coroutines.Continuation;

public final class AppSetIdReceiver {
    public static final AppSetIdReceiver INSTANCE = new AppSetIdReceiver();

    /** Whether an app set id's scope is the developer's (the other scope is the app's). */
    public static boolean _access$isDeveloperScope(AppSetIdReceiver receiver, int scope) {
        return scope == AppSetIdInfo.SCOPE_DEVELOPER;
    }

    public Object getAppSetId(Context context, Continuation continuation) {
        return null;
    }

    public Object getAppSetIdWithLock(Context context, Continuation continuation) {
        return null;
    }

    public Object getAppSetIdScope(Context context, Continuation continuation) {
        return null;
    }
}
