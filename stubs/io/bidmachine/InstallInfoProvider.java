/* Stand-in for a bundled BidMachine internal; called members only. */
package io.bidmachine;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import io.bidmachine.internal.com4_2;

/** Reads the app's install details from the Play install referrer service and keeps the last ones read. */
public class InstallInfoProvider {
    public volatile com4_2 installInfo;

    public com4_2 toInstallInfo(ReferrerDetails details) {
        com4_2 info = new com4_2();
        info.throws_ = details.getInstallReferrer();
        info.default_ = details.getInstallVersion();
        info.extends_ = details.getReferrerClickTimestampSeconds();
        info.finally_ = details.getInstallBeginTimestampSeconds();
        info.super_ = details.getReferrerClickTimestampServerSeconds();
        info.throw_ = details.getInstallBeginTimestampServerSeconds();
        info.while_ = details.getGooglePlayInstantParam();
        return info;
    }

    /** Connects to the referrer service, keeps what it reports and disconnects; without the service nothing is kept. */
    public static void collectInstallInfo(InstallInfoProvider provider, Context context) {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                try {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        provider.installInfo = provider.toInstallInfo(client.getInstallReferrer());
                    }
                } catch (Exception ignored) {
                } finally {
                    client.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
