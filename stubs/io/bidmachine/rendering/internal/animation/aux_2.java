/* Stand-in for a bundled BidMachine renderer internal (machine-made name: the compiler's switch maps of its
   animation code); called members only. */
package io.bidmachine.rendering.internal.animation;

import ads.model.Edge;
import ads.model.Side;
import ads.model.TransitionType;

/**
 * The case number of each enum value in the animation's switches: a fade is 1 and a slide 2; the sides and edges
 * count the horizontal ones first (left 1, right 2), then the vertical ones (top 3, bottom 4).
 */
public final class aux_2 {
    public static final int[] $SwitchMap$cf$lpt1 = new int[TransitionType.values().length];
    public static final int[] $SwitchMap$cf$com6_2 = new int[Edge.values().length];
    public static final int[] $SwitchMap$cf$k0_2 = new int[Side.values().length];

    static {
        $SwitchMap$cf$lpt1[TransitionType.Fade.ordinal()] = 1;
        $SwitchMap$cf$lpt1[TransitionType.Slide.ordinal()] = 2;
        $SwitchMap$cf$com6_2[Edge.Left.ordinal()] = 1;
        $SwitchMap$cf$com6_2[Edge.Right.ordinal()] = 2;
        $SwitchMap$cf$com6_2[Edge.Top.ordinal()] = 3;
        $SwitchMap$cf$com6_2[Edge.Bottom.ordinal()] = 4;
        $SwitchMap$cf$k0_2[Side.Left.ordinal()] = 1;
        $SwitchMap$cf$k0_2[Side.Right.ordinal()] = 2;
        $SwitchMap$cf$k0_2[Side.Top.ordinal()] = 3;
        $SwitchMap$cf$k0_2[Side.Bottom.ordinal()] = 4;
    }

    private aux_2() {
    }
}
