/* Stand-in for a bundled Media3 internal (machine-made name); called members only.
 * The live playback speed control (DefaultLivePlaybackSpeedControl) of a player builder: the live offset error
 * that still plays at unit speed, and the target offset's step on a rebuffer, in microseconds; kind tells the
 * ad SDK's copy (1) from the other (0). */
package androidx.media3.exoplayer;

public final class com7 {
    public final long maxLiveOffsetErrorUsForUnitSpeed;
    public final long targetLiveOffsetIncrementOnRebufferUs;
    public final int kind;

    public com7(long maxLiveOffsetErrorUsForUnitSpeed, long targetLiveOffsetIncrementOnRebufferUs, int kind) {
        this.maxLiveOffsetErrorUsForUnitSpeed = maxLiveOffsetErrorUsForUnitSpeed;
        this.targetLiveOffsetIncrementOnRebufferUs = targetLiveOffsetIncrementOnRebufferUs;
        this.kind = kind;
    }
}
