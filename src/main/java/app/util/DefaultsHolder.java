package app.util;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class DefaultsHolder
{
    public static final CoroutineDispatcher defaultStyle;
    
    static {
        // read first so that its class is initialized before the shared instance
        CoroutineDispatcher defaultWorkers = Dispatchers.getDefault();
        // defaultStyle is the same object, the default dispatcher, read after the worker
        // class.
        CoroutineDispatcher s = Dispatchers.getDefault();
        CoroutineDispatcher defaultStyle1 = s;
        defaultStyle = defaultStyle1;
    }

}
