/*
 * Declares no members of its own and only extends ActivityRecord.
 */
package app.tag;

import activity.ActivityRecord;

public interface ServiceTag extends ActivityRecord { }
