/*
 * Mutable holder of four play counts that all start at zero. Equality, hashing and text cover
 * every count, so two counters are equal only when all four values match.
 */
package app.ads2;

public final class ImpressionCounter {
public int onVideoCompletedPlayCount;
public int onRewardedVideoCompletedPlayCount;
public int impressionNotifyDidCompleteAdPlayCount;
public int impressionSendVideoCompleteRequestPlayCount;

/**
 * Compares the counts in declaration order and returns false at the first mismatch. A null
 * argument or one of another type is unequal.
 */
public final boolean equals(Object o) {
if(this == o) {
return true;
} else if(!(o instanceof ImpressionCounter)) {
return false;
} else if(this.onVideoCompletedPlayCount != ((ImpressionCounter)o).onVideoCompletedPlayCount) {
return false;
} else if(this.onRewardedVideoCompletedPlayCount != ((ImpressionCounter)o).onRewardedVideoCompletedPlayCount) {
return false;
} else if(this.impressionNotifyDidCompleteAdPlayCount != ((ImpressionCounter)o).impressionNotifyDidCompleteAdPlayCount) {
return false;
} else {
return this.impressionSendVideoCompleteRequestPlayCount == ((ImpressionCounter)o).impressionSendVideoCompleteRequestPlayCount;
}
}

public final int hashCode() {
// Folds the four counts with multiplier 31. The fields are public and mutable, so a counter stored
// as a hash key can change its hash whenever any count is changed.
return ((this.onVideoCompletedPlayCount * 31 + this.onRewardedVideoCompletedPlayCount) * 31 + this.impressionNotifyDidCompleteAdPlayCount) * 31 + this.impressionSendVideoCompleteRequestPlayCount;
}

public final String toString() {
return "ImpressionCounter(onVideoCompletedPlayCount=" + this.onVideoCompletedPlayCount + ", onRewardedVideoCompletedPlayCount=" + this.onRewardedVideoCompletedPlayCount + ", impressionNotifyDidCompleteAdPlayCount=" + this.impressionNotifyDidCompleteAdPlayCount + ", impressionSendVideoCompleteRequestPlayCount=" + this.impressionSendVideoCompleteRequestPlayCount + ")";
}
}
