/* Stand-in for a bundled library internal (named so in the tree); called members only. */
package ProgressApi;

public interface AppContext2 {
    WeeklySleepFragment resolve(ObjectAnimator2 request);
}
