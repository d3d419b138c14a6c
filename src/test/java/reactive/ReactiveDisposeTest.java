package reactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import disposables.CompositeDisposable;
import disposables.Disposable2;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;

import reactive2.Subscriber;
import reactive2.Subscription;

public class ReactiveDisposeTest {

    @After
    public void resetPlugins() {
        RxJavaPlugins.reset();
    }

    /** Emits one value per requested item until cancelled, like a table that keeps changing. */
    private static final class Rows extends AbstractFlowable {
        final List<Long> requested = new ArrayList<>();
        boolean cancelled;
        Subscriber downstream;
        int next;

        @Override
        public void subscribeActual(Subscriber subscriber) {
            downstream = subscriber;
            subscriber.onSubscribe(new Subscription() {
                @Override
                public void request(long n) {
                    requested.add(n);
                }

                @Override
                public void cancel() {
                    cancelled = true;
                }
            });
        }

        void emit() {
            downstream.onNext("rows " + next++);
        }
    }

    @Test
    public void flowableDeliversUntilTheCompositeDisposesItsSubscriber() {
        CompositeDisposable subscriptions = new CompositeDisposable(0);
        Rows rows = new Rows();
        List<Object> received = new ArrayList<>();

        io.reactivex.rxjava3.internal.subscribers.Com1_2 subscriber = rows.subscribeWith(received::add);
        subscriptions.add(subscriber);
        assertEquals(List.of(Long.MAX_VALUE), rows.requested);
        rows.emit();
        rows.emit();
        assertEquals(List.of("rows 0", "rows 1"), received);

        subscriptions.dispose();
        assertTrue(rows.cancelled);
        rows.emit();
        assertEquals(2, received.size());
    }

