package disposables;

import dispatch.BindingListener;

import app.ads2.ViewFinder;

import errors.ErrorWrapper;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.schedulers.aux_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable2, DisposableContainer {

    /**
     * Final, so the storage kind is fixed at construction: 0 uses the BindingListener table,
     * anything else a LinkedList.
     */
    public final int mode;

    public CompositeDisposable(int mode) {
        this.mode = mode;
    }

    // A BindingListener hash set in mode 0, a LinkedList in any other mode.
    public Object resources;

    /**
     * Disposes the composite and contained disposables.
     * <p>Any Disposables added after the dispose has happened will be disposed immediately.
     */
    @Override
    public void dispose() {
        switch (mode){
            case 0:
                clearAndDispose();
            break;
            default:
                // The volatile read skips the lock once disposed. The check repeats inside because
                // another thread may have disposed in between.
                if (!disposed) {
                    List<Disposable2> set;

                    synchronized (this) {
                        if (disposed) {
                            return;
                        }
                        // The flag and the snapshot change together under the lock, so a
                        // concurrent add either lands in this list or disposes its own argument.
                        disposed = true;
                        set = (LinkedList<Disposable2>) resources;
                        resources = null;
                    }
                    if (set != null) {
                        disposeList(set);
                    }
                }
        }

    }

    /**
     * Atomically removes and disposes the given disposables if they are contained by
     * this composite.
     * @param disposable the disposable to remove and dispose, not null
     * @return true if the operation was successful
     */
    @Override
    public boolean removeAndDispose(Disposable2 disposable) {
        switch (mode){
            case 0:
                boolean z;
                if (remove(disposable)) {
                    disposable.dispose();
                    z = true;
                } else {
                    z = false;
                }
                return z;
            default:
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
        }
    }

    public volatile boolean disposed;

    /**
     * Atomically removes the given disposable if it is contained by
     * this composite without disposing it.
     * @param disposable the disposable to remove, not null
     * @return true if the disposable was removed from the composite
     */
    @Override
    public boolean remove(Disposable2 disposable) {
        switch (mode){
            case 0:
                return removeFromTable(disposable);
            default:
                if (!disposed) {
                    synchronized (this) {
                        if (disposed) {
                            return false;
                        }

                        List<Disposable2> list = (LinkedList<Disposable2>) resources;
                        // A list that was never created holds nothing to remove.
                        if(list != null)
                            if (list.remove(disposable)) {
                                return true;
                            }

                        return false;
                    }
                }
                return false;
        }
    }

    /**
     * Removes all Disposables from this container and disposes them,
     * without marking the container as disposed, so further
     * Disposables can be added afterwards.
     */
    public void clear() {
        // Unlike dispose, this leaves disposed false, so later adds are kept. Resources are read
        // according to the mode.
        if (disposed) {
            return;
        }
        Object set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = resources;
            resources = null;
        }

        if (mode == 0) {
            disposeEach((BindingListener) set);
        } else if (set != null) {
            disposeList((List<Disposable2>) set);
        }
    }

    private static void disposeList(List<Disposable2> list) {
        List<Throwable> errors = null;
        // Entries are disposed outside the lock, and one throwing does not stop the rest.
        for (Disposable2 d : list) {
            try {
                d.dispose();
            } catch (Throwable ex) {
                ViewFinder.handleError(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            // Thrown only after every entry was tried: one error goes through ErrorWrapper, two or
            // more become a CompositeException.
            if (errors.size() == 1) {
                throw ErrorWrapper.wrap(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    /**
     * Disposes every Disposable in the given set, collecting the Throwables
     * and rethrowing them once all have been disposed.
     * @param set the set to dispose, null allowed
     */
    public static void disposeEach(BindingListener set) {
        // A null table means nothing was added since creation or the last clear.
        if (set == null) {
            return;
        }
        List<Disposable2> list = new ArrayList<>();
        Object[] array = set.keys;
        for (Object o : array) {
            // Empty slots in keys are null; they and any non-Disposable2 entry are skipped.
            if (o instanceof Disposable2) {
                list.add((Disposable2) o);
            }
        }
        disposeList(list);
    }

    /**
     * Atomically adds the given Disposable to this composite or
     * disposes it if the composite has been disposed.
     *
     * @param disposable
     *            the Disposable to add, not null
     *
     * @return  {@code true} if the add operation completed normally,
     *          {@code false} if this container was disposed.
     */
    @Override
    public boolean add(Disposable2 disposable) {
        switch (mode) {
            case 0:
                return addToTable(disposable);
            default:
                // Once disposed, the argument is disposed right away and false returned instead of
                // storing it.
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            List<Disposable2> list = (LinkedList<Disposable2>) resources;
                            // Created lazily on the first add.
                            if (list == null) {
                                list = new LinkedList<>();
                                resources = list;
                            }
                            list.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
        }
    }
    private void clearAndDispose() {
        if (disposed) {
            return;
        }
        BindingListener set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            set = (BindingListener) resources;
            resources = null;
        }

        disposeEach(set);
    }


    private boolean addToTable(Disposable2 disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    BindingListener set = (BindingListener) resources;
                    if (set == null) {
                        set = new BindingListener();
                        // The shift binds after the subtraction: 15 has 28 leading zeros, 32 - 28
                        // = 4, so capacity 16, mask 15, maxSize 12.
                        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
                        set.mask = capacity - 1;
                        set.maxSize = (int) (0.75F * capacity);
                        set.keys = new Object[capacity];
                        resources = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }

        disposable.dispose();
        return false;
    }

    private boolean removeFromTable(Disposable2 d) {
        // quick return if the target container has been
        // cleared out already
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            BindingListener set = (BindingListener) resources;
            if (set == null) {
                return false;
            }

            Object[] array = set.keys;
            int mask = set.mask;

            // The start slot must be computed exactly as on insertion, or stored entries are not
            // found: multiply, fold the high 16 bits into the low, then mask.
            int h = d.hashCode() * -1640531527;
            int pos = (h ^ h >>> 16) & mask;
            Object k = array[pos];

            // An empty slot ends the probe chain, so the disposable is not in the table.
            if (k == null) {
                return false;
            } else
                if (k.equals(d)) {
                    set.removeEntry(pos, mask, array);
                    return true;
                } else {
                    // Linear probing: step one slot at a time, wrapping round through the mask.
                    for (; ; ) {
                        pos = (pos + 1) & mask;
                        k = array[pos];

                        if (k == null) {
                            return false;
                        } else
                            if (k.equals(d)) {
                                set.removeEntry(pos, mask, array);
                                return true;
                            }
                    }
                }
        }
    }
}
