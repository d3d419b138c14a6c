package loading;

import loadresult.LoadErrorAction;

/**
 * The shared load error actions.
 */
public final class LoadActions {
    private LoadActions() {
    }

    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(2, Long.MIN_VALUE + 1);
}