    @Test
    public void failingPublisherIsReportedThenRethrownAsNullPointer() {
        List<Throwable> reported = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(reported::add);
        IllegalStateException cause = new IllegalStateException("query failed");
        AbstractFlowable failing = new AbstractFlowable() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                throw cause;
            }
        };
        try {
            failing.subscribeWith(value -> { });
            fail();
        } catch (NullPointerException e) {
            assertSame(cause, e.getCause());
        }
        assertEquals(List.of(cause), reported);
    }

    private static final class Counted implements Disposable2 {
        int disposed;
        RuntimeException failure;

        @Override
        public void dispose() {
            disposed++;
            if (failure != null) throw failure;
        }
    }

    /** A source that hands its disposable and then its value to the observer. */
    private static final class Just extends AbstractSingle {
        final Object value;
        final Counted upstream = new Counted();

        Just(Object value) {
            this.value = value;
        }

        @Override
        public void subscribeActual(SingleObserver observer) {
            observer.onSubscribe(upstream);
            observer.onSuccess(value);
        }
    }

    private static final class Collecting implements SingleObserver {
        final CompositeDisposable subscriptions;
        final List<Object> values = new ArrayList<>();

        Collecting(CompositeDisposable subscriptions) {
            this.subscriptions = subscriptions;
        }

        @Override
        public void onError(Throwable error) {
            values.add(error);
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            subscriptions.add(d);
        }

        @Override
        public void onSuccess(Object value) {
            values.add(value);
        }
    }

    @Test
    public void singleDeliversAndCompositeDisposesWhatItHolds() {
        CompositeDisposable subscriptions = new CompositeDisposable(0);
        Collecting observer = new Collecting(subscriptions);
        Just source = new Just("steps");

        source.subscribe(observer);
        assertEquals(List.of("steps"), observer.values);
        assertEquals(0, source.upstream.disposed);

        subscriptions.dispose();
        assertEquals(1, source.upstream.disposed);
        assertTrue(subscriptions.disposed);

        Counted late = new Counted();
        assertFalse(subscriptions.add(late));
        assertEquals(1, late.disposed);
    }

    @Test
    public void failingSourceIsRethrownAsNullPointerWithItsCause() {
        IllegalStateException cause = new IllegalStateException("boom");
        AbstractSingle failing = new AbstractSingle() {
            @Override
            public void subscribeActual(SingleObserver observer) {
                throw cause;
            }
        };
        try {
            failing.subscribe(new Collecting(new CompositeDisposable(0)));
            fail();
        } catch (NullPointerException e) {
            assertSame(cause, e.getCause());
        }

        NullPointerException npe = new NullPointerException();
        AbstractSingle npeSource = new AbstractSingle() {
            @Override
            public void subscribeActual(SingleObserver observer) {
                throw npe;
            }
        };
        try {
            npeSource.subscribe(new Collecting(new CompositeDisposable(0)));
            fail();
        } catch (NullPointerException e) {
            assertSame(npe, e);
        }
    }

    @Test
    public void tableFindsEveryEntryAfterGrowingAndRemoving() {
        CompositeDisposable subscriptions = new CompositeDisposable(0);
        List<Counted> all = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            Counted d = new Counted();
            all.add(d);
            assertTrue(subscriptions.add(d));
        }
        for (int i = 0; i < 40; i += 2) {
            assertTrue(subscriptions.remove(all.get(i)));
        }
        assertFalse(subscriptions.remove(all.get(0)));
        assertTrue(subscriptions.removeAndDispose(all.get(1)));
        assertEquals(1, all.get(1).disposed);

        subscriptions.dispose();
        for (int i = 0; i < 40; i++) {
            assertEquals(i % 2 == 0 ? 0 : 1, all.get(i).disposed);
        }
    }

    @Test
    public void clearDisposesButKeepsTheCompositeOpen() {
        CompositeDisposable subscriptions = new CompositeDisposable(0);
        Counted first = new Counted();
        subscriptions.add(first);

        subscriptions.clear();
        assertEquals(1, first.disposed);
        assertFalse(subscriptions.disposed);

        Counted second = new Counted();
        assertTrue(subscriptions.add(second));
        assertEquals(0, second.disposed);
    }

    @Test
    public void failuresAreCollectedAfterEveryEntryIsDisposed() {
        for (int mode = 0; mode < 2; mode++) {
            CompositeDisposable one = new CompositeDisposable(mode);
            Counted bad = new Counted();
            bad.failure = new IllegalStateException("one");
            Counted good = new Counted();
            one.add(bad);
            one.add(good);
            try {
                one.dispose();
                fail();
            } catch (IllegalStateException e) {
                assertSame(bad.failure, e);
            }
            assertEquals(1, good.disposed);

            CompositeDisposable two = new CompositeDisposable(mode);
            Counted bad1 = new Counted();
            bad1.failure = new IllegalStateException("a");
            Counted bad2 = new Counted();
            bad2.failure = new IllegalArgumentException("b");
            two.add(bad1);
            two.add(bad2);
            try {
                two.dispose();
                fail();
            } catch (CompositeException e) {
                assertEquals(2, e.getExceptions().size());
            }
        }
    }

    @Test
    public void listModeRemovesWithoutDisposing() {
        CompositeDisposable subscriptions = new CompositeDisposable(1);
        Counted d = new Counted();
        assertFalse(subscriptions.remove(d));
        subscriptions.add(d);
        assertTrue(subscriptions.remove(d));
        subscriptions.dispose();
        assertEquals(0, d.disposed);
    }

    /** A task that is its own AtomicReference, as ScheduledRunnable expects. */
    private static final class Task extends AtomicReference<Object> implements Runnable {
        final RuntimeException failure;

        Task(RuntimeException failure) {
            this.failure = failure;
        }

        @Override
        public void run() {
            if (failure != null) throw failure;
        }
    }

    @Test
    public void scheduledTaskDisposesItsWorkerEvenWhenItFails() {
        List<Throwable> reported = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(reported::add);
        io.reactivex.rxjava3.internal.schedulers.lpt9_2 worker = new io.reactivex.rxjava3.internal.schedulers.lpt9_2();
        IllegalStateException failure = new IllegalStateException("task failed");
        ScheduledRunnable scheduled = new ScheduledRunnable(new Task(failure), worker);
        try {
            scheduled.run();
            fail();
        } catch (IllegalStateException e) {
            assertSame(failure, e);
        }
        assertEquals(List.of(failure), reported);
        assertTrue(worker.b);
        assertTrue(worker.final_.isShutdown());
        assertEquals(null, scheduled.runner);
    }
}
