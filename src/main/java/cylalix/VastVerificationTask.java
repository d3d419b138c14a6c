/*
 * Runnable that moves VAST verification data into a MediaSession, with two kinds. Kind 0 queues a
 * kind-1 task on the main thread, then queues an AdOwnerFragment with the session's resource list.
 * Any other kind reads the VAST ad's verification extensions, queues them to an AdOwnerFragment
 * and copies the skip offset into the session.
 */
package cylalix;

import io.bidmachine.iab.vast.processor.VastAd;

import java.util.List;

import vast.CachedResource;
import vast2.VastAdVerifications;

import app.config.AppUtils;
import app.config.HttpFacade;

public final class VastVerificationTask implements Runnable {
    public final int kind;
    public final MediaSession session;
    public final CachedResource data;

    public VastVerificationTask(MediaSession session, CachedResource cachedResource, int kind) {
        this.kind = kind;
        this.session = session;
        this.data = cachedResource;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                MediaSession session = this.session;
                try {
                    CachedResource cachedResource = this.data;
                    // Throws NullPointerException for a null session, which the catch then
                    // reports.
                    session.getClass();
                    AppUtils.runOnMainThread(new VastVerificationTask(session, cachedResource, 1));
                    // This is the session's live list, so resources added later stay visible to
                    // the receiver.
                    List resources = MediaSession.getResources(session);
                    AppUtils.runOnMainThread(new AdOwnerFragment(session, resources, 1));
                } catch (Throwable error) {
                    HttpFacade.reportError(error);
                }
                return;
            }
            default: {
                MediaSession session = this.session;
                CachedResource data = this.data;
                try {
                    List<VastAdVerifications> verifications = null;
                    VastAd vastAd = data.vastAd;
                    if (vastAd != null) {
                        verifications = vastAd.getAdVerificationsExtensionList();
                    }
                    session.getClass();
                    // With no VAST ad or no extension list, no verification task is queued, but
                    // the skip offset is still set.
                    if (verifications != null) {
                        AppUtils.runOnMainThread(new AdOwnerFragment(session, verifications, 0));
                    }
                    session.setSkipOffset(data.skipOffset);
                } catch (Throwable error) {
                    HttpFacade.reportError(error);
                }
            }
        }
    }
};
