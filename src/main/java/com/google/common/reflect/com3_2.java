/*
 * Function that turns a Type into its name through the Types.JavaVersion captured at construction,
 * so the result depends on which JavaVersion was passed.
 */
package com.google.common.reflect;

import com.google.common.base.Function;

import java.lang.reflect.Type;

public final class com3_2 implements Function {
    public final Types.JavaVersion final_;

    public com3_2(Types.JavaVersion javaVersion) {
        this.final_ = javaVersion;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        return this.final_.typeName((Type) obj);
    }
}
