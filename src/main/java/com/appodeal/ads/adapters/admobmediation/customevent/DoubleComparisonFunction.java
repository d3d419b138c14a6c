/*
 * A Kotlin one-argument function that compares a fixed operand against its argument, with the
 * operand on the left. Operator 0 tests equality, 1 greater-than, 2 greater-or-equal, 3 less-than,
 * and any other value less-or-equal.
 */
package com.appodeal.ads.adapters.admobmediation.customevent;

import kotlin.jvm.functions.Function1;

public final class DoubleComparisonFunction implements Function1 {

    public final int operator;
    public final double operand;

    public DoubleComparisonFunction(double operand, int operator) {
        this.operator = operator;
        this.operand = operand;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Double, and a null argument throws NullPointerException on
        // unboxing; for example, operand 5.0 with operator 1 returns true for 3.0.
        double b = (Double) o;
        switch (operator) {
            case 0:
                return operand == b;
            case 1:
                return operand > b;
            case 2:
                return operand >= b;
            case 3:
                return operand < b;
            default:
                return operand <= b;
        }
    }
}
