package dial;

// IC types in firmware version
public enum IcType {
    /**
     * getIcType returns this when none of the checked flag bits reads as set.
     */
    IC_UNKNOWN,
    IC_8762C,
    IC_6621,
    IC_8773,
    IC_568X,
}
