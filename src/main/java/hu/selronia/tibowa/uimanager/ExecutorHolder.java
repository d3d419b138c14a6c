/*
 * Creates one shared static ThreadPool, constructed with 3, when the class is initialized.
 */
package hu.selronia.tibowa.uimanager;

import app.engine.ThreadPool;

public abstract class ExecutorHolder {

    public static final ThreadPool executor;

    static {
        executor = new ThreadPool(3);
    }

}
