package hu.selronia.tibowa.ui.watch_face;

import com.applovin.mediation.MaxAd;
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;

/**
 * Builds the records the ad callbacks hand on.
 */
public final class BundleFactory {
    private BundleFactory() {
    }

    /** What a MAX ad earned (MAX reports revenue in US dollars), under the given network name. */
    public static ImpressionLevelData createRevenue(String networkName, MaxAd ad) {
        return new ImpressionLevelData(ad.getRevenue(), "USD", networkName);
    }

    /**
     * The rows that query reads from db, now and again after every change to one of the tables, as a
     * flowable: the query runs on the database's query executor; cancelling stops the updates.
     */
    public static reactive.AbstractFlowable createFlowable(final androidx.room.RoomDatabase db, final String[] tables, final kotlin.jvm.functions.Function1 query) {
        return new reactive.AbstractFlowable() {
            @Override
            public void subscribeActual(final reactive2.Subscriber subscriber) {
                final java.util.concurrent.atomic.AtomicBoolean cancelled = new java.util.concurrent.atomic.AtomicBoolean();
                final java.util.concurrent.Executor executor = db.getQueryExecutor();
                final Runnable emit = () -> {
                    if (cancelled.get()) {
                        return;
                    }
                    Object rows;
                    try {
                        rows = androidx.room.util.DBUtil.performBlocking(db, true, false, query);
                    } catch (Throwable e) {
                        subscriber.onError(e);
                        return;
                    }
                    subscriber.onNext(rows);
                };
                final androidx.room.InvalidationTracker.Observer observer = new androidx.room.InvalidationTracker.Observer(tables) {
                    @Override
                    public void onInvalidated(java.util.Set<String> changed) {
                        executor.execute(emit);
                    }
                };
                subscriber.onSubscribe(new reactive2.Subscription() {
                    @Override
                    public void request(long n) {
                    }

                    @Override
                    public void cancel() {
                        if (cancelled.compareAndSet(false, true)) {
                            executor.execute(() -> db.getInvalidationTracker().removeObserver(observer));
                        }
                    }
                });
                executor.execute(() -> {
                    if (!cancelled.get()) {
                        db.getInvalidationTracker().addObserver(observer);
                        emit.run();
                    }
                });
            }
        };
    }

    /** A bundle holding each pair's first as key and second as value. */
    public static android.os.Bundle createBundle(kotlin.Pair... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }

    /**
     * Sets or clears a bit of the big-endian number whose lowest byte is data[last]: bit 0 is
     * data[last] mask 1, bit 9 is data[last - 1] mask 1 << 1.
     */
    public static void setBit(byte[] data, int last, int bit, boolean value) {
        int index = last - bit / 8;
        if (value) {
            data[index] = (byte) (data[index] | 1 << bit % 8);
        } else {
            data[index] = (byte) (data[index] & ~(1 << bit % 8));
        }
    }
}
