/*
 * Task that ends an install-referrer connection. In mode 0 it first reads the referrer, converts
 * it to install info and, when at least one field is meaningful, sets it on the info provider and
 * saves it to shared preferences. The referrer client, info provider and context all come from the
 * AppDatabase2 stored as the adapter's target.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import app.config.HttpFacade;
import runner.TaskRunner;
import hu.selronia.tibowa.db.AppDatabase2;
import io.bidmachine.internal.com4_2;
import unnamed.ContextHelper;
import io.bidmachine.util.RunnableTask;
import ad.view.CallbackAdapter;

public final class c1_2 implements RunnableTask {

    public final CallbackAdapter final_;
    public final int b;

    public c1_2(CallbackAdapter referrerHolder, int mode) {
        this.final_ = referrerHolder;
        this.b = mode;
    }

    @Override
    public final void onError(Throwable error) {
        HttpFacade.reportError(error);
    }

    @Override
    public final void onRun() {
        // The adapter's target must be an AppDatabase2 holding the referrer client and info
        // provider; otherwise the casts throw before the connection is ended.
        AppDatabase2 database = (AppDatabase2) final_.target;
        InstallReferrerClient client = (InstallReferrerClient) database.referrerClient;
        InstallInfoProvider installInfoProvider = (InstallInfoProvider) database.infoProvider;
        // Any other mode only ends the connection.
        if (b == 0) {
            try {
                ReferrerDetails response = client.getInstallReferrer();
                com4_2 info = installInfoProvider.toInstallInfo(response);
                if (isValid(info)) {
                    installInfoProvider.installInfo = info;
                    SharedPreferences sp = ContextHelper
                            .getPreferences((Context) database.context);
                    c0_2 writer = new c0_2(info);
                    // A failed preference write is ignored, and the info stays set in memory.
                    try {
                        SharedPreferences.Editor editor = sp.edit();
                        writer.invoke(editor);
                        editor.apply();
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable e) {
                // Referrer errors are reported, and the connection is still ended below.
                HttpFacade.reportError(e);
            }
        }
        client.endConnection();
    }

    @Override
    public final void run() {
        // The work happens in onRun; an error it throws goes to onError.
        TaskRunner.runSafely(this);
    }

    // True when the install info carries at least one non-empty value
    private static boolean isValid(com4_2 info) {
        // Numeric fields count only when non-zero: info with extends_ = 0 and every other field
        // null is invalid, while finally_ = 5 alone is valid.
        return info.throws_ != null
                || info.default_ != null
                || (info.extends_ != null
                && info.extends_.longValue() != 0L)
                || (info.finally_ != null
                && info.finally_.longValue() != 0L)
                || (info.super_ != null
                && info.super_.longValue() != 0L)
                || (info.throw_ != null
                && info.throw_.longValue() != 0L)
                || info.while_ != null;
    }

}
