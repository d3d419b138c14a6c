/*
 * Builds one LoadStateHolder when the class loads. Its load state is created only if AppContext2
 * reports that it is configured, and is otherwise null.
 */
package app.util;

import loader.AppContext2;

import loadstate.LoadStateHolder;

public final class SharedStateHolder
{
    public static final LoadStateHolder sharedState;

    static {
        LoadStateHolder ret = new LoadStateHolder(8);

        if ( AppContext2.isConfigured() ) {
            ret.loadState = ret.createLoadState();
        } else {
            ret.loadState = null;
        }
        sharedState = ret;
    }
}
