/*
 * Predicate whose test is set by the constructor int: 0 keeps ClassPath.ClassInfo entries that are
 * top-level, and any other value keeps Class objects that are interfaces.
 */
package com.google.common.reflect;

import com.google.common.base.Predicate;

public final class Com1_2 implements Predicate {
    public final int final_;

    public Com1_2(int i) {
        this.final_ = i;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        switch (this.final_) {
            case 0:
                return ((ClassPath.ClassInfo) obj).isTopLevel();
            default:
                return ((Class) obj).isInterface();
        }
    }
}
