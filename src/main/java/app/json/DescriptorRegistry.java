/*
 * Holds one mutable, untyped list that starts empty and is exposed directly.
 */
package app.json;

import java.util.ArrayList;

public final class DescriptorRegistry {

    public final ArrayList items = new ArrayList();
}
