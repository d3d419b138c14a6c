package app.util;

import dispatch.Dispatcher;

import kotlinx.coroutines.n_2;

import scheduler.SchedulerHolder;

import worker.WorkerPool;

public abstract class DefaultsHolder
{
    public static final Dispatcher defaultStyle;
    
    static {
        // read first so that its class is initialized before the shared instance
        WorkerPool defaultWorkers = n_2.throws_;
        // defaultStyle is the same object as SchedulerHolder.instance, read after the worker
        // class.
        Dispatcher s = SchedulerHolder.instance;
        Dispatcher defaultStyle1 = s;
        defaultStyle = defaultStyle1;
    }

}
