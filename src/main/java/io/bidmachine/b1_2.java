/*
 * p1_2 implementation that carries one ArcGeometry value given at construction.
 */
package io.bidmachine;

import geometry.ArcGeometry;

public final class b1_2 implements p1_2 {

    public final ArcGeometry throws_;

    public b1_2(ArcGeometry settings) {
        this.throws_ = settings;
    }
}
