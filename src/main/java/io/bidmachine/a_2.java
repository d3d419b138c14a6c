/*
 * Worker task that builds one message builder through the placement's createMessageBuilder, using
 * the stored context, config, ads type, items, sources, placement config and sequence number. It
 * adds the builder to a result list shared with other tasks and counts down a shared latch, so a
 * thread waiting on the latch is released once every task has finished. A task whose build throws
 * adds nothing, so the list can hold fewer builders than there were tasks.
 */
package io.bidmachine;

import com.ralrero.protobuf.Message;

import app.config.HttpFacade;
import ad.display.BasePlacement;
import service.ServiceConfig;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class a_2 implements Runnable {

    public final AdsType j;
    public final BasePlacement final_;
    public final ContextProvider b;
    public final ServiceConfig c;
    public final Collection d;
    public final List e;
    public final AdPlacementConfig f;
    public final int g;
    public final List h;
    public final CountDownLatch i;

    public a_2(
            AdsType adsType,
            BasePlacement messageBuilderFactory,
            ContextProvider contextProvider,
            ServiceConfig config,
            Collection items,
            List sources,
            AdPlacementConfig placementConfig,
            int sequenceNumber,
            List result,
            CountDownLatch countDownLatch
    ) {
        this.j = adsType;
        this.final_ = messageBuilderFactory;
        this.b = contextProvider;
        this.c = config;
        this.d = items;
        this.e = sources;
        this.f = placementConfig;
        this.g = sequenceNumber;
        this.h = result;
        this.i = countDownLatch;
    }

    @Override
    public final void run() {
        try {
            Message.Builder builder = final_.createMessageBuilder(
                    b,
                    c,
                    j,
                    d,
                    this.e,
                    f,
                    g);
            // The result list is written from several worker threads, so each add locks on the
            // list itself.
            synchronized (h) {
                h.add(builder);
            }
            i.countDown();
        } catch (Exception error) {
            // The error is reported and the latch is still counted down, so the waiting thread is
            // not held back by a failed build.
            HttpFacade.reportError(error);
            i.countDown();
        }
    }

}
