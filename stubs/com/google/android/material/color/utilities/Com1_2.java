package com.google.android.material.color.utilities;

import android.content.Context;

import java.util.function.Function;

/**
 * Stand-in for a minifier-merged lambda (as LocalizedStrings calls it): loads one string
 * resource through the given (language-wrapped) context.
 */
public final class Com1_2 implements Function<Object, Object>
{
    public final Context context;
    public final int resId;

    public Com1_2(Context context, int resId)
    {
        this.context = context;
        this.resId = resId;
    }

    @Override
    public Object apply(Object key)
    {
        return context.getString(resId);
    }
}
