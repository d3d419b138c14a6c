/* Stand-in for a class of the Yandex Div kit (not in the app); called members only. */
package com.yandex.div.evaluable;

/** Gives the stored value of a name. */
public interface StoredValueProvider {
    Object throws_(String name);
}
