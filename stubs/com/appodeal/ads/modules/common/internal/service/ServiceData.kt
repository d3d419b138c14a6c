/* Stand-in for the Appodeal SDK core (not in the tree): what one analytics service adds to a report; called members
 * only (none). */
package com.appodeal.ads.modules.common.internal.service

class ServiceData
