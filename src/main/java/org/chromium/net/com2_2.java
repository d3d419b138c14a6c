/*
 * Comparator over provider wrappers that looks only at each wrapped CronetProvider's name and
 * version.
 */
package org.chromium.net;

import java.util.Comparator;

// Orders providers by descending version, with the fallback provider always last.
public final class com2_2 implements Comparator<com3_2> {
    @Override // java.util.Comparator
    public final int compare(com3_2 left, com3_2 right) {
        com3_2 first = left;
        com3_2 second = right;
        // A wrapper whose provider is named Fallback-Cronet-Provider sorts after the other one,
        // before any version is compared.
        if ("Fallback-Cronet-Provider".equals(first.throws_.getName())) {
            return 1;
        }
        if ("Fallback-Cronet-Provider".equals(second.throws_.getName())) {
            return -1;
        }
        // Neither is the fallback, so negating compareVersions reverses its order.
        return -CronetEngine.Builder.compareVersions(first.throws_.getVersion(), second.throws_.getVersion());
    }
}
