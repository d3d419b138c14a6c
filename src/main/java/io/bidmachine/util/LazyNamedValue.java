package io.bidmachine.util;

import app.ads.util.AdHelper;

import lazy.Lazy2;

public final class LazyNamedValue {
    
    public final Lazy2 lazyString;
    public final String name;
    
    public LazyNamedValue(String name) {
        this.name = name;
        this.lazyString = AdHelper.synchronizedLazy(new DescribeInstance(this));
    }
    
    @Override
    public final String toString() {
        // The lazy value must be a String, or the cast throws.
        return (String) lazyString.getValue();
    }
}
