/* Stand-in for the ironSource LevelPlay SDK (an outside ad network): the record of a served ad; called members only
 * (none: the native ad's hand-offs only pass it on). */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
