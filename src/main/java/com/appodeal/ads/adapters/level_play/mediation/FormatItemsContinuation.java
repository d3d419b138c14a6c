/*
 * Keeps the format, the item iterator and collection, the result and the label of processFormats
 * across a suspension; resuming stores the result, sets label's sign bit and calls processFormats
 * again with null arguments and itself.
 */
package com.appodeal.ads.adapters.level_play.mediation;

import app.coroutine.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class FormatItemsContinuation extends ContinuationImpl {
    public LevelPlayAdFormat format;
    public Iterator iterator;
    public Collection items;
    public Object result;
    public int label;

    public FormatItemsContinuation(ContinuationImpl continuationImpl) {
        super(continuationImpl);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return LevelPlayMediation.processFormats(null, null, this);
    }
}
