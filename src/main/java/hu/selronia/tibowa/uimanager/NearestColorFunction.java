/*
 * Finds the palette color closest in Lab space to colorIn[0] and records the pair in an int-to-int
 * map. Inputs and results travel through one-element arrays shared with the caller: labOut[0] gets
 * the input's Lab value, bestColor[0] and bestDistance[0] the winner, and distanceTmp[0] each
 * candidate distance. invoke walks the palette's backing keys, values and metadata arrays directly
 * instead of through an iterator.
 */
package hu.selronia.tibowa.uimanager;

import androidx.collection.IntObjectMap;
import androidx.collection.MutableIntObjectMap;

import com.google.android.material.color.utilities.ColorUtils;

import color.ColorMath;
import kotlin.jvm.functions.Function0;

/**
 * Finds the palette color nearest in Lab space to the input color and records the match.
 */
public final class NearestColorFunction implements Function0<Integer> {
    
    
    public final double[][] labOut;
    public final int[] colorIn;
    public final int[] bestColor;
    public final double[] bestDistance;
    public final MutableIntObjectMap<double[]> palette;
    public final double[] distanceTmp;
    public final androidx.collection.MutableIntIntMap listener;
    
    public NearestColorFunction(double[][] labOut, int[] colorIn, int[] bestColor, double[] bestDistance,
                         MutableIntObjectMap<double[]> palette, double[] distanceTmp,
                         androidx.collection.MutableIntIntMap listener) {
        this.labOut = labOut;
        this.colorIn = colorIn;
        this.bestColor = bestColor;
        this.bestDistance = bestDistance;
        this.palette = palette;
        this.distanceTmp = distanceTmp;
        this.listener = listener;
    }
    
    @Override
    public final Integer invoke() {
        final int[] colorIn = this.colorIn;
        
        labOut[0] = ColorUtils.labFromArgb(colorIn[0]);
        
        final int[] bestColor = this.bestColor;
        
        bestColor[0] = colorIn[0];
        
        final double[] bestDistance = this.bestDistance;
        
        // Starting at Double.MAX_VALUE lets the first finite distance win. If no entry is
        // compared, bestColor[0] stays the input color and the map records the input as its own
        // match.
        bestDistance[0] = Double.MAX_VALUE;
        
        final IntObjectMap<double[]> combine2 = palette;

        int[] k = combine2.keys;
        Object[] v = combine2.values;
        long[] c = combine2.metadata;
        // m is the index of the last metadata word that gets scanned.
        int m = c.length - 2;
        if (m >= 0) {
            for (int i = 0; ; i++) {
                long group = c[i];
                // Skip metadata groups without any occupied slot
                if ((~group << 7 & group & 0x80808080_80808080L) != -9187201_950435737472L) {
                    // Groups before m scan 8 slots. For i == m, ~0 >>> 31 is 1, giving 7 slots,
                    // and the loop stops after that group.
                    int slots = 8 - (~(i - m) >>> 31);
                    for (int j = 0; j < slots; j++, group >>= 8)
                        if ((group & 0xFF) < 128) {
                            int x = k[(i << 3) + j];
                            double distance = ColorMath.distance(labOut[0], ((double[]) v[(i << 3) + j]));
                            double[] input = this.distanceTmp;
                            input[0] = distance;
                            // The strict comparison keeps the first of several equally distant
                            // colors, and Double.compare ranks NaN above every value, so a NaN
                            // distance never wins.
                            if (Double.compare(input[0], bestDistance[0]) < 0) {
                                bestDistance[0] = this.distanceTmp[0];
                                bestColor[0] = x;
                            }
                        }
                    
                    if (slots != 8) break;
                }
                if (i == m) break;
            }
        }
        
        // Maps the input color to its nearest palette color, replacing any earlier entry for that
        // input.
        this.listener.set(this.colorIn[0], this.bestColor[0]);
        
        return Integer.valueOf(this.bestColor[0]);
    }
}
